// Stand-in for a CameraX internal type (CameraX is not served) that app.media.DispatchTask kinds 0
// and 1 cast to; the first-commit files give only this name and call none of its members.
package app.util2;

public class i_2 {
}
