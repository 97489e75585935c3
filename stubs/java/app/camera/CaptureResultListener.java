// Stand-in for CameraX's capture-result listener of its camera control (CameraX is not served):
// app.camera.CaptureResultForwarder implements it.
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultListener {
    boolean onCaptureResult(TotalCaptureResult result);
}
