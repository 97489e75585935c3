// Stand-in for CameraX's image capture error (CameraX is not served), under the name
// app.ui2.MultiHolder uses: an error code with its message and cause.
package app.camera.core;

public class CaptureError extends Exception {
    public final int code;

    public CaptureError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
