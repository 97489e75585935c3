/*
 * Coroutine body that UploadCallback launches instead of UploadSuccessContinuation when its
 * variant is not 0, with the same behaviour. It counts one successful upload in the counter shared
 * with the failure bodies, logs progress, and, if that count equals the batch size, compares the
 * shared URL list with the batch size. A full list goes to onComplete as its first argument, while
 * a shorter one sends two nulls to onFailure. create copies all fields onto a new completion, and
 * invoke builds such a copy and runs it immediately.
 */
package upload;

import app.toolkit.AppLogger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class UploadSuccessFinalContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AtomicInteger completedCount;
    public final int imageIndex;
    public final Function2 onComplete;
    public final Function2 onFailure;
    public final int totalCount;
    public final List uploadedUrls;

    public UploadSuccessFinalContinuation(AtomicInteger completedCount, int imageIndex, int totalCount, Function2 onComplete, Function2 onFailure, List uploadedUrls, Continuation completion) {
        super(2, completion);
        this.completedCount = completedCount;
        this.imageIndex = imageIndex;
        this.totalCount = totalCount;
        this.onComplete = onComplete;
        this.onFailure = onFailure;
        this.uploadedUrls = uploadedUrls;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int completed = this.completedCount.incrementAndGet();
        AppLogger.logInfo(AppLogger.INSTANCE, "Image " + this.imageIndex + " uploaded successfully! (" + completed + "/" + this.totalCount + ")");
        // Exactly one completion per batch reaches this; e.g. 2 images both succeeding end with 2
        // urls, and 2 is not below 2, so onComplete receives the list.
        if (completed == this.totalCount) {
            AppLogger.logInfo(AppLogger.INSTANCE, "All images uploaded successfully!");
            // A failure in the batch empties the list, so a list shorter than the batch means
            // the batch failed: the failure callback gets no URL list.
            if (this.uploadedUrls.size() < this.totalCount) {
                if (this.onFailure != null) {
                    this.onFailure.invoke(null, null);
                }
            } else if (this.onComplete != null) {
                // onComplete gets the shared list, not a copy, so later changes to it are visible
                // to the receiver.
                this.onComplete.invoke(this.uploadedUrls, null);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UploadSuccessFinalContinuation(this.completedCount, this.imageIndex, this.totalCount, this.onComplete, this.onFailure, this.uploadedUrls, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UploadSuccessFinalContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
