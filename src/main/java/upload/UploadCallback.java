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

/**
 * OSS put-object callback for one image of a batch. Variant 0 launches the
 * FailedUpload/UploadSuccess bodies and any other value launches the Final ones. The two paths
 * otherwise do the same thing.
 */
public final class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final int variant;
    public final AtomicInteger val$completedCount;
    public final int val$imageIndex;
    public final Function2 val$onFailure;
    public final Function2 val$onSuccess;
    public final int val$totalCount;
    public final List val$uploadedUrls;
    public final String val$url;

    public UploadCallback(ArrayList val$uploadedUrls, String val$url, AtomicInteger val$completedCount, int val$imageIndex, int val$totalCount, Function2 val$onSuccess, Function2 val$onFailure, int variant) {
        this.variant = variant;
        this.val$uploadedUrls = val$uploadedUrls;
        this.val$url = val$url;
        this.val$completedCount = val$completedCount;
        this.val$imageIndex = val$imageIndex;
        this.val$totalCount = val$totalCount;
        this.val$onSuccess = val$onSuccess;
        this.val$onFailure = val$onFailure;
    }

    @Override
    public final void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The request and result are cast to the put-object types, so any other request type
        // throws ClassCastException.
        switch (this.variant) {
            case 0:
                handleSuccess((PutObjectRequest) request, (PutObjectResult) result);
                return;
            default:
                handleSuccess((PutObjectRequest) request, (PutObjectResult) result);
                return;
        }
    }

    @Override
    public final void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        switch (this.variant) {
            case 0:
                handleFailure((PutObjectRequest) request, clientException, serviceException);
                return;
            default:
                handleFailure((PutObjectRequest) request, clientException, serviceException);
                return;
        }
    }

    public final void handleFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        List uploadedUrls = this.val$uploadedUrls;
        switch (this.variant) {
            case 0:
                // A failure clears the shared list, which drops URLs that earlier successes
                // already added. The batch's callbacks run on several OSS threads, so each
                // change to the list holds its lock.
                synchronized (uploadedUrls) {
                    uploadedUrls.clear();
                }
                // Counting and the final callback happen in the launched body, not in this method,
                // and the launch delay is 0.
                AppScopes.launch(AppScopes.INSTANCE, 0L, new FailedUploadContinuation(this.val$completedCount, this.val$imageIndex, this.val$totalCount, this.val$onFailure, null));
                return;
            default:
                synchronized (uploadedUrls) {
                    uploadedUrls.clear();
                }
                AppScopes.launch(AppScopes.INSTANCE, 0L, new FailedUploadFinalContinuation(this.val$completedCount, this.val$imageIndex, this.val$totalCount, this.val$onFailure, null));
                return;
        }
    }

    public final void handleSuccess(PutObjectRequest request, PutObjectResult result) {
        switch (this.variant) {
            case 0:
                // The URL is added before the body is launched, so it is already in the list when
                // this upload is counted. If this is the last upload, the list it hands over
                // includes this URL.
                synchronized (this.val$uploadedUrls) {
                    this.val$uploadedUrls.add(this.val$url);
                }
                AppScopes.launch(AppScopes.INSTANCE, 0L, new UploadSuccessContinuation(this.val$completedCount, this.val$imageIndex, this.val$totalCount, this.val$onSuccess, this.val$onFailure, this.val$uploadedUrls, null));
                return;
            default:
                synchronized (this.val$uploadedUrls) {
                    this.val$uploadedUrls.add(this.val$url);
                }
                AppScopes.launch(AppScopes.INSTANCE, 0L, new UploadSuccessFinalContinuation(this.val$completedCount, this.val$imageIndex, this.val$totalCount, this.val$onSuccess, this.val$onFailure, this.val$uploadedUrls, null));
                return;
        }
    }
}
