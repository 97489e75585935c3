package app.profile;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util2.CoroutineUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.push.util.MessagePushHelper;
import app.util.AppHelper;
import kotlin.jvm.internal.Lambda;
import app.coroutine.CoroutineUtils;
import app.toolkit.StickyBus;
import text.NameUtils;
import kotlin.text.StringsKt;
import viewbinding.ProfileBinding;
import app.api.FetchWithArgAndNotify;
import app.api.StatusViewModel;
import xyz.dorvazo.hby.utils.view.CircleImageView;
import xyz.dorvazo.hby.vm.model.UserModel;

// Kind 0 shows the user data, 1 saves an uploaded avatar, the rest handle the save result.
public final class ProfileLoadLambda extends Lambda implements Function2 {
    /**
     * The kind fixes the argument types: (UserModel, String) for 0, (List, String) for 1, and
     * (Boolean, String) otherwise.
     */
    public final int kind;
    public final PersonalInfoFragment owner;

    public ProfileLoadLambda(PersonalInfoFragment owner, int i) {
        super(2);
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        // Visibility starts at 8 (GONE), and only the branch without an avatar sets 0 (VISIBLE).
        int visibility = 8;
        String avatarText = null;
        PersonalInfoFragment argument = this.owner;
        switch (this.kind) {
            case 0: {
                UserModel model = (UserModel) p1;
                String source = (String) p2;
                int defaultId = PersonalInfoFragment.DEFAULT_ID;
                // The displayed fields come from CoroutineUtilsKt.currentUser, not from the model
                // argument.
                UserModel response = CoroutineUtilsKt.currentUser;
                TextView nicknameView = ((ProfileBinding) argument.getBinding()).tvNicknameValue;
                String nickname = response != null ? response.getNickname() : null;
                // A null nickname or phone number is shown as empty text.
                nicknameView.setText(nickname == null ? "" : nickname);
                TextView phoneView = ((ProfileBinding) argument.getBinding()).tvPhoneValue;
                String phoneNumber = response != null ? response.getPhoneNumber() : null;
                phoneView.setText(phoneNumber != null ? phoneNumber : "");
                View tvAvatar;
                // If there is an avatar URL, the image is loaded and the tvAvatar text is hidden.
                // Otherwise tvAvatar shows a short form of the nickname, or null text when there
                // is no nickname.
                if ((response != null ? response.getAvatar() : null) != null) {
                    CircleImageView circleImageView = ((ProfileBinding) argument.getBinding()).ivHead;
                    AppHelper.loadCircleImage(circleImageView, response.getAvatar());
                    tvAvatar = ((ProfileBinding) argument.getBinding()).tvHeadName;
                } else {
                    TextView avatarView = ((ProfileBinding) argument.getBinding()).tvHeadName;
                    if (response != null) {
                        String nickName = response.getNickname();
                        if (nickName != null) {
                            avatarText = NameUtils.shortName(nickName);
                        }
                    }
                    avatarView.setText(avatarText);
                    tvAvatar = ((ProfileBinding) argument.getBinding()).tvHeadName;
                    visibility = 0;
                }
                tvAvatar.setVisibility(visibility);
                return unit;
            }
            case 1: {
                List s = (List) p1;
                String source2 = (String) p2;
                int defaultId = PersonalInfoFragment.DEFAULT_ID;
                View view = ((ProfileBinding) argument.getBinding()).vUploading;
                // The uploading overlay is hidden whatever the upload returned.
                view.setVisibility(8);
                // Only the first uploaded path is used, so the list must hold at least one entry.
                String path = (String) s.get(0);
                // A null or blank path skips saving the avatar.
                if (!(path == null || StringsKt.isBlank(path))) {
                    StatusViewModel viewModel = (StatusViewModel) argument.infoViewModel.getValue();
                    ProfileLoadLambda onTick = new ProfileLoadLambda(argument, 2);
                    CoroutineUtils.launch(viewModel, new FetchWithArgAndNotify(onTick, path, null));
                }
                return unit;
            }
            default: {
                Boolean successResult = (Boolean) p1;
                String message = (String) p2;
                // On success, a sticky "tagUserData" event is posted. The message is shown in
                // every case, and a null message appears as "null".
                if (Intrinsics.areEqual(successResult, Boolean.TRUE)) {
                    StickyBus.postStickyOrEmpty(false, "tagUserData", argument);
                }
                MessagePushHelper.showDebugMessage(argument, String.valueOf(message));
                return unit;
            }
        }
    }
}
