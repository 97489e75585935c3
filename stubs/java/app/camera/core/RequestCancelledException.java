// Stand-in for CameraX's cancelled-operation failure (CameraX is not served), under the name
// app.ui2.MultiHolder uses.
package app.camera.core;

public class RequestCancelledException extends Exception {
}
