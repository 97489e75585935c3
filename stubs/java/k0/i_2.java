// Stand-in for a CameraX internal type (CameraX is not served) held as app.media.BaseState's
// delegate; the first-commit files give only this name and call none of its members.
package k0;

public class i_2 {
}
