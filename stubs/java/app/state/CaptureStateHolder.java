// Stand-in for the CameraX still-capture setting that app.camera.CaptureSequence keeps (CameraX is
// not served).
package app.state;

public class CaptureStateHolder {
}
