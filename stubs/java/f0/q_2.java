// Stand-in for CameraX's surface-view preview implementation (CameraX is not served), under the
// name app.media.DispatchTask uses: e is its SurfaceView, f the surface request callback.
package f0;

import android.view.SurfaceView;

public class q_2 {
    public SurfaceView e;
    public p_2 f;
}
