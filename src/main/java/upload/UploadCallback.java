/*
 * OSS completion callback for one image of a multi-image upload. All callbacks of a batch share
 * the URL list, the completion counter and the two result callbacks; a success adds this image's
 * url to the list, a failure empties it, and either one launches a coroutine that counts the
 * completion and, for the batch's last image, reports the result. variant picks which coroutine
 * class is launched, 0 the plain ones and any other value the Final ones, which count and report
 * alike.
 */
package upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.toolkit.AppScopes;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final int variant;
    public final AtomicInteger completedCount;
    public final int imageIndex;
    public final Function2 onFailure;
    public final Function2 onSuccess;
    public final int totalCount;
    /**
     * Shared with the batch's other callbacks; every change made here locks on the list itself.
     */
    public final List uploadedUrls;
    /**
     * The url for this image, added as given once the upload succeeds; nothing from the result is
     * read.
     */
    public final String url;

    /**
     * The caller's ArrayList itself is kept, so the caller's list is the one filled and cleared.
     */
    public UploadCallback(ArrayList uploadedUrls, String url, AtomicInteger completedCount, int imageIndex, int totalCount, Function2 onSuccess, Function2 onFailure, int variant) {
        this.variant = variant;
        this.uploadedUrls = uploadedUrls;
        this.url = url;
        this.completedCount = completedCount;
        this.imageIndex = imageIndex;
        this.totalCount = totalCount;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The request and result are cast to the put-object types on the way in, so any other
        // request type throws ClassCastException.
        switch (this.variant) {
            // Both cases call the same handler; variant only matters inside it.
            case 0:
                handleSuccess(request, result);
                return;
            default:
                handleSuccess(request, result);
                return;
        }
    }

    @Override
    public final void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        switch (this.variant) {
            // As with success, both cases reach one handler that checks variant again.
            case 0:
                handleFailure(request, clientException, serviceException);
                return;
            default:
                handleFailure(request, clientException, serviceException);
                return;
        }
    }

    public final void handleFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        switch (this.variant) {
            case 0:
                // A failure clears the shared list, which drops URLs that earlier successes
                // already added. The batch's callbacks run on several OSS threads, so each
                // change to the list holds its lock.
                synchronized (uploadedUrls) {
                    uploadedUrls.clear();
                }
                // onFailure goes in as the coroutine's completion callback, so a batch whose last
                // completion is a failure reports to onFailure with nulls.
                AppScopes.launch(AppScopes.INSTANCE, 0L, new FailedUploadContinuation(this.completedCount, this.imageIndex, this.totalCount, this.onFailure, null));
                return;
            default:
                synchronized (uploadedUrls) {
                    uploadedUrls.clear();
                }
                AppScopes.launch(AppScopes.INSTANCE, 0L, new FailedUploadFinalContinuation(this.completedCount, this.imageIndex, this.totalCount, this.onFailure, null));
                return;
        }
    }

    public final void handleSuccess(PutObjectRequest request, PutObjectResult result) {
        switch (this.variant) {
            case 0:
                synchronized (this.uploadedUrls) {
                    // The url is added before the coroutine launches, so the size check there
                    // already counts this image.
                    this.uploadedUrls.add(this.url);
                }
                // Both result callbacks travel on, because the success coroutine chooses between
                // them by the list's size.
                AppScopes.launch(AppScopes.INSTANCE, 0L, new UploadSuccessContinuation(this.completedCount, this.imageIndex, this.totalCount, this.onSuccess, this.onFailure, this.uploadedUrls, null));
                return;
            default:
                synchronized (this.uploadedUrls) {
                    this.uploadedUrls.add(this.url);
                }
                AppScopes.launch(AppScopes.INSTANCE, 0L, new UploadSuccessFinalContinuation(this.completedCount, this.imageIndex, this.totalCount, this.onSuccess, this.onFailure, this.uploadedUrls, null));
                return;
        }
    }
}
