package app.profile;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.coroutine.CoroutineUtils;

import java.util.ArrayList;

import app.push.util.MessagePushHelper;

import kotlin.text.StringsKt;

import viewbinding.ActivityFeedBackBinding;

import app.api.SummaryViewModel;
import app.api.UserRefreshRequest;

import xyz.dorvazo.hby.ui.index.me.FeedBackAct;

/**
 * kind 0 closes the feedback screen. Any other kind validates the form and submits it.
 */
public final class FeedBackClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedBackAct activity;

    public FeedBackClickListener(FeedBackAct feedBackAct, int i) {
        this.kind = i;
        this.activity = feedBackAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i3 = FeedBackAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            default:
                int i4 = FeedBackAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                final String valueOf = String.valueOf(((ActivityFeedBackBinding) this.activity.getBinding()).etFeedBack.getText());
                final String valueOf2 = String.valueOf(((ActivityFeedBackBinding) this.activity.getBinding()).etContact.getText());
                FeedBackAct feedBackAct = this.activity;
                String str;
                // Checks run in order (tag, then empty content, then length) and only the first
                // failure is shown. The contact field is never validated and may be empty.
                if (feedBackAct.draftText.length() == 0) {
                    str = "请选择问题标签";
                } else if (valueOf.length() == 0) {
                    str = "反馈内容不能为空";
                } else if (valueOf.length() >= 10) {
                    if (feedBackAct.selectedPhotos.isEmpty()) {
                        // With no photos the feedback is sent at once, with an empty photo list.
                        feedBackAct.submitFeedback(valueOf, valueOf2, feedBackAct.draftText, new ArrayList<>());
                        return;
                    }
                    // Photos are uploaded first; the feedback is submitted from the upload callback.
                    View view2 = ((ActivityFeedBackBinding) feedBackAct.getBinding()).vUploading;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.vUploading");
                    // The spinner is shown before the upload starts and is not hidden on this
                    // path.
                    view2.setVisibility(0);
                    SummaryViewModel summaryViewModel = (SummaryViewModel) feedBackAct.summaryModel.getValue();
                    OssUploadHandler ossUploadHandler = new OssUploadHandler(feedBackAct, valueOf, valueOf2, 1);
                    summaryViewModel.getClass();
                    CoroutineUtils.launch(summaryViewModel, new UserRefreshRequest(summaryViewModel, ossUploadHandler, null));
                    return;
                } else {
                    str = "反馈内容不能少于10个字";
                }
                MessagePushHelper.showDebugMessage(feedBackAct, str);
                return;
        }
    }
}
