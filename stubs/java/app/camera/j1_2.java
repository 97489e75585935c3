// Stand-in for CameraX's preview stream-state tracker (CameraX is not served), under the name
// app.media.DispatchTask uses: a says a start chain runs, b is the camera, f the chain's future;
// b(state) records the stream state and a() cancels the chain.
package app.camera;

import com.google.common.util.concurrent.ListenableFuture;

import f0.j_2;

public class j1_2 {
    public boolean a;
    public Object b;
    public ListenableFuture f;
    public j_2 state;

    public void b(j_2 newState) {
        state = newState;
    }

    public void a() {
        if (f != null) {
            f.cancel(false);
            f = null;
        }
    }
}
