/*
 * Coroutine body that UploadCallback launches instead of FailedUploadContinuation when its variant
 * is not 0, with the same behaviour. It counts one failed upload in the counter shared with the
 * batch's success bodies, logs progress, and, when that count reaches the batch size, calls
 * onComplete with two nulls. create copies the counter, index, size and callback onto a new
 * completion, and invoke builds such a copy and runs it immediately.
 */
package upload;

import app.toolkit.AppLogger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.atomic.AtomicInteger;

public final class FailedUploadFinalContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AtomicInteger completedCount;
    public final int imageIndex;
    public final Function2 onComplete;
    public final int totalCount;

    public FailedUploadFinalContinuation(AtomicInteger completedCount, int imageIndex, int totalCount, Function2 onComplete, Continuation completion) {
        super(2, completion);
        this.completedCount = completedCount;
        this.imageIndex = imageIndex;
        this.totalCount = totalCount;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The counter is shared, so successes and failures of the batch count toward one total.
        int completed = this.completedCount.incrementAndGet();
        AppLogger.logInfo(AppLogger.INSTANCE, "Failed to upload image " + this.imageIndex + " (" + completed + "/" + this.totalCount + ")");
        // Fires for exactly one completion per batch; e.g. with totalCount 2 and the first already
        // counted, this one sees 2 and reports.
        if (completed == this.totalCount) {
            AppLogger.logInfo(AppLogger.INSTANCE, "All images uploaded! Some images failed to upload.");
            if (this.onComplete != null) {
                this.onComplete.invoke(null, null);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FailedUploadFinalContinuation(this.completedCount, this.imageIndex, this.totalCount, this.onComplete, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FailedUploadFinalContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
