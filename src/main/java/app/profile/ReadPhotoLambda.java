package app.profile;

import android.view.View;

import com.lxj.xpopup.photoview.PhotoView;

import kotlin.jvm.internal.Intrinsics;
import app.util2.CommonUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.push.util.MessagePushHelper;
import app.util.AppHelper;
import kotlin.jvm.internal.Lambda;
import viewbinding.ReadPhotoBinding;
import xyz.dorvazo.hby.ui.index.me.ReadPhotoAct;
import xyz.dorvazo.hby.vm.model.ThirdPartyModel;

// Kind 0 uploads an avatar with the received storage credentials, the other kind shows a checked photo.
public final class ReadPhotoLambda extends Lambda implements Function2 {
    /**
     * The meaning of source and target depends on the kind. For kind 0, source is a local file
     * path and target is a PersonalInfoFragment; otherwise source is a ReadPhotoAct and target is a
     * PhotoView.
     */
    public final int kind;
    public final Object source;
    public final Object target;
    public final View view;

    public ReadPhotoLambda(Object source, Object target, View view, int kind) {
        super(2);
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        View view = this.view;
        Object target = this.target;
        Object source = this.source;
        switch (this.kind) {
            case 0: {
                ThirdPartyModel credentials = (ThirdPartyModel) p1;
                String message = (String) p2;
                PersonalInfoFragment fragment;
                // Without credentials (a failed request) the upload cannot start: it takes the
                // failure path ("图片上传失败") instead.
                if (credentials == null || credentials.getOssEndPoint() == null || credentials.getBucketName() == null || credentials.getSecurityToken() == null || credentials.getAccessKeyId() == null || credentials.getAccessKeySecret() == null) {
                    new ResultDialogHandler(view, (PersonalInfoFragment) target, 3).invoke(null, message);
                    return unit;
                }
                CommonUtilsKt.uploadFiles(AppHelper.collectToArrayList(new String[]{(String) source}),
                        credentials.getOssEndPoint(),
                        credentials.getBucketName(),
                        credentials.getSecurityToken(),
                        credentials.getAccessKeyId(),
                        credentials.getAccessKeySecret(),
                        new ProfileLoadLambda(fragment = (PersonalInfoFragment) target, 1),
                        new ResultDialogHandler(view, fragment, 3));
                // On completion, ProfileLoadLambda kind 1 saves the uploaded path, and
                // ResultDialogHandler kind 3 is also registered.
                return unit;
            }
            default: {
                Boolean valid = (Boolean) p1;
                String message = (String) p2;
                // Only a result of exactly Boolean.TRUE shows the photo. pageActive is set first,
                // the tips are hidden and the time is shown.
                if (Intrinsics.areEqual(valid, Boolean.TRUE)) {
                    ReadPhotoAct act = (ReadPhotoAct) source;
                    act.pageActive = true;
                    View tips = ((ReadPhotoBinding) act.getBinding()).tvTips;
                    tips.setVisibility(View.GONE);
                    View time = ((ReadPhotoBinding) act.getBinding()).tvTime;
                    time.setVisibility(View.VISIBLE);
                    PhotoView photoView = (PhotoView) target;
                    AppHelper.loadImage(photoView, (String) act.imageUrl.getValue(), androidx.lifecycle.SharedLambda.PHOTO_PLACEHOLDER);
                } else {
                    // Otherwise the message is shown, and a null message appears as "null".
                    MessagePushHelper.showMessageIfForeground(view, String.valueOf(message));
                }
                return unit;
            }
        }
    }
}
