package app.profile;

import android.view.View;

import com.lxj.xpopup.photoview.PhotoView;

import checks.Checks;
import app.util2.CommonUtils2;
import core.Unit;
import functions.BiAction;
import app.push.util.MessagePushHelper;
import app.util.AppHelper;
import lambda.Lambda;
import viewbinding.ReadPhotoBinding;
import xyz.dorvazo.hby.ui.index.me.ReadPhotoAct;
import xyz.dorvazo.hby.vm.model.ThirdPartyModel;

// Kind 0 uploads an avatar with the received storage credentials, the other kind shows a checked photo.
public final class ReadPhotoLambda extends Lambda implements BiAction {
    /**
     * The meaning of source and target depends on the kind. For kind 0, source is a local file
     * path and target is a ProfileFragment; otherwise source is a ReadPhotoAct and target is a
     * PhotoView.
     */
    public final int kind;
    public final Object source;
    public final Object target;
    public final View view;

    public ReadPhotoLambda(Object obj, Object obj2, View view, int i) {
        this.kind = i;
        this.source = obj;
        this.target = obj2;
        this.view = view;
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        View view = this.view;
        Object target = this.target;
        Object source = this.source;
        switch (this.kind) {
            case 0: {
                ThirdPartyModel file = (ThirdPartyModel) p1;
                String message = (String) p2;
                ProfileFragment fragment;
                // A null credentials model still starts the upload, with null for all five storage
                // fields.
                CommonUtils2.uploadFiles(AppHelper.collectToArrayList(new String[]{(String) source}),
                        file != null ? file.getOssEndPoint() : null,
                        file != null ? file.getBucketName() : null,
                        file != null ? file.getSecurityToken() : null,
                        file != null ? file.getAccessKeyId() : null,
                        file != null ? file.getAccessKeySecret() : null,
                        new ProfileLoadLambda(fragment = (ProfileFragment) target, 1),
                        new PhotoUploadLambda(view, fragment, 3));
                // On completion, ProfileLoadLambda kind 1 saves the uploaded path, and
                // PhotoUploadLambda kind 3 is also registered.
                return unit;
            }
            default: {
                Boolean valid = (Boolean) p1;
                String message = (String) p2;
                // Only a result of exactly Boolean.TRUE shows the photo. pageActive is set first,
                // the tips are hidden and the time is shown.
                if (Checks.areEqual(valid, Boolean.TRUE)) {
                    ReadPhotoAct act = (ReadPhotoAct) source;
                    act.pageActive = true;
                    View tips = ((ReadPhotoBinding) act.getBinding()).tvTips;
                    tips.setVisibility(8);
                    View time = ((ReadPhotoBinding) act.getBinding()).tvTime;
                    time.setVisibility(0);
                    PhotoView photoView = (PhotoView) target;
                    AppHelper.loadImage(photoView, (String) act.imageUrl.getValue(), androidx.lifecycle.t0_2.n);
                } else {
                    // Otherwise the message is shown, and a null message appears as "null".
                    MessagePushHelper.showDebugMessage(view, String.valueOf(message));
                }
                return unit;
            }
        }
    }
}
