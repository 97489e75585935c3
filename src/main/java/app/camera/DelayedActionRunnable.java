/*
 * Runs one deferred action whose code picks the target type: codes 0 and 1 finish or abandon a
 * focus run on a FocusMeteringController, codes 2 and 3 queue those actions onto the controller's
 * executor, and any other code calls positionAdvancing on an audio event dispatcher. sequenceId
 * ties each focus action to the run that scheduled it.
 */
package app.camera;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.core.FocusOutcome;

import java.util.concurrent.Future;

public final class DelayedActionRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final long sequenceId;

    @Override
    public final void run() {
        int action = this.action;
        long sequenceId = this.sequenceId;
        Object target = this.target;
        switch (action) {
            case 0:
                FocusMeteringController owner = (FocusMeteringController) target;
                // A newer focus run changes currentSequenceId, so an action scheduled by an older
                // run finds a mismatch and does nothing.
                if (sequenceId == owner.currentSequenceId) {
                    owner.completeFocus(null);
                }
                return;
            case 1:
                owner = (FocusMeteringController) target;
                if (sequenceId == owner.currentSequenceId) {
                    // Ends the run as unsuccessful: clears focusActive, cancels and forgets any
                    // pending timeout, and completes the waiting caller with a FocusOutcome of
                    // false, nulling the completer so this path cannot complete it again.
                    owner.focusActive = false;
                    Future future = owner.timeoutFuture;
                    if (future != null) {
                        future.cancel(true);
                        owner.timeoutFuture = null;
                    }
                    CallbackToFutureAdapter.Completer callback = owner.resultCompleter;
                    if (callback != null) {
                        callback.set(new FocusOutcome(false));
                        owner.resultCompleter = null;
                    }
                }
                return;
            // Actions 2 and 3 re-post actions 1 and 0 onto the controller's executor.
            case 2:
                owner = (FocusMeteringController) target;
                owner.getClass();
                DelayedActionRunnable next = new DelayedActionRunnable(owner, sequenceId, 1);
                owner.executor.execute(next);
                return;
            case 3:
                owner = (FocusMeteringController) target;
                owner.getClass();
                next = new DelayedActionRunnable(owner, sequenceId, 0);
                owner.executor.execute(next);
                return;
            // Any other code casts the target to an audio event dispatcher and passes sequenceId
            // to positionAdvancing.
            default:
                ((AudioRendererEventListener.EventDispatcher) target).positionAdvancing(sequenceId);
        }
    }

    /**
     * The argument order is target, sequence id, action.
     */
    public DelayedActionRunnable(Object target, long sequenceId, int action) {
        this.action = action;
        this.target = target;
        this.sequenceId = sequenceId;
    }
}
