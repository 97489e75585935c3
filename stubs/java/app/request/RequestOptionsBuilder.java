// Stand-in for CameraX's builder of camera2 request options (CameraX is not served), handed to
// app.camera.CaptureRequestController.applyRequestOptions.
package app.request;

public class RequestOptionsBuilder {
}
