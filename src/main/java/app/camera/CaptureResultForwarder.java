/*
 * Passes every capture result to the owner's request controller, cast to CaptureRequestController,
 * and returns false for each result.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultForwarder implements CaptureResultListener {
    public final ZoomStateController owner;

    public CaptureResultForwarder(ZoomStateController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult result) {
        ((CaptureRequestController) owner.requestController).onCaptureResult(result);
        return false;
    }
}
