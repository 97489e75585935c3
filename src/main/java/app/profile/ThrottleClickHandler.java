/*
 * Function1 callbacks for ReadPhotoAct, chosen by kind. Kinds 0 and 2 configure a Coil image
 * request with a white placeholder, corners rounded by 50 and a PhotoLoadCallback. Kind 0 passes
 * callback kind 0 and kind 2 passes callback kind 1, so only kind 2 shows the tips view after a
 * successful load. Kind 1 is a click handler: while pageActive is true it asks for confirmation
 * before leaving, otherwise it finishes the activity at once.
 */
package app.profile;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.hby.hby.R;

import kotlin.Unit;

import dialog.DialogConfirmAction;

import kotlin.jvm.functions.Function1;

import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import kotlin.jvm.internal.Lambda;

import upload.PopupManager;

import xyz.dorvazo.hby.ui.index.me.ReadPhotoAct;

public final class ThrottleClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final ReadPhotoAct activity;

    public ThrottleClickHandler(ReadPhotoAct activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    public final void configureLoader(ImageRequest.Builder imageRequestBuilder) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(imageRequestBuilder, "$this$loadDefaultOss");
                imageRequestBuilder.placeholder(R.color.white0);
                // This constructor applies the same radius of 50 to all four corners.
                imageRequestBuilder.transformations(new RoundedCornersTransformation(50f));
                imageRequestBuilder.listener(new PhotoLoadCallback(this.activity, 0));
                return;
            default:
                Intrinsics.checkNotNullParameter(imageRequestBuilder, "$this$loadDefaultOss");
                imageRequestBuilder.placeholder(R.color.white0);
                imageRequestBuilder.transformations(new RoundedCornersTransformation(50f));
                imageRequestBuilder.listener(new PhotoLoadCallback(this.activity, 1));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                configureLoader((ImageRequest.Builder) obj);
                return unit;
            case 1:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "$this$setThrottleClickListener");
                if (this.activity.pageActive) {
                    // The cancel button gets no action and only closes the dialog; only confirm
                    // runs DialogConfirmAction.
                    PopupManager.showCommonPopup(this.activity, "照片只能查看一遍，返回不能再重新查看，确认返回？", null, "取消", null, "确定", new DialogConfirmAction(view, this.activity, 4), 404);
                } else {
                    this.activity.finish();
                }
                return unit;
            default:
                configureLoader((ImageRequest.Builder) obj);
                return unit;
        }
    }
}
