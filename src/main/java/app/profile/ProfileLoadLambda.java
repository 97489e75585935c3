/*
 * Callbacks for PersonalInfoFragment's profile views, invoked as a Function2. Kind 0 runs after
 * the user info request started by ProfileRefreshCoroutine and fills nickname, phone and avatar
 * from CoroutineUtilsKt.currentUser. Kind 1 is registered by ReadPhotoLambda on the avatar upload;
 * it hides the upload overlay and saves the first uploaded path through AvatarUpdateRequest, with
 * a kind 2 instance as callback. That kind posts a sticky "tagUserData" event on success and shows
 * the returned message either way.
 */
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
import app.api.AvatarUpdateRequest;
import app.api.StatusViewModel;
import xyz.dorvazo.hby.utils.view.CircleImageView;
import xyz.dorvazo.hby.vm.model.UserModel;

// Kind 0 shows the user data, 1 saves an uploaded avatar, the rest handle the save result.
public final class ProfileLoadLambda extends Lambda implements Function2 {
    public final int kind;
    /**
     * Every branch writes to this fragment's binding or uses its view model.
     */
    public final PersonalInfoFragment owner;

    public ProfileLoadLambda(PersonalInfoFragment owner, int kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        // Visibility starts as GONE, and only the branch without an avatar sets VISIBLE.
        int visibility = View.GONE;
        String avatarText = null;
        PersonalInfoFragment fragment = this.owner;
        switch (this.kind) {
            case 0: {
                // Both arguments are ignored; the views are filled from the global currentUser, so
                // with no user the texts become empty strings.
                UserModel model = (UserModel) p1;
                String source = (String) p2;
                UserModel user = CoroutineUtilsKt.currentUser;
                TextView nicknameView = ((ProfileBinding) fragment.getBinding()).tvNicknameValue;
                String nickname = user != null ? user.getNickname() : null;
                // A null nickname or phone is shown as an empty string rather than leaving the old
                // text.
                nicknameView.setText(nickname == null ? "" : nickname);
                TextView phoneView = ((ProfileBinding) fragment.getBinding()).tvPhoneValue;
                String phoneNumber = user != null ? user.getPhoneNumber() : null;
                phoneView.setText(phoneNumber != null ? phoneNumber : "");
                View headNameView;
                // If there is an avatar URL, the image is loaded and the tvHeadName text is hidden.
                // Otherwise tvHeadName shows a short form of the nickname, or null text when there
                // is no nickname.
                if ((user != null ? user.getAvatar() : null) != null) {
                    CircleImageView circleImageView = ((ProfileBinding) fragment.getBinding()).ivHead;
                    // user is non-null here, since the check above only passes for a non-null
                    // user.
                    AppHelper.loadCircleImage(circleImageView, user.getAvatar());
                    headNameView = ((ProfileBinding) fragment.getBinding()).tvHeadName;
                } else {
                    TextView avatarView = ((ProfileBinding) fragment.getBinding()).tvHeadName;
                    if (user != null) {
                        String nickName = user.getNickname();
                        if (nickName != null) {
                            avatarText = NameUtils.shortName(nickName);
                        }
                    }
                    avatarView.setText(avatarText);
                    headNameView = ((ProfileBinding) fragment.getBinding()).tvHeadName;
                    visibility = View.VISIBLE;
                }
                // One setVisibility call covers both branches: GONE with an avatar, VISIBLE
                // without one.
                headNameView.setVisibility(visibility);
                return unit;
            }
            case 1: {
                List paths = (List) p1;
                String source2 = (String) p2;
                View view = ((ProfileBinding) fragment.getBinding()).vUploading;
                view.setVisibility(View.GONE);
                // Only the first path is used; an empty list throws IndexOutOfBoundsException.
                String path = (String) paths.get(0);
                // A null or blank path skips the save, with the overlay already hidden.
                if (!(path == null || StringsKt.isBlank(path))) {
                    StatusViewModel viewModel = (StatusViewModel) fragment.infoViewModel.getValue();
                    ProfileLoadLambda callback = new ProfileLoadLambda(fragment, 2);
                    CoroutineUtils.launch(viewModel, new AvatarUpdateRequest(callback, path, null));
                }
                return unit;
            }
            default: {
                Boolean successResult = (Boolean) p1;
                String message = (String) p2;
                if (Intrinsics.areEqual(successResult, Boolean.TRUE)) {
                    // Only TRUE posts the event; the message is shown in every case, and a null
                    // message appears as "null".
                    StickyBus.postStickyOrEmpty(false, "tagUserData", fragment);
                }
                MessagePushHelper.showMessageIfForeground(fragment, String.valueOf(message));
                return unit;
            }
        }
    }
}
