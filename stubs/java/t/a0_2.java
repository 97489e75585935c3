// Stand-in for a CameraX internal interface (CameraX is not served) that app.media.BaseHandler
// implements; the first-commit files give only this name and call none of its members.
package t;

public interface a0_2 {
}
