// Stand-in for CameraX's camera type (CameraX is not served) that app.media.DispatchTask casts the
// tracker's camera to; it calls none of its members.
package app.camera;

public class b0_2 {
}
