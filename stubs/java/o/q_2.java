// Stand-in for CameraX's live-data-backed observable (CameraX is not served), under the name
// app.media.DispatchTask uses: c is the LiveData that observers are removed from.
package o;

public class q_2 {
    public Object c;
}
