/*
 * Click handler for the feedback screen, chosen by kind: kind 0 finishes the activity, and any
 * other kind validates the form and sends it. The checks run in a fixed order (tag selected,
 * content not empty, content at least 10 characters), and only the first failing message is shown.
 * Valid feedback with no photos calls submitFeedback directly with an empty list. With photos, the
 * uploading view is made visible and an OssStsRequest is launched on the summary view model, with
 * an OssUploadHandler that carries content and contact.
 */
package app.profile;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.coroutine.CoroutineUtils;

import java.util.ArrayList;

import app.push.util.MessagePushHelper;

import kotlin.text.StringsKt;

import viewbinding.ActivityFeedBackBinding;

import app.api.SummaryViewModel;
import app.api.OssStsRequest;

import xyz.dorvazo.hby.ui.index.me.FeedBackAct;

public final class FeedBackClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedBackAct activity;

    public FeedBackClickListener(FeedBackAct activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // String.valueOf turns a null Editable into the text "null", so content and
                // contact are never null below.
                final String content = String.valueOf(((ActivityFeedBackBinding) this.activity.getBinding()).etFeedBack.getText());
                final String contact = String.valueOf(((ActivityFeedBackBinding) this.activity.getBinding()).etContact.getText());
                FeedBackAct feedBackAct = this.activity;
                String message;
                // Example: 9 characters falls through to the minimum-length message and 10 or more
                // passes; length counts UTF-16 units, so each Chinese character counts as one.
                if (feedBackAct.selectedTag.length() == 0) {
                    message = "请选择问题标签";
                } else if (content.length() == 0) {
                    message = "反馈内容不能为空";
                } else if (content.length() >= 10) {
                    if (feedBackAct.selectedPhotos.isEmpty()) {
                        feedBackAct.submitFeedback(content, contact, feedBackAct.selectedTag, new ArrayList<>());
                        return;
                    }
                    // Photos are uploaded first; the feedback is submitted from the upload callback.
                    View uploadingView = ((ActivityFeedBackBinding) feedBackAct.getBinding()).vUploading;
                    Intrinsics.checkNotNullExpressionValue(uploadingView, "binding.vUploading");
                    uploadingView.setVisibility(View.VISIBLE);
                    SummaryViewModel summaryViewModel = (SummaryViewModel) feedBackAct.summaryModel.getValue();
                    OssUploadHandler ossUploadHandler = new OssUploadHandler(feedBackAct, content, contact, 1);
                    summaryViewModel.getClass();
                    // summaryViewModel appears twice in the request, as the scope owner and as a
                    // constructor argument.
                    CoroutineUtils.launch(summaryViewModel, new OssStsRequest(summaryViewModel, ossUploadHandler, null));
                    return;
                } else {
                    message = "反馈内容不能少于10个字";
                }
                MessagePushHelper.showMessageIfForeground(feedBackAct, message);
                return;
        }
    }
}
