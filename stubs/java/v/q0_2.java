// Stand-in for CameraX's observable-state update (CameraX is not served), under the name
// app.media.DispatchTask uses: a holds the new state (a v.r_2).
package v;

public class q0_2 {
    public Object a;
}
