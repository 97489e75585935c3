/*
 * Serves two callers with one object. As a ListenerSet event it calls onRenderedFirstFrame with
 * owner as the event time, request as the output and meteringId as the render time. As a resolver
 * it starts focus metering on a FocusMeteringController.
 */
package app.camera;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.core.FocusRequest;

public final class FocusMeteringAction implements CallbackToFutureAdapter.Resolver, ListenerSet.Event {
    public final long meteringId;
    public final Object owner;
    public final Object request;

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
        long meteringId = this.meteringId;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        analyticsListener.onRenderedFirstFrame(eventTime, request, meteringId);
    }

    public FocusMeteringAction(Object owner, Object request, long meteringId) {
        this.owner = owner;
        this.request = request;
        this.meteringId = meteringId;
    }

    /**
     * Queues a StartFocusMeteringTask holding the completer on the controller's executor, so the
     * returned future finishes only when that task or later code completes the completer.
     */
    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer callback) {
        FocusMeteringController owner = (FocusMeteringController) this.owner;
        FocusRequest request = (FocusRequest) this.request;
        long meteringId = this.meteringId;
        // Throws NullPointerException before anything is queued if no controller was given.
        owner.getClass();
        StartFocusMeteringTask action = new StartFocusMeteringTask(meteringId, owner, request, callback);
        owner.executor.execute(action);
        return "startFocusAndMetering";
    }
}
