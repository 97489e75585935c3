// Stand-in for CameraX's start-focus-and-metering step (CameraX is not served; there is no camera
// here): it starts a focus sequence on the controller, and with no camera to focus it ends it at
// once as unsuccessful.
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.core.FocusOutcome;
import app.core.FocusRequest;

public final class StartFocusMeteringTask implements Runnable {
    public final long sequenceId;
    public final FocusMeteringController owner;
    public final FocusRequest request;
    public final CallbackToFutureAdapter.Completer completer;

    public StartFocusMeteringTask(long sequenceId, FocusMeteringController owner, FocusRequest request, CallbackToFutureAdapter.Completer completer) {
        this.sequenceId = sequenceId;
        this.owner = owner;
        this.request = request;
        this.completer = completer;
    }

    @Override
    public void run() {
        owner.currentSequenceId = sequenceId;
        owner.focusActive = true;
        owner.resultCompleter = completer;
        owner.completeFocus(new FocusOutcome(false));
    }
}
