// Stand-in for a CameraX preview-stream callback (CameraX is not served), under the name
// app.media.DispatchTask uses: when the start chain ends, either way, the tracker forgets it.
package g6;

import com.google.common.util.concurrent.FutureCallback;

import app.camera.j1_2;

public class b_2 implements FutureCallback {
    public final j1_2 tracker;
    public final int kind;
    public final Object callbacks;
    public final Object camera;

    public b_2(j1_2 tracker, int kind, Object callbacks, Object camera) {
        this.tracker = tracker;
        this.kind = kind;
        this.callbacks = callbacks;
        this.camera = camera;
    }

    @Override
    public void onSuccess(Object result) {
        tracker.f = null;
    }

    @Override
    public void onFailure(Throwable t) {
        tracker.f = null;
    }
}
