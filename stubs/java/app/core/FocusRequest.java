// Stand-in for CameraX's focus-and-metering request (CameraX is not served); passed through
// app.camera.FocusMeteringAction to StartFocusMeteringTask.
package app.core;

public class FocusRequest {
}
