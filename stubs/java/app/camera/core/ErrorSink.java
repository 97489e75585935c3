// Stand-in for the CameraX capture request that takes a capture failure (CameraX is not served);
// app.ui2.MultiHolder hands it its errors.
package app.camera.core;

public class ErrorSink {
    public Throwable error;

    public void setError(Throwable error) {
        this.error = error;
    }
}
