package app.profile;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import checks.Checks;
import app.util2.CoroutineUtilsKt;
import core.Unit;
import functions.BiAction;
import app.push.util.MessagePushHelper;
import app.util.AppHelper;
import lambda.Lambda;
import launcher.CoroutineUtils;
import logging.TagLogger;
import app.toolkit.StickyBus;
import strings.NameUtils;
import strings.StringUtils;
import viewbinding.ProfileBinding;
import app.api.FetchWithArgAndNotify;
import app.api.StatusViewModel;
import xyz.dorvazo.hby.utils.view.CircleImageView;
import xyz.dorvazo.hby.vm.model.UserModel;

// Kind 0 shows the user data, 1 saves an uploaded avatar, the rest handle the save result.
public final class ProfileLoadLambda extends Lambda implements BiAction {
    /**
     * The kind fixes the argument types: (UserModel, String) for 0, (List, String) for 1, and
     * (Boolean, String) otherwise.
     */
    public final int kind;
    public final ProfileFragment owner;

    public ProfileLoadLambda(ProfileFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        // Visibility starts at 8 (GONE), and only the branch without an avatar sets 0 (VISIBLE).
        int visibility = 8;
        String avatarText = null;
        ProfileFragment argument = this.owner;
        switch (this.kind) {
            case 0: {
                UserModel model = (UserModel) p1;
                String source = (String) p2;
                int defaultId = ProfileFragment.DEFAULT_ID;
                // The displayed fields come from CoroutineUtilsKt.currentUser, not from the model
                // argument.
                UserModel response = CoroutineUtilsKt.currentUser;
                TextView nicknameView = ((ProfileBinding) argument.getBinding()).tvNickname;
                String nickname = response != null ? response.getNickname() : null;
                // A null nickname or phone number is shown as empty text.
                nicknameView.setText(nickname == null ? "" : nickname);
                TextView phoneView = ((ProfileBinding) argument.getBinding()).tvPhone;
                String phoneNumber = response != null ? response.getPhoneNumber() : null;
                phoneView.setText(phoneNumber != null ? phoneNumber : "");
                View tvAvatar;
                // If there is an avatar URL, the image is loaded and the tvAvatar text is hidden.
                // Otherwise tvAvatar shows a short form of the nickname, or null text when there
                // is no nickname.
                if ((response != null ? response.getAvatar() : null) != null) {
                    CircleImageView circleImageView = ((ProfileBinding) argument.getBinding()).ivHead;
                    AppHelper.loadCircleImage(circleImageView, response.getAvatar());
                    tvAvatar = ((ProfileBinding) argument.getBinding()).tvAvatar;
                } else {
                    TextView avatarView = ((ProfileBinding) argument.getBinding()).tvAvatar;
                    if (response != null) {
                        String nickName = response.getNickname();
                        if (nickName != null) {
                            avatarText = NameUtils.shortName(nickName);
                        }
                    }
                    avatarView.setText(avatarText);
                    tvAvatar = ((ProfileBinding) argument.getBinding()).tvAvatar;
                    visibility = 0;
                }
                tvAvatar.setVisibility(visibility);
                return unit;
            }
            case 1: {
                List s = (List) p1;
                String source2 = (String) p2;
                int defaultId = ProfileFragment.DEFAULT_ID;
                View view = ((ProfileBinding) argument.getBinding()).vUploading;
                // The uploading overlay is hidden whatever the upload returned.
                view.setVisibility(8);
                // Only the first uploaded path is used, so the list must hold at least one entry.
                String path = (String) s.get(0);
                // A null or blank path skips saving the avatar.
                if (!(path == null || StringUtils.isBlank(path))) {
                    StatusViewModel viewModel = (StatusViewModel) argument.viewModel.getValue();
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
                if (Checks.areEqual(successResult, Boolean.TRUE)) {
                    TagLogger logger = StickyBus.logger;
                    StickyBus.postStickyOrEmpty(false, "tagUserData", argument);
                }
                MessagePushHelper.showDebugMessage(argument, String.valueOf(message));
                return unit;
            }
        }
    }
}
