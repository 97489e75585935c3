/*
 * Coroutine body that UploadCallback launches, for variant 0, after one image of a batch uploads.
 * It bumps the completion counter shared with the failure bodies, logs progress, and, when its
 * count equals the batch size, judges the batch from the shared URL list. A list with at least
 * totalCount urls goes to onComplete as its first argument; a shorter one sends two nulls to
 * onFailure. create copies all fields onto a new completion, and invoke runs that copy at once.
 */
package upload;

import app.toolkit.AppLogger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class UploadSuccessContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AtomicInteger completedCount;
    public final int imageIndex;
    public final Function2 onComplete;
    public final Function2 onFailure;
    public final int totalCount;
    public final List uploadedUrls;

    public UploadSuccessContinuation(AtomicInteger completedCount, int imageIndex, int totalCount, Function2 onComplete, Function2 onFailure, List uploadedUrls, Continuation completion) {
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
        // Only the completion whose increment reaches totalCount decides the outcome; e.g. 3
        // images where image 2 fails between the successes of 1 and 3 leave just image 3's url, so
        // 1 < 3 calls onFailure.
        if (completed == this.totalCount) {
            AppLogger.logInfo(AppLogger.INSTANCE, "All images uploaded successfully!");
            // A failure in the batch empties the list, so a list shorter than the batch means
            // the batch failed: the failure callback gets no URL list.
            if (this.uploadedUrls.size() < this.totalCount) {
                if (this.onFailure != null) {
                    this.onFailure.invoke(null, null);
                }
            } else if (this.onComplete != null) {
                // The shared list itself is passed as the first argument, with null as the second.
                this.onComplete.invoke(this.uploadedUrls, null);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UploadSuccessContinuation(this.completedCount, this.imageIndex, this.totalCount, this.onComplete, this.onFailure, this.uploadedUrls, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UploadSuccessContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
