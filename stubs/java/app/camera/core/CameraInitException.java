// Stand-in for CameraX's camera start-up failure (CameraX is not served), under the name
// app.ui2.MultiHolder uses.
package app.camera.core;

public class CameraInitException extends Exception {
    public CameraInitException(Throwable cause) {
        super(cause);
    }
}
