// Stand-in for CameraX's capture session result (CameraX is not served), under the name
// app.ui2.MultiHolder uses; it reads none of its members.
package app.camera.core;

public class SessionResult {
}
