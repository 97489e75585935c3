/*
 * Handles the feedback screen's photo grid and tag chips, with the role chosen by mode. In mode 0,
 * invoke takes a picked LocalMedia and adds its path to the grid and to
 * FeedBackAct.selectedPhotos. In mode 1, it binds a photo tile; in any other mode it binds a tag
 * chip. invoke switches on mode, and bindItem switches on it again. Each photo tile's tap goes to
 * PhotoItemClickListener, which builds a mode-0 instance as the picker's result callback, so a tap
 * on the add tile leads back here to insert the new path.
 */
package app.profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.hby.hby.R;
import com.hjq.shape.view.ShapeTextView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.listener.ClickHandler;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.list.ItemHolder;
import com.drake.brv.BindingAdapter;
import app.push.util.MessagePushHelper;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import app.toolkit.AppLogger;
import app.toolkit.GsonHolder;
import app.util.AppHelper;
import viewbinding.ImageItemBinding;
import xyz.dorvazo.hby.ui.index.me.FeedBackAct;

public final class FeedBackMediaHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction: 0 handles a picker result, 1 binds photo tiles, and every other value
     * binds tag chips.
     */
    public final int mode;
    public final FeedBackAct activity;
    /**
     * The list this instance works on: mode 0 inserts into it, and photo binding compares
     * positions against its item count to find the add tile.
     */
    public final BindingAdapter adapter;

    public FeedBackMediaHandler(BindingAdapter adapter, FeedBackAct activity, int mode) {
        super(1);
        this.mode = mode;
        this.adapter = adapter;
        this.activity = activity;
    }

    /**
     * Fixes mode at 2, so an instance built this way always falls into the tag-chip branch of
     * bindItem.
     */
    public FeedBackMediaHandler(FeedBackAct activity, BindingAdapter adapter) {
        super(1);
        this.mode = 2;
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * Reached only through invoke for modes other than 0; a mode-1 instance binds a photo tile,
     * any other mode binds a tag chip.
     */
    public final void bindItem(ItemHolder onBind) {
        switch (this.mode) {
            case 1: {
                Intrinsics.checkNotNullParameter(onBind, "$this$onBind");
                // Each row's data is an image path; the add tile's data is read too but never
                // drawn.
                String url = (String) onBind.getData();
                ImageItemBinding bind = ImageItemBinding.bind(onBind.itemView);
                AppCompatImageView ivPhoto = (AppCompatImageView) bind.ivPhoto;
                Intrinsics.checkNotNullExpressionValue(ivPhoto, "invoke$lambda$0");
                // The last position draws the take-photo icon instead of the path, so with 4 items
                // positions 0 to 2 load their paths and position 3 shows the icon, all with a 4.0f
                // corner radius.
                AppHelper.loadImageWithRadius(ivPhoto, onBind.getModelPosition() == this.adapter.getItemCount() - 1 ? Integer.valueOf(R.drawable.ic_take_photo_svg) : url, 4.0f);
                View ivDelete = bind.ivDelete;
                Intrinsics.checkNotNullExpressionValue(ivDelete, "invoke$lambda$2");
                // The "add photo" tile has no delete button
                ivDelete.setVisibility(onBind.getModelPosition() == this.adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
                // The delete listener is attached even on the add tile, where the button is hidden
                // (GONE); every other position shows it (VISIBLE).
                ivDelete.setOnClickListener(new ClickHandler(this.activity, this.adapter, onBind, 4));
                // The whole tile's tap is handled by PhotoItemClickListener, which uses the same
                // last-position test to tell the add tile from a photo.
                PhotoItemClickListener clickListener = new PhotoItemClickListener(onBind, this.adapter, this.activity, url);
                onBind.itemView.setOnClickListener(clickListener);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(onBind, "$this$onBind");
                String tag = (String) onBind.getData();
                View itemView = onBind.itemView;
                ConstraintLayout root = (ConstraintLayout) itemView;
                // findChildViewById returns null when the row layout has no tvTag, and the throw
                // then names that id's resource, so a wrong layout fails at bind time rather than
                // later.
                final ShapeTextView tvTag = (ShapeTextView) ViewBindings.findChildViewById(itemView, R.id.tvTag);
                if (tvTag == null) {
                    String resourceName = itemView.getResources().getResourceName(R.id.tvTag);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                tvTag.setText(tag);
                // The chip's tap handler gets the tag text and the adapter, so it can act on this
                // chip's value.
                tvTag.setOnClickListener(new ClickHandler(this.activity, 5, tag, this.adapter));
                // Only the chip equal to activity.selectedTag gets the blue text and fill; every
                // other chip gets grey text on white. Both branches clear the gradient fields
                // before intoBackground().
                if (Intrinsics.areEqual(this.activity.selectedTag, tag)) {
                    tvTag.setTextColor(MessagePushHelper.getResourceColor(R.color.color_0568e3));
                    ShapeDrawableBuilder shapeDrawableBuilder = tvTag.getShapeDrawableBuilder();
                    shapeDrawableBuilder.setSolidColor(MessagePushHelper.getResourceColor(R.color.color_100568e3));
                    shapeDrawableBuilder.clearSolidGradientColors();
                    shapeDrawableBuilder.setStrokeColor(MessagePushHelper.getResourceColor(R.color.white0));
                    shapeDrawableBuilder.clearStrokeGradientColors();
                    shapeDrawableBuilder.intoBackground();
                    return;
                } else {
                    tvTag.setTextColor(MessagePushHelper.getResourceColor(R.color.color_666666));
                    ShapeDrawableBuilder shapeDrawableBuilder = tvTag.getShapeDrawableBuilder();
                    shapeDrawableBuilder.setSolidColor(MessagePushHelper.getResourceColor(R.color.white));
                    shapeDrawableBuilder.clearSolidGradientColors();
                    shapeDrawableBuilder.setStrokeColor(MessagePushHelper.getResourceColor(R.color.color_60999999));
                    shapeDrawableBuilder.clearStrokeGradientColors();
                    shapeDrawableBuilder.intoBackground();
                    return;
                }
            }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                LocalMedia localMedia = (LocalMedia) obj;
                AppLogger logger = AppLogger.INSTANCE;
                Gson gson = GsonHolder.gson;
                // The whole item is logged as JSON before the null check, so a null result is
                // logged too, as the text "null".
                AppLogger.logInfo(logger, gson.toJson(localMedia));
                // A null item or a null path adds nothing. A path is inserted at adapter index 0,
                // which keeps the add tile last, and is appended to selectedPhotos. So the grid shows
                // the newest first while selectedPhotos keeps pick order.
                String availablePath = localMedia != null ? localMedia.getAvailablePath() : null;
                if (availablePath != null) {
                    // The path is wrapped in a one-element list, the form that addModels takes
                    // here.
                    ArrayList collectToArrayList = AppHelper.collectToArrayList(new String[]{availablePath});
                    this.adapter.addModels(collectToArrayList, false, 0);
                    this.activity.selectedPhotos.add(availablePath);
                    break;
                }
                break;
            case 1:
                bindItem((ItemHolder) obj);
                break;
            default:
                bindItem((ItemHolder) obj);
                break;
        }
        return unit;
    }
}
