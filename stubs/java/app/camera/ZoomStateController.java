// Stand-in for CameraX's zoom control (CameraX is not served): holds the zoom implementation that
// app.camera.CaptureResultForwarder hands each capture result to.
package app.camera;

public class ZoomStateController {
    public CaptureRequestController requestController;
}
