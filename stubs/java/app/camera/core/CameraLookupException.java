// Stand-in for CameraX's camera lookup failure (CameraX is not served), under the name
// app.ui2.MultiHolder uses.
package app.camera.core;

public class CameraLookupException extends Exception {
    public CameraLookupException(String message) {
        super(message);
    }
}
