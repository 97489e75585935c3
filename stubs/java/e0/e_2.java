// Stand-in for a CameraX preview-stream step (CameraX is not served), under the name
// app.media.DispatchTask uses: the resolver that waits for the camera's first frames. With no
// camera here, it completes at once.
package e0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class e_2 implements CallbackToFutureAdapter.Resolver {
    public final Object tracker;
    public final int kind;
    public final Object camera;
    public final Object callbacks;

    public e_2(Object tracker, int kind, Object camera, Object callbacks) {
        this.tracker = tracker;
        this.kind = kind;
        this.camera = camera;
        this.callbacks = callbacks;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "waitForCaptureResult";
    }
}
