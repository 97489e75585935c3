/*
 * Uploads the feedback screen's selected photos to object storage and then submits the feedback.
 * In any mode other than 0, it takes a ThirdPartyModel holding the endpoint, bucket and temporary
 * credentials. It builds an OSSClient and queues one async upload per path in
 * FeedBackAct.selectedPhotos. Every upload shares one URL list, one atomic counter and the file
 * total with its UploadCallback, which also holds a mode-0 completion and a TagListSetup failure
 * handler. The mode-0 instance gets the list, hides the uploading overlay, and calls
 * submitFeedback with the content and contact captured at construction.
 */
package app.profile;

import android.app.Application;
import android.view.View;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import xyz.elvilor.androidutils.AndroidUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.random.Random;
import upload.UploadCallback;
import viewbinding.ActivityFeedBackBinding;
import xyz.dorvazo.hby.ui.index.me.FeedBackAct;
import xyz.dorvazo.hby.vm.model.ThirdPartyModel;

public final class OssUploadHandler extends Lambda implements Function2 {
    /**
     * 0 finishes a submission from an uploaded list; any other value starts the uploads.
     */
    public final int mode;
    public final FeedBackAct activity;
    /**
     * The content and contact are captured at construction and copied into the mode-0 completion,
     * so the text submitted is the text given when the upload began.
     */
    public final String content;
    public final String contact;

    public OssUploadHandler(FeedBackAct activity, String content, String contact, int mode) {
        super(2);
        this.mode = mode;
        this.activity = activity;
        this.content = content;
        this.contact = contact;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object obj) {
        Unit unit = Unit.INSTANCE;
        String contact = this.contact;
        String content = this.content;
        FeedBackAct feedBackAct = this.activity;
        String p2 = (String) obj;
        switch (this.mode) {
            case 0:
                List list = (List) p1;
                Intrinsics.checkNotNullParameter(list, "list");
                View vUploading = ((ActivityFeedBackBinding) feedBackAct.getBinding()).vUploading;
                Intrinsics.checkNotNullExpressionValue(vUploading, "binding.vUploading");
                vUploading.setVisibility(View.GONE);
                // The content, contact and selected tag are passed in the order
                // submitFeedback declares, together with the uploaded list.
                feedBackAct.submitFeedback(content, contact, feedBackAct.selectedTag, list);
                return unit;
            default:
                ThirdPartyModel thirdPartyModel = (ThirdPartyModel) p1;
                ArrayList filePaths = feedBackAct.selectedPhotos;
                // With a null model, every setting below is null and is passed as-is to the
                // credential provider and the client.
                String ossEndPoint = thirdPartyModel != null ? thirdPartyModel.getOssEndPoint() : null;
                String bucketName = thirdPartyModel != null ? thirdPartyModel.getBucketName() : null;
                String securityToken = thirdPartyModel != null ? thirdPartyModel.getSecurityToken() : null;
                String accessKeyId = thirdPartyModel != null ? thirdPartyModel.getAccessKeyId() : null;
                String accessKeySecret = thirdPartyModel != null ? thirdPartyModel.getAccessKeySecret() : null;
                OssUploadHandler completion = new OssUploadHandler(feedBackAct, content, contact, 0);
                // TagListSetup built with 3 is handed to each upload's callback as its failure
                // action.
                TagListSetup onFailure = new TagListSetup(feedBackAct, 3);
                Intrinsics.checkNotNullParameter(filePaths, "filePaths");
                ArrayList uploadedUrls = new ArrayList();
                OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                // AndroidUtils.application must be set before an upload starts; otherwise this
                // throws with the message shown.
                Application application = AndroidUtils.application;
                if (application == null) {
                    throw new NullPointerException("AndroidUtils has not been initialized.");
                }
                OSSClient ossClient = new OSSClient(application, ossEndPoint, provider);
                // The total is fixed before the loop and given to every callback, together with
                // the shared counter, to compare against.
                int size = filePaths.size();
                // The count is atomic because it is shared by the callbacks of uploads that run
                // concurrently.
                AtomicInteger completedCount = new AtomicInteger(0);
                // Each file's position in selectedPhotos; for 3 photos the callbacks get indices
                // 0, 1 and 2 with total 3.
                int index = 0;
                // With no selected photos the loop never runs, so no upload is queued and this
                // branch never calls the completion.
                for (String filePath : (ArrayList<String>) filePaths) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Object key: "advise/" + timestamp + random suffix. The suffix comes from the
                    // shared random source, so files queued in the same millisecond get different keys.
                    String objectKey = "advise/" + currentTimeMillis
                            + Random.Default.nextInt();
                    // For example, a timestamp of 1000 and a random 7 give the key "advise/10007",
                    // since the two numbers are joined with no separator.
                    ossClient.asyncPutObject(new PutObjectRequest(bucketName, objectKey, filePath),
                            new UploadCallback(uploadedUrls, objectKey, completedCount, index, size, completion, onFailure, 1));
                    index++;
                }
                return unit;
        }
    }
}
