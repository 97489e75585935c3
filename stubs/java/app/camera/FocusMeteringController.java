// Stand-in for CameraX's focus-and-metering control (CameraX is not served; there is no camera
// here): the state that app.camera.DelayedActionRunnable and FocusMeteringAction read and clear.
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class FocusMeteringController {
    public Executor executor;
    public long currentSequenceId;
    public boolean focusActive;
    public Future timeoutFuture;
    public CallbackToFutureAdapter.Completer resultCompleter;

    /** Ends the running focus: the pending completer gets the result (null when cancelled). */
    public void completeFocus(Object result) {
        focusActive = false;
        if (timeoutFuture != null) {
            timeoutFuture.cancel(true);
            timeoutFuture = null;
        }
        if (resultCompleter != null) {
            resultCompleter.set(result);
            resultCompleter = null;
        }
    }
}
