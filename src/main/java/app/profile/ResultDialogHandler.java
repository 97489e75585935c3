/*
 * Two-argument result callback shared by several screens, dispatching on kind. Kind 0 takes a
 * TokenModel and a message from the company-exit request: a non-empty token is cached in MMKV, a
 * popup is shown, and a TenantLoadCoroutine is launched after a delay of 500; otherwise a retry
 * message is shown. Kind 3 reports an image-upload failure on PersonalInfoFragment. Every other
 * kind treats its arguments as a Boolean success flag and a message and goes through handleResult,
 * which shows either a success popup for that kind's screen or the message. host must be the type
 * each kind casts it to.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import app.coroutine.CoroutineUtils;

import dialog.DialogConfirmAction;

import kotlin.jvm.functions.Function2;

import app.util.AppHelper;

import app.push.util.MessagePushHelper;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import app.toolkit.AppScopes;
import kotlinx.coroutines.BuildersKt;
import app.toolkit.DelayedLaunchLambda;

import upload.PopupManager;

import viewbinding.ProfileBinding;

import app.api.StatusViewModel;
import app.api.UserInfoUpdate;

import xyz.dorvazo.hby.base.BaseBindingActivity;
import xyz.dorvazo.hby.base.BaseBindingFragment;
import xyz.dorvazo.hby.ui.index.me.IncidentResultAct;
import xyz.dorvazo.hby.ui.index.me.JoinTenantAct;
import xyz.dorvazo.hby.ui.index.me.UpdateNicknameAct;
import xyz.dorvazo.hby.ui.index.me.UpdatePhoneAct;
import xyz.dorvazo.hby.vm.model.TokenModel;

public final class ResultDialogHandler extends Lambda implements Function2 {
    public final int kind;
    public final View view;
    /**
     * Holds a fragment or an activity depending on which constructor was used; the cast in each
     * branch decides the concrete type.
     */
    public final Object host;

    /**
     * Kinds 0 and 3 need this constructor, because they cast host to CompanyInfoFragment and
     * PersonalInfoFragment.
     */
    public ResultDialogHandler(View view, BaseBindingFragment host, int kind) {
        super(2);
        this.kind = kind;
        this.view = view;
        this.host = host;
    }

    /**
     * Kinds 1, 2, 4 and the phone default need this constructor, because handleResult casts host
     * to an activity.
     */
    public ResultDialogHandler(BaseBindingActivity host, View view, int kind) {
        super(2);
        this.kind = kind;
        this.host = host;
        this.view = view;
    }

    // Shows a success dialog for the screen selected by kind, or the error message otherwise.
    public final void handleResult(String message, Boolean success) {
        switch (this.kind) {
            case 1:
                // Comparing against TRUE treats a null flag as failure, so a null success shows
                // the message.
                if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                    IncidentResultAct incidentResultAct = (IncidentResultAct) this.host;
                    PopupManager.showCommonPopup(incidentResultAct, "你已成功提交处理结果", null, "确定", new DialogConfirmAction(this.view, incidentResultAct, 1), null, null, 484);
                } else {
                    // String.valueOf shows a null message as the text "null".
                    MessagePushHelper.showMessageIfForeground(this.view, String.valueOf(message));
                }
                return;
            case 2:
                if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                    JoinTenantAct joinTenantAct = (JoinTenantAct) this.host;
                    PopupManager.showCommonPopup(joinTenantAct, "已向企业申请，请等待反馈", null, "确定", new androidx.lifecycle.TargetLambda(joinTenantAct, 14), null, null, 484);
                } else {
                    MessagePushHelper.showMessageIfForeground(this.view, String.valueOf(message));
                }
                return;
            case 4:
                if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                    UpdateNicknameAct updateNicknameAct = (UpdateNicknameAct) this.host;
                    StatusViewModel statusViewModel = (StatusViewModel) updateNicknameAct.viewModel.getValue();
                    statusViewModel.getClass();
                    // The user-info refresh is launched before the popup, so it runs whether or
                    // not the dialog is confirmed.
                    CoroutineUtils.launch(statusViewModel, new UserInfoUpdate(statusViewModel, null, null));
                    PopupManager.showCommonPopup(updateNicknameAct, "昵称修改成功", null, "确定", new androidx.lifecycle.TargetLambda(updateNicknameAct, 16), null, null, 484);
                } else {
                    MessagePushHelper.showMessageIfForeground(this.view, String.valueOf(message));
                }
                return;
            default:
                if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                    UpdatePhoneAct updatePhoneAct = (UpdatePhoneAct) this.host;
                    PopupManager.showCommonPopup(updatePhoneAct, "更换手机号成功", null, "确定", new ReLoginAction(updatePhoneAct, 2), null, null, 484);
                } else {
                    MessagePushHelper.showMessageIfForeground(this.view, String.valueOf(message));
                }
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                String token;
                TokenModel tokenModel = (TokenModel) obj;
                String message = (String) obj2;
                if (tokenModel != null) {
                    token = tokenModel.getToken();
                } else {
                    token = null;
                }
                boolean failed = false;
                // Example: a null model gives a null token and an empty string gives length 0, and
                // both take the failure branch.
                if (token == null || token.length() == 0) {
                    failed = true;
                }
                if (failed) {
                    MessagePushHelper.showMessageIfForeground(this.view, "退出企业失败，请重试");
                } else {
                    // Reads the token a second time; it is non-empty here because the check above
                    // passed.
                    String token2 = tokenModel != null ? tokenModel.getToken() : null;
                    AppHelper.putAllToMmkv(new Pair("cacheUserToken", token2));
                    Object host = this.host;
                    FragmentActivity requireActivity = ((CompanyInfoFragment) host).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    PopupManager.showCommonPopup(requireActivity, "你已成功退出企业", null, "确定", null, null, null, 500);
                    // Launched in AppScopes.ioScope, not in the fragment's lifecycle scope; the
                    // 500 given to DelayedLaunchLambda runs before TenantLoadCoroutine starts.
                    BuildersKt.launch(AppScopes.ioScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedLaunchLambda(500L, new TenantLoadCoroutine((CompanyInfoFragment) host, null), null));
                }
                return unit;
            }
            case 3: {
                // Kind 3 only reports a failed image upload. It hides vUploading with GONE so
                // the spinner does not stay on screen.
                MessagePushHelper.showMessageIfForeground(this.view, "图片上传失败");
                BaseBindingFragment fragment = (PersonalInfoFragment) this.host;
                View uploading = ((ProfileBinding) fragment.getBinding()).vUploading;
                Intrinsics.checkNotNullExpressionValue(uploading, "binding.vUploading");
                uploading.setVisibility(View.GONE);
                return unit;
            }
            default: {
                // Reached by kinds 1, 2, 4 and any other value, which handleResult then sorts
                // further.
                Boolean success = (Boolean) obj;
                handleResult((String) obj2, success);
                return unit;
            }
        }
    }
}
