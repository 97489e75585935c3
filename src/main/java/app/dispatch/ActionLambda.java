/*
 * Turns one Function1 object into many small behaviours: the constructor fixes a case number and a
 * target object, and invoke switches on that number. Cases 7 to 18 forward to three helpers:
 * routeOnLaunch for launch routing, bindItem for list-row binding, and handleClick for throttled
 * click handlers that check form input and launch view-model coroutines. Cases 3, 5 and 9 are
 * handled inside invoke, and every other number reaches a shared download-notice path at its end.
 * Each branch casts target and the argument to the type it expects, so a case number paired with
 * the wrong target fails with a ClassCastException.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.api.TenantJoinRequest;
import app.api.DataViewModel;
import app.api.IncidentResultRequest;
import app.api.PasswordResetRequest;
import app.api.FormViewModel;
import app.api.IncidentViewModel;
import app.api.PhoneCodeViewModel;
import app.api.NicknameUpdateRequest;
import app.api.PasswordUpdateRequest;
import app.api.AppVersionLoader;
import app.api.StatusViewModel;
import app.coroutine.CoroutineUtils;
import app.list.ItemHolder;
import app.list.SetupLambda;
import app.listener.ClickHandler;
import app.actions.ClickLambda;
import app.profile.PasswordUpdateResultHandler;
import app.profile.PersonalInfoFragment;
import app.profile.ResultDialogHandler;
import app.push.util.CropEngine;
import app.push.util.MessagePushHelper;
import app.push.util.ResultCallback;
import app.push.util.SelectorUiStyle;
import app.storage.KvStore;
import app.toolkit.ActivityHelper;
import app.toolkit.AppLogger;
import app.toolkit.NetworkUtils;
import app.ui.callback.BindAccountCallback;
import app.util.AppHelper;
import app.util2.CoroutineUtilsKt;
import views.ViewUtilsKt;

import com.alibaba.sdk.android.push.CloudPushService;
import com.drake.brv.BindingAdapter;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.window.EasyWindow;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.collections.AbstractCollection;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import viewbinding.ActivityIncidentResultBinding;
import viewbinding.ActivityUpdateNicknameBinding;
import viewbinding.ActivityJoinTenantBinding;
import viewbinding.OrgCardBinding;
import viewbinding.UpdatePasswordBinding;

import xyz.dorvazo.hby.base.BaseResponse;
import xyz.dorvazo.hby.ui.SplashAct;
import xyz.dorvazo.hby.ui.auth.LoginAct;
import xyz.dorvazo.hby.ui.dialog.TenantSelectPopup;
import xyz.dorvazo.hby.ui.index.IndexAct;
import xyz.dorvazo.hby.ui.index.me.AboutAct;
import xyz.dorvazo.hby.ui.index.me.IncidentAct;
import xyz.dorvazo.hby.ui.index.me.IncidentResultAct;
import xyz.dorvazo.hby.ui.index.me.JoinTenantAct;
import xyz.dorvazo.hby.ui.index.me.UpdateNicknameAct;
import xyz.dorvazo.hby.ui.index.me.UpdatePasswordAct;
import xyz.dorvazo.hby.utils.view.CircleImageView;
import xyz.dorvazo.hby.vm.model.IncidentModel;
import xyz.dorvazo.hby.vm.model.MessageModel;
import xyz.dorvazo.hby.vm.model.TenantModel;
import xyz.dorvazo.hby.vm.model.UserModel;

/**
 * A single class covers many callback shapes by pairing a case number with the object it acts on.
 * Arity 1 is passed to Lambda because invoke takes exactly one argument.
 */
public final class ActionLambda extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke and in the helper it forwards to. It never changes after
     * construction, so one instance always takes the same path.
     */
    public final int caseId;
    /**
     * The object the chosen branch works on, such as an activity, fragment, adapter, popup,
     * collection or string. Only a cast in that branch checks its type.
     */
    public final Object target;

    public ActionLambda(Object target, int caseId) {
        super(1);
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Handles the click cases 11 to 15, 17 and 18. Case 18, like any other unlisted id, runs
     * the password branch under default.
     */
    public final void handleClick(View it) {
        // Held once so that every branch can pass the same companion when it shows a notice.
        MessagePushHelper.Companion companion = MessagePushHelper.Companion;
        Object target = this.target;
        // Cases 12, 13, 14 and 17 read form text from the target's binding. Where a case checks
        // that text, it does so before launching a request, so a rejected input only shows a
        // notice and starts no coroutine.
        switch (this.caseId) {
            case 11 -> {
                // A null view fails here, before the target is cast or used.
                Intrinsics.checkNotNullParameter(it, "$this$setThrottleClickListener");
                Pair[] extras = new Pair[1];
                // The id is boxed as it comes from the model. If it is null, no instanceof test
                // below matches and the Serializable check throws an IllegalArgumentException
                // whose message names type null.
                Integer incidentId = ((IncidentModel) target).getId();
                extras[0] = new Pair("incidentId", incidentId);
                // When no activity is current, the click does nothing and no error is raised.
                Activity activity = ActivityHelper.getCurrentActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, IncidentAct.class);
                    intent.setClass(activity, IncidentAct.class);
                    // Only one extra is built, so the type switch runs once. An Integer id such as
                    // 42 takes the first branch and is stored with putExtra(String, int).
                    Pair extra = extras[0];
                    String key = (String) extra.getFirst();
                    Object value = extra.getSecond();
                    if (value instanceof Integer) {
                        intent.putExtra(key, ((Number) value).intValue());
                    } else if (value instanceof Float) {
                        intent.putExtra(key, ((Number) value).floatValue());
                    } else if (value instanceof Double) {
                        intent.putExtra(key, ((Number) value).doubleValue());
                    } else if (value instanceof Long) {
                        intent.putExtra(key, ((Number) value).longValue());
                    } else if (value instanceof String) {
                        intent.putExtra(key, (String) value);
                    } else if (value instanceof Boolean) {
                        intent.putExtra(key, ((Boolean) value).booleanValue());
                    } else if (value instanceof Bundle) {
                        intent.putExtra(key, (Bundle) value);
                    } else if (value instanceof Parcelable) {
                        intent.putExtra(key, (Parcelable) value);
                    } else {
                        // Bundle and Parcelable are tested before Serializable, so a value that is
                        // both is stored through the more specific overload.
                        if (!(value instanceof Serializable)) {
                            String typeName = null;
                            if (value != null) {
                                typeName = value.getClass().getName();
                            }
                            String message = "Unsupported value type: " + typeName;
                            throw new IllegalArgumentException(message);
                        }
                        intent.putExtra(key, (Serializable) value);
                    }
                    // The incident screen is started from the current activity, not from the
                    // clicked view's context.
                    activity.startActivity(intent);
                }
            }
            case 12 -> {
                Intrinsics.checkNotNullParameter(it, "$this$setThrottleClickListener");
                AboutAct aboutAct = (AboutAct) target;
                // Reading the lazy view model here creates it on first click if nothing has
                // touched it yet.
                DataViewModel viewModel = (DataViewModel) aboutAct.viewModel.getValue();
                // Case 6 of SetupLambda, bound to this activity, is handed to the loader as its
                // second argument.
                SetupLambda setupLambda = new SetupLambda(aboutAct, 6);
                viewModel.getClass();
                // The version load runs as a coroutine tied to the view model, so this click only
                // starts it and does not wait for a result.
                CoroutineUtils.launch(viewModel, new AppVersionLoader(viewModel, setupLambda, null));
            }
            case 13 -> {
                Intrinsics.checkNotNullParameter(it, "$this$setThrottleClickListener");
                IncidentResultAct incidentResultAct = (IncidentResultAct) target;
                // Both the view model and the incident id are lazy values that the activity owns.
                IncidentViewModel viewModel = (IncidentViewModel) incidentResultAct.incidentViewModel.getValue();
                // The id is read as an int and then widened to long for IncidentResultRequest.
                long incidentId = ((Number) incidentResultAct.incidentId.getValue()).intValue();
                String result = ViewUtilsKt.getTextValue(((ActivityIncidentResultBinding) incidentResultAct.getBinding()).edtResult);
                // The clicked view and variant 1 are passed to the handler the request receives.
                ResultDialogHandler resultDialogHandler = new ResultDialogHandler(incidentResultAct, it, 1);
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(result, "result");
                // Only text of length zero is rejected here, and the request is not sent in that
                // case.
                boolean isEmpty = result.length() == 0;
                if (isEmpty) {
                    MessagePushHelper.showMessageIfForeground(companion, "不能为空");
                } else {
                    // The request carries the handler, the widened id and the entered text, in
                    // that order.
                    CoroutineUtils.launch(viewModel, new IncidentResultRequest(resultDialogHandler, incidentId, result, null));
                }
            }
            case 14 -> {
                Intrinsics.checkNotNullParameter(it, "$this$setThrottleClickListener");
                JoinTenantAct joinTenantAct = (JoinTenantAct) target;
                FormViewModel viewModel = (FormViewModel) joinTenantAct.joinViewModel.getValue();
                // Both fields are read before any check, so the code can report on them in a fixed
                // order.
                String comNumber = ViewUtilsKt.getTextValue(((ActivityJoinTenantBinding) joinTenantAct.getBinding()).edtTenantId);
                String name = ViewUtilsKt.getTextValue(((ActivityJoinTenantBinding) joinTenantAct.getBinding()).edtNickname);
                ResultDialogHandler resultDialogHandler = new ResultDialogHandler(joinTenantAct, it, 2);
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(comNumber, "comNumber");
                Intrinsics.checkNotNullParameter(name, "name");
                String message = null;
                // The tenant number is checked first. With both fields empty, only the
                // tenant-number notice appears and the name is never checked.
                boolean isComNumberEmpty = comNumber.length() == 0;
                if (isComNumberEmpty) {
                    message = "请输入企业号";
                } else {
                    boolean isNameEmpty = name.length() == 0;
                    if (isNameEmpty) {
                        message = "请输入你的姓名";
                    } else {
                        // The request is launched only when both strings are non-empty. The
                        // message then stays null, so the notice below is skipped.
                        CoroutineUtils.launch(viewModel, new TenantJoinRequest(resultDialogHandler, comNumber, name, null));
                    }
                }

                // One notice at most is shown for each click, whichever check failed first.
                if (message != null) {
                    MessagePushHelper.showMessageIfForeground(companion, message);
                }
            }
            case 15 -> {
                Intrinsics.checkNotNullParameter(it, "$this$setThrottleClickListener");
                PersonalInfoFragment fragment = (PersonalInfoFragment) target;
                // requireActivity throws if the fragment is not attached, so this branch needs an
                // attached fragment.
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Holds the fragment and the clicked view. Variant 7 runs once the picker returns
                // through the ResultCallback below.
                ClickLambda clickLambda = new ClickLambda(7, fragment, it);
                PictureSelectionModel openGallery = PictureSelector.create((Context) requireActivity)
                        .openGallery(SelectMimeType.ofImage());
                // Mode 1 together with isDirectReturnSingle(true) returns as soon as one image is
                // picked, without a confirm step.
                openGallery.setSelectionMode(1);
                // Separate MessagePushHelper instances act as the image-loading engine and the
                // compression engine.
                PictureSelectionModel imageEngine = openGallery.setImageEngine(new MessagePushHelper());
                imageEngine.setCompressEngine(new MessagePushHelper());
                PictureSelectionModel pageSyncAlbumCount = imageEngine.isPageSyncAlbumCount(true);
                pageSyncAlbumCount.isDirectReturnSingle(true);
                pageSyncAlbumCount.setSelectorUIStyle(new SelectorUiStyle());
                PictureSelectionModel isPreviewImage = pageSyncAlbumCount.isPreviewImage(false);
                // Camera capture is offered in the grid, full-screen preview of a tapped image is
                // turned off, and a crop engine runs on the picked image.
                isPreviewImage.isDisplayCamera(true);
                isPreviewImage.setCropEngine(new CropEngine());
                // forResult opens the picker. The picked media is delivered later to
                // ResultCallback variant 2, which wraps the ClickLambda built above.
                isPreviewImage.forResult(new ResultCallback(2, clickLambda));
            }
            case 17 -> {
                Intrinsics.checkNotNullParameter(it, "$this$setThrottleClickListener");
                UpdateNicknameAct updateNicknameAct = (UpdateNicknameAct) target;
                StatusViewModel viewModel = (StatusViewModel) updateNicknameAct.viewModel.getValue();
                String nickname = ViewUtilsKt.getTextValue(((ActivityUpdateNicknameBinding) updateNicknameAct.getBinding()).edtNickname);
                // Variant 4 of the handler serves the nickname screen.
                ResultDialogHandler resultDialogHandler = new ResultDialogHandler(updateNicknameAct, it, 4);
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(nickname, "nickname");
                // No length or emptiness check is made here, so the text is sent as read from the
                // field.
                CoroutineUtils.launch(viewModel, new NicknameUpdateRequest(resultDialogHandler, nickname, null));
            }
            default -> {
                Intrinsics.checkNotNullParameter(it, "$this$setThrottleClickListener");
                UpdatePasswordAct updatePasswordAct = (UpdatePasswordAct) target;
                // The type field picks between the reset flow and the change flow. The phone and
                // captcha fields are read only after this choice.
                int type = updatePasswordAct.updatePasswordType;
                Lazy viewModelLazy = updatePasswordAct.viewModel;
                // Type 1 needs both phone and captcha and sends PasswordResetRequest. Any other type
                // needs only the captcha and sends PasswordUpdateRequest. If a required value is null,
                // the click does nothing and shows no message.
                if (type == 1) {
                    boolean hasCredentials = updatePasswordAct.phone != null && updatePasswordAct.captcha != null;
                    if (hasCredentials) {
                        // The lazy view model is touched only after the required values are
                        // present, so a click without them does not create it.
                        PhoneCodeViewModel phoneCodeViewModel = (PhoneCodeViewModel) viewModelLazy.getValue();
                        String phone = updatePasswordAct.phone;
                        Intrinsics.checkNotNull(phone);
                        String captcha = updatePasswordAct.captcha;
                        Intrinsics.checkNotNull(captcha);
                        String password = ViewUtilsKt.getTextValue(((UpdatePasswordBinding) updatePasswordAct.getBinding()).edtPassword);
                        String passwordAgain = ViewUtilsKt.getTextValue(((UpdatePasswordBinding) updatePasswordAct.getBinding()).edtPasswordAgain);
                        PasswordUpdateResultHandler resultHandler = new PasswordUpdateResultHandler(updatePasswordAct, 0);
                        phoneCodeViewModel.getClass();
                        Intrinsics.checkNotNullParameter(password, "password");
                        Intrinsics.checkNotNullParameter(passwordAgain, "passwordAgain");
                        // Bounds are inclusive: 6 and 20 characters pass, while 5 or 21 are
                        // rejected. Length is checked before the match, so a short mismatched pair
                        // shows only the length notice.
                        if (password.length() >= 6 && password.length() <= 20) {
                            // Compares the two fields by content. A single differing character
                            // blocks the request.
                            if (Intrinsics.areEqual(password, passwordAgain)) {
                                // Sends phone, captcha and the new password, with result handler
                                // variant 0.
                                CoroutineUtils.launch(phoneCodeViewModel, new PasswordResetRequest(resultHandler, phone, captcha, password, null));
                            } else {
                                MessagePushHelper.showMessageIfForeground(companion, "两次输入密码不一致，请重新输入");
                            }
                        } else {
                            MessagePushHelper.showMessageIfForeground(companion, "密码长度必须为6-20位之间");
                        }
                    }
                } else {
                    boolean hasCaptcha = updatePasswordAct.captcha != null;
                    if (hasCaptcha) {
                        PhoneCodeViewModel phoneCodeViewModel = (PhoneCodeViewModel) viewModelLazy.getValue();
                        String code = updatePasswordAct.captcha;
                        Intrinsics.checkNotNull(code);
                        String password = ViewUtilsKt.getTextValue(((UpdatePasswordBinding) updatePasswordAct.getBinding()).edtPassword);
                        String passwordAgain = ViewUtilsKt.getTextValue(((UpdatePasswordBinding) updatePasswordAct.getBinding()).edtPasswordAgain);
                        // Variant 1 of the result handler belongs to the captcha-only change flow,
                        // and variant 0 to the reset flow above.
                        PasswordUpdateResultHandler resultHandler = new PasswordUpdateResultHandler(updatePasswordAct, 1);
                        phoneCodeViewModel.getClass();
                        Intrinsics.checkNotNullParameter(password, "password");
                        Intrinsics.checkNotNullParameter(passwordAgain, "passwordAgain");
                        int length = password.length();
                        if (length >= 6 && password.length() <= 20) {
                            if (Intrinsics.areEqual(password, passwordAgain)) {
                                // The captcha-only path sends no phone number.
                                CoroutineUtils.launch(phoneCodeViewModel, new PasswordUpdateRequest(resultHandler, code, password, null));
                            } else {
                                MessagePushHelper.showMessageIfForeground(companion, "两次输入密码不一致，请重新输入");
                            }
                        } else {
                            MessagePushHelper.showMessageIfForeground(companion, "密码长度必须为6-20位之间");
                        }
                    }
                }
            }
        }
    }

    public final void bindItem(ItemHolder holder) {
        Object target = this.target;
        switch (caseId) {
            case 10 -> {
                Intrinsics.checkNotNullParameter(holder, "$this$onBind");
                // The row's data is cast to TenantModel, so this case only suits an adapter whose
                // items are tenants.
                TenantModel tenantModel = (TenantModel) holder.getData();
                OrgCardBinding bind = OrgCardBinding.bind(holder.itemView);
                CircleImageView ivOrgLogo = (CircleImageView) bind.ivOrgLogo;
                Intrinsics.checkNotNullExpressionValue(ivOrgLogo, "itemBinding.ivOrgLogo");
                AppHelper.loadCircleImage(ivOrgLogo, tenantModel.getLogo());
                ((AppCompatTextView) bind.tvOrgName).setText(tenantModel.getName());
                ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) bind.layoutContent;
                boolean isCurrentTenant = false;
                // Reads a shared current-user value. When no user is set, every row is treated as
                // not current.
                UserModel currentUser = CoroutineUtilsKt.currentUser;
                if (currentUser != null) {
                    TenantModel currentTenant = currentUser.getCurrentTenant();
                    // A row is highlighted only when the current user has a current tenant whose
                    // id equals this row's id.
                    if (currentTenant != null && currentTenant.getId() == tenantModel.getId()) {
                        isCurrentTenant = true;
                    }
                }
                ShapeDrawableBuilder shapeDrawableBuilder = shapeLinearLayout.getShapeDrawableBuilder();
                // The current tenant's card gets the grey fill and every other card the white
                // fill. This is recomputed on each bind, so recycled rows do not keep an old
                // highlight.
                shapeDrawableBuilder.setSolidColor(MessagePushHelper.getResourceColor(isCurrentTenant ? R.color.color_f6f6f6 : R.color.white));
                // Gradient colours are cleared so that the solid fill set above is the one that
                // shows.
                shapeDrawableBuilder.clearSolidGradientColors();
                // The builder's changes reach the view only when they are applied here.
                shapeDrawableBuilder.intoBackground();
                // The listener is replaced on each bind, so it always refers to the tenant now
                // shown in this row.
                holder.itemView.setOnClickListener(new ClickHandler(tenantModel, 2, holder, (TenantSelectPopup) target));
            }
            default -> {
                Intrinsics.checkNotNullParameter(holder, "$this$onBind");
                // The data is cast to MessageModel for the message rows that invoke case 16 binds
                // through this default branch.
                MessageModel messageModel = (MessageModel) holder.getData();
                View itemView = holder.itemView;
                // id of the view being looked up, reported if it is missing
                int missingId = R.id.ivNotice;
                // Views are looked up in a fixed order. Each successful lookup moves missingId to
                // the next id, so the exception names the first view that is absent.
                if ((AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivNotice) != null) {
                    missingId = R.id.ivNoticeRedDot;
                    View ivNoticeRedDot = (CircleImageView) ViewBindings.findChildViewById(itemView, R.id.ivNoticeRedDot);
                    if (ivNoticeRedDot != null) {
                        missingId = R.id.tvGmtCreate;
                        TextView tvGmtCreate = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tvGmtCreate);
                        if (tvGmtCreate != null) {
                            missingId = R.id.tvNoticeContent;
                            TextView tvNoticeContent = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tvNoticeContent);
                            if (tvNoticeContent != null) {
                                missingId = R.id.tvNoticeTitle;
                                TextView tvNoticeTitle = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tvNoticeTitle);
                                if (tvNoticeTitle != null) {
                                    // The root cast requires the item layout's root to be a
                                    // ShapeConstraintLayout.
                                    ShapeConstraintLayout root = (ShapeConstraintLayout) itemView;
                                    tvNoticeTitle.setText(messageModel.getTitle());
                                    String date = messageModel.getGmtCreate();
                                    // A null creation time clears the text instead of being passed
                                    // to dropLast.
                                    tvGmtCreate.setText(date != null ? StringsKt.dropLast(date, 3) : null);
                                    tvNoticeContent.setText(messageModel.getContent());
                                    tvNoticeContent.setText(messageModel.getContent());
                                    // The red dot shows only when the
                                    // check of isRead against "FALSE" holds, so a null or any
                                    // other value hides it.
                                    ivNoticeRedDot.setVisibility(!Intrinsics.areEqual(messageModel.isRead(), "FALSE") ? View.GONE : View.VISIBLE);
                                    // The adapter target and the holder are passed so that the
                                    // click handler can act on this row.
                                    holder.itemView.setOnClickListener(new ClickHandler(messageModel, (BindingAdapter) target, holder, 6));
                                    // Returning here skips the missing-view exception below.
                                    return;
                                }
                            }
                        }
                    }
                }
                // This line is reached only when one of the lookups returned null.
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    public final void routeOnLaunch() {
        Object target = this.target;
        switch (caseId) {

            case 7 -> {
                // While the app is in the foreground nothing is started.
                if (!MessagePushHelper.isAppForeground) {
                    Activity activity = (AppCompatActivity) target;
                    Class<?> activityClass = activity.getClass();
                    // With CLEAR_TOP and SINGLE_TOP, an instance of the same activity class
                    // already in the task is brought to the front and any activities above it are
                    // cleared. An existing instance is reused rather than stacked again.
                    Number flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                    Intent intent = new Intent(activity, activityClass);
                    if (flags != null) {
                        intent.setFlags(flags.intValue());
                    }
                    // Starts the target's own class again, so this case only re-fronts the screen
                    // it was built with.
                    activity.startActivity(intent);
                }
            }
            default -> {
                // Without network the splash stays open and is not finished. The notice appears
                // only while the app is in the foreground, so otherwise nothing visible happens.
                if (!NetworkUtils.isNetworkAvailable()) {
                    SplashAct splashAct = (SplashAct) target;
                    Intrinsics.checkNotNullParameter(splashAct, "<this>");
                    if (MessagePushHelper.isAppForeground) {
                        MessagePushHelper.showMessage("当前网络不可用，请稍有重试!", splashAct, 1);
                    }
                } else {
                    // The cached token is read from the key-value store under the key
                    // cacheUserToken.
                    String cacheToken = (String) AppHelper.decodeFromMmkv(KvStore.mmkv, String.class, "cacheUserToken");
                    // A null cached token goes to LoginAct. A non-null one goes to IndexAct only
                    // when it is not blank.
                    Class<?> cls = (cacheToken != null && !StringsKt.isBlank(cacheToken)) ? IndexAct.class : LoginAct.class;
                    // The chosen screen is started through the helper with no extras, not from the
                    // splash activity directly.
                    ActivityHelper.startActivityWithExtras(cls, null, 14);
                    Activity activity = (SplashAct) target;
                    // Zero for both animations turns off the transition between splash and the
                    // next screen.
                    activity.overridePendingTransition(0, 0);
                    // Finishing removes the splash from the back stack, so Back does not return to
                    // it.
                    activity.finish();
                }
            }
        }
    }

    /**
     * Cases not listed here, such as 19 and above or negative ids, fall through to the download
     * notice at the end. That path needs a String argument and an EasyWindow target.
     */
    @Override
    public final Object invoke(Object arg) {
        // Every branch except 3 and 5 returns Unit.
        Unit unit = Unit.INSTANCE;
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 3 -> {
                // Returns a placeholder when the element is the collection itself, so a collection
                // that contains itself does not recurse while building its text.
                return arg == ((AbstractCollection) target) ? "(this Collection)" : String.valueOf(arg);
            }
            case 5 -> {
                IntRange range = (IntRange) arg;
                Intrinsics.checkNotNullParameter(range, "it");
                // Both ends of the range are inclusive. A range of 1..3 on "abcde" gives "bcd".
                return StringsKt.substring((CharSequence) target, range);
            }
            case 7 -> {
                ((Number) arg).longValue();
                routeOnLaunch();
                return unit;
            }
            case 8 -> {
                ((Number) arg).longValue();
                routeOnLaunch();
                return unit;
            }
            case 9 -> {
                BaseResponse baseResponse = (BaseResponse) arg;
                boolean success = false;
                // Only code 200 counts as success. A null response counts as failure.
                if (baseResponse != null && baseResponse.getCode() == 200) {
                    success = true;
                }
                LoginAct loginAct = (LoginAct) target;
                if (!success) {
                    // A null response or a null desc is turned into the text "null" by
                    // String.valueOf and shown as such.
                    MessagePushHelper.showMessageIfForeground(loginAct, String.valueOf(baseResponse != null ? baseResponse.getDesc() : null));
                } else {
                    loginAct.getClass();
                    // The push service account is bound to the current user's id. When the user or
                    // its id is null, the binding is skipped silently.
                    CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
                    UserModel currentUser = CoroutineUtilsKt.currentUser;
                    if (currentUser != null) {
                        String id = currentUser.getId();
                        if (id != null) {
                            // The callback is given the login activity for whatever follows the
                            // binding.
                            cloudPushService.bindAccount(id, new BindAccountCallback(loginAct));
                        }
                    }
                }
                return unit;
            }
            case 10 -> {
                // Case 10 binds tenant cards, while case 16 below reaches the message-row branch
                // of the same helper.
                bindItem((ItemHolder) arg);
                return unit;
            }
            case 11 -> {
                handleClick((View) arg);
                return unit;
            }
            case 12 -> {
                handleClick((View) arg);
                return unit;
            }
            case 13 -> {
                handleClick((View) arg);
                return unit;
            }
            case 14 -> {
                handleClick((View) arg);
                return unit;
            }
            case 15 -> {
                handleClick((View) arg);
                return unit;
            }
            case 16 -> {
                // bindItem has no case 16, so this binds message rows through its default branch.
                bindItem((ItemHolder) arg);
                return unit;
            }
            case 17 -> {
                handleClick((View) arg);
                return unit;
            }
            case 18 -> {
                // handleClick has no case 18, so this runs its password branch.
                handleClick((View) arg);
                return unit;
            }

        }
        // Cases 0, 1, 2, 4 and 6 also land here. The cast makes a non-String argument fail before
        // the log is written, and the value is not used otherwise.
        String it = (String) arg;
        // Writes an onPrepare entry at level 3 with the caller's location before the notice is
        // shown.
        AppLogger.writeLog(3, "onPrepare", AppLogger.TAG, AppLogger.callerLocation(), false);
        // The notice goes through the EasyWindow target, which must be of that type for this path.
        MessagePushHelper.showMessageIfForeground((EasyWindow) target, "后台下载中，详情请查看状态栏");
        return unit;
    }
}
