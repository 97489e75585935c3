// Stand-in for a step of CameraX's still-capture pipeline (CameraX is not served): run before the
// capture with the last result, asked whether it needs one, and completed after the capture.
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import com.google.common.util.concurrent.ListenableFuture;

public interface CapturePipelineStep {
    ListenableFuture process(TotalCaptureResult result);

    boolean requiresCaptureResult();

    void complete();
}
