/*
 * Handles taps on a feedback photo tile. The last position is the add tile. When the adapter
 * already holds more than 5 items, that tap shows a limit message; otherwise it opens a
 * single-image picker, whose result goes through ResultCallback to a mode-0 FeedBackMediaHandler
 * that inserts the pick. Any other tile opens PhotoCheckActivity with the tile's path as the
 * imgUrl extra.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.list.ItemHolder;
import com.drake.brv.BindingAdapter;
import app.push.util.ResultCallback;
import app.push.util.MessagePushHelper;
import app.push.util.SelectorUiStyle;
import app.toolkit.ActivityHelper;
import xyz.dorvazo.hby.ui.index.home.PhotoCheckActivity;
import xyz.dorvazo.hby.ui.index.me.FeedBackAct;

public final class PhotoItemClickListener implements View.OnClickListener {
    public final BindingAdapter adapter;
    public final FeedBackAct activity;
    public final String imgUrl;
    /**
     * The holder's position is read at tap time, so the add-tile test uses the tile's current
     * position, not its position at bind.
     */
    public final ItemHolder holder;

    public PhotoItemClickListener(ItemHolder holder, BindingAdapter adapter, FeedBackAct activity, String imgUrl) {
        this.holder = holder;
        this.adapter = adapter;
        this.activity = activity;
        this.imgUrl = imgUrl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$this_onBind");
        BindingAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "$this_setup");
        FeedBackAct act = this.activity;
        Intrinsics.checkNotNullParameter(act, "this$0");
        String imgUrl = this.imgUrl;
        // Every tap, the add tile's included, needs a non-null imgUrl, or this check throws.
        Intrinsics.checkNotNullParameter(imgUrl, "$imgUrl");
        // The last item is the "add photo" tile; other items open the photo preview
        if (holder.getModelPosition() == adapter.getItemCount() - 1) {
            // The count includes the add tile, so 5 photos plus the tile make 6 and block adding,
            // while 4 photos plus the tile make 5 and allow a fifth photo.
            if (adapter.getItemCount() > 5) {
                // The message says at most 5 photos can be added, and it is shown only while the
                // activity is in the foreground.
                MessagePushHelper.showMessageIfForeground(act, "最多添加5张照片");
            } else {
                // The picker allows images only and a single pick that returns at once, shows the
                // camera, skips preview, and uses MessagePushHelper as both image and compress
                // engine.
                PictureSelector.create((Context) act).openGallery(SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE).setImageEngine(new MessagePushHelper()).setCompressEngine(new MessagePushHelper()).isPageSyncAlbumCount(true).isDirectReturnSingle(true).setSelectorUIStyle(new SelectorUiStyle()).isPreviewImage(false).isDisplayCamera(true).forResult(new ResultCallback(1, new FeedBackMediaHandler(adapter, act, 0)));
            }
        } else {
            // PhotoCheckActivity reads the path under the key imgUrl.
            Pair[] bindings = {new Pair("imgUrl", imgUrl)};
            Activity current = ActivityHelper.getCurrentActivity();
            // With no current activity, nothing opens.
            if (current != null) {
                Intent intent = new Intent(current, PhotoCheckActivity.class);
                intent.setClass(current, PhotoCheckActivity.class);
                Pair binding = bindings[0];
                String key = (String) binding.getFirst();
                Object value = binding.getSecond();
                // The value is always a String here, so the String branch is the one taken.
                if (value instanceof Integer) {
                    intent.putExtra(key, ((Number) value).intValue());
                } else if (value instanceof Float) {
                    intent.putExtra(key, ((Number) value).floatValue());
                } else if (value instanceof Double) {
                    intent.putExtra(key, ((Number) value).doubleValue());
                } else if (value instanceof Long) {
                    intent.putExtra(key, ((Number) value).longValue());
                } else if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Bundle) {
                    intent.putExtra(key, (Bundle) value);
                } else if (value instanceof Parcelable) {
                    intent.putExtra(key, (Parcelable) value);
                } else {
                    if (!(value instanceof Serializable)) {
                        throw new IllegalArgumentException("Unsupported value type: " + (value != null ? value.getClass().getName() : null));
                    }
                    intent.putExtra(key, (Serializable) value);
                }
                current.startActivity(intent);
            }
        }
    }
}
