/*
 * Coil ImageRequest listener whose behaviour depends on kind. For kinds 0 and 1 it logs the
 * outcome and hides the ReadPhotoAct loading view on both success and error; on success, kind 1
 * also makes the tips text visible. Kind 2 reacts only to success: it logs it and posts the sticky
 * tagRedIntervalSuccessful event with the request builder. onStart and onCancel are empty for
 * every kind.
 */
package app.profile;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import app.toolkit.AppLogger;
import app.toolkit.StickyBus;

import viewbinding.ReadPhotoBinding;

import xyz.dorvazo.hby.ui.index.me.ReadPhotoAct;

/**
 * kinds 0 and 1 hold a ReadPhotoAct. kind 2 is set only by the builder constructor and holds an
 * ImageRequest.Builder.
 */
public final class PhotoLoadCallback implements ImageRequest.Listener {
    public final int kind;
    /**
     * Typed as Object because it holds either an activity or a builder; each branch casts it by
     * kind, so a kind that does not match the constructor used throws ClassCastException.
     */
    public final Object target;

    public PhotoLoadCallback(ImageRequest.Builder imageRequestBuilder) {
        this.kind = 2;
        this.target = imageRequestBuilder;
    }

    public PhotoLoadCallback(ReadPhotoAct activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override // coil.request.ImageRequest.Listener
    public final void onCancel(ImageRequest request) {
    }

    @Override // coil.request.ImageRequest.Listener
    public final void onError(ImageRequest request, ErrorResult result) {
        // Kinds 0 and 1 handle errors in the same way; kind 2 ignores errors, so it posts no event
        // when its load fails.
        switch (this.kind) {
            case 0: {
                AppLogger.logInfo(AppLogger.INSTANCE, "onError");
                View loading = ReadPhotoAct.bindingOf((ReadPhotoAct) this.target).vLoading;
                Intrinsics.checkNotNullExpressionValue(loading, "binding.vLoading");
                loading.setVisibility(View.GONE);
                return;
            }
            case 1: {
                AppLogger.logInfo(AppLogger.INSTANCE, "onError");
                View loading = ReadPhotoAct.bindingOf((ReadPhotoAct) this.target).vLoading;
                Intrinsics.checkNotNullExpressionValue(loading, "binding.vLoading");
                loading.setVisibility(View.GONE);
                return;
            }
            default:
                return;
        }
    }

    @Override // coil.request.ImageRequest.Listener
    public final void onStart(ImageRequest request) {
    }

    @Override // coil.request.ImageRequest.Listener
    public final void onSuccess(ImageRequest request, SuccessResult result) {
        switch (this.kind) {
            case 0: {
                AppLogger.logInfo(AppLogger.INSTANCE, "onSuccess");
                View loading = ReadPhotoAct.bindingOf((ReadPhotoAct) this.target).vLoading;
                Intrinsics.checkNotNullExpressionValue(loading, "binding.vLoading");
                loading.setVisibility(View.GONE);
                return;
            }
            case 1: {
                AppLogger.logInfo(AppLogger.INSTANCE, "onSuccess");
                ReadPhotoAct readPhotoAct = (ReadPhotoAct) this.target;
                View loading = ReadPhotoAct.bindingOf(readPhotoAct).vLoading;
                Intrinsics.checkNotNullExpressionValue(loading, "binding.vLoading");
                loading.setVisibility(View.GONE);
                // tvTips becomes visible only after a successful kind 1 load and never on error.
                View tips = ((ReadPhotoBinding) readPhotoAct.getBinding()).tvTips;
                Intrinsics.checkNotNullExpressionValue(tips, "binding.tvTips");
                tips.setVisibility(View.VISIBLE);
                return;
            }
            default:
                AppLogger.logInfo(AppLogger.INSTANCE, "onSuccess");
                // The builder held in target is the last argument to postStickyOrEmpty, the same
                // slot where PersonalInfoFragment passes itself.
                StickyBus.postStickyOrEmpty(false, "tagRedIntervalSuccessful", (ImageRequest.Builder) this.target);
                return;
        }
    }
}
