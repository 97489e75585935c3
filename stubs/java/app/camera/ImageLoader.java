// Stand-in for CameraX's camera control that a still-capture sequence (app.camera.CaptureSequence)
// drives (CameraX is not served); named as CaptureSequence names it.
package app.camera;

public class ImageLoader {
}
