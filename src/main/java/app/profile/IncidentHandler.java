/*
 * Serves several roles on the incident screen through one Kotlin one-argument function, chosen by
 * kind: invoke casts its argument to a response, a list item holder or a clicked view and routes
 * it. Responses of kinds 0 and 1 store the boot and join reject-reason lists on the activity, and
 * the reject clicks later read those lists. Kind 3 renders a whole incident into the activity's
 * binding, including which action buttons show. Those buttons depend on the shared
 * CoroutineUtilsKt.currentUser and its permission codes, read again on every render. The click
 * kinds start boot or join requests, or open a reject-reason popup kept in the static PopupManager
 * slot.
 */
package app.profile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.SharedLambda;
import androidx.recyclerview.widget.RecyclerView;

import app.api.EmptyViewModel;
import app.api.IncidentBootRequest;
import app.api.IncidentViewModel;
import app.api.IncidentJoinRequest;
import app.context.ContextOperation;
import app.list.ItemHolder;
import app.list.SetupLambda;
import app.push.util.MessagePushHelper;
import app.util.AppHelper;
import app.util2.CoroutineUtilsKt;
import app.util2.ViewUtils;

import kotlin.Unit;

import com.hby.hby.R;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.core.PopupInfo;
import utils.DensityUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.coroutine.CoroutineUtils;
import kotlin.text.StringsKt;
import upload.PopupManager;
import androidx.viewbinding.ViewBindings;
import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import viewbinding.ActivityIncidentBinding;

import java.util.Collection;
import java.util.List;

import xyz.dorvazo.hby.base.BaseResponse;
import xyz.dorvazo.hby.ui.dialog.RejectReasonPopup;
import xyz.dorvazo.hby.ui.index.me.IncidentAct;
import xyz.dorvazo.hby.vm.model.IncidentModel;
import xyz.dorvazo.hby.vm.model.TenantUserModel;
import xyz.dorvazo.hby.vm.model.UploadedFileModel;
import xyz.dorvazo.hby.vm.model.UserModel;

/* Lambdas of the incident screen: responses (0, 1, 3), image item binding (2) and clicks (4 and up). */
public final class IncidentHandler extends Lambda implements Function1 {
    /**
     * Final, so one instance always runs a single role. Kinds 0, 1 and 3 feed onResponse, kind 2
     * binds an image item, and 4 and above go to onClick.
     */
    public final int kind;
    /**
     * The screen whose fields, binding and view models every branch reads or writes; onResponse
     * also assigns its reject-reason lists.
     */
    public final IncidentAct activity;

    /**
     * The kind picks the branch run by invoke, onClick and onResponse. The super argument 1 is the
     * arity.
     */
    public IncidentHandler(IncidentAct activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Kinds 4 and 6 start requests for the same incidentId, with callback variants 0 and 2. Kind 5
     * and the default kind show the reject-reason popup: kind 5 reads rejectBootReasons and the default
     * reads rejectJoinReasons. Those two lists are filled by onResponse kinds 0 and 1, so a click before
     * those responses arrive only shows the message.
     */
    public final void onClick(View view) {
        int kind = this.kind;
        IncidentAct act = this.activity;
        switch (kind) {
            case 4: {
                // Throws if the view is null, before any request starts.
                Intrinsics.checkNotNullParameter(view, "$this$setThrottleClickListener");
                IncidentViewModel incidentViewModel = act.getIncidentViewModel();
                int incidentId = act.incidentId;
                // Callback variant 0 gets the activity and the clicked view. The join click builds
                // variant 2 the same way.
                IncidentActionCallback callback = new IncidentActionCallback(act, view, 0);
                // getClass is called only as a null check: a null view model throws here rather
                // than inside launch.
                incidentViewModel.getClass();
                // The boot request carries the incidentId read at click time and the callback; its
                // third argument is null.
                CoroutineUtils.launch(incidentViewModel, new IncidentBootRequest(incidentId, callback, null));
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(view, "$this$setThrottleClickListener");
                Collection reasons = act.rejectBootReasons;
                // A null list and an empty list both end in the message, so a popup is never built
                // with no reasons.
                if (reasons == null || reasons.isEmpty()) {
                    MessagePushHelper.showMessageIfForeground(view, "未获取到拒绝原因数据");
                } else {
                    List reasonList = act.rejectBootReasons;
                    // Throws if the field became null between the check and this read; otherwise
                    // it is the list just checked.
                    Intrinsics.checkNotNull(reasonList);
                    // Variant 0 goes with the boot reasons; the default branch passes 1 with the
                    // join reasons.
                    RejectReasonCallback callback = new RejectReasonCallback(act, view, 0);
                    // PopupManager.rejectReasonPopup is one static slot shared by both reject
                    // clicks. The popup left there by an earlier click of either kind is dismissed
                    // first, so this code keeps at most one reject popup on screen.
                    BottomPopupView previousPopup = PopupManager.rejectReasonPopup;
                    if (previousPopup != null) {
                        previousPopup.dismiss();
                    }
                    PopupInfo config = new PopupInfo();
                    // Touches outside the popup do not dismiss it.
                    config.isDismissOnTouchOutside = false;
                    RejectReasonPopup popup = new RejectReasonPopup(act, reasonList, callback);
                    // The config is attached before show, so show uses it.
                    popup.popupInfo = config;
                    popup.show();
                    // Stored after show so that the next reject click, of either kind, can dismiss
                    // this popup.
                    PopupManager.rejectReasonPopup = popup;
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(view, "$this$setThrottleClickListener");
                // The join request goes through the view model from eventViewModel.getValue(), not
                // the incident view model that the boot click uses.
                EmptyViewModel emptyViewModel = (EmptyViewModel) act.eventViewModel.getValue();
                int incidentId = act.incidentId;
                IncidentActionCallback callback = new IncidentActionCallback(act, view, 2);
                // Only a null check, as in the boot branch.
                emptyViewModel.getClass();
                // As with boot, the incidentId read now and callback variant 2 go into the join
                // request; its third argument is null.
                CoroutineUtils.launch(emptyViewModel, new IncidentJoinRequest(incidentId, callback, null));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "$this$setThrottleClickListener");
                // Same flow as kind 5, but over rejectJoinReasons, which onResponse kind 1 fills.
                Collection reasons = act.rejectJoinReasons;
                if (reasons == null || reasons.isEmpty()) {
                    MessagePushHelper.showMessageIfForeground(view, "未获取到拒绝原因数据");
                } else {
                    List reasonList = act.rejectJoinReasons;
                    Intrinsics.checkNotNull(reasonList);
                    // Variant 1 goes with the join reasons.
                    RejectReasonCallback callback = new RejectReasonCallback(act, view, 1);
                    BottomPopupView previousPopup = PopupManager.rejectReasonPopup;
                    if (previousPopup != null) {
                        previousPopup.dismiss();
                    }
                    PopupInfo config = new PopupInfo();
                    config.isDismissOnTouchOutside = false;
                    RejectReasonPopup popup = new RejectReasonPopup(act, reasonList, callback);
                    popup.popupInfo = config;
                    popup.show();
                    PopupManager.rejectReasonPopup = popup;
                }
                return;
            }
        }
    }

    /**
     * Kinds 0 and 1 only store the response data; any other kind renders the incident. invoke
     * calls this method only for kinds 0, 1 and 3, so the render branch runs for kind 3.
     */
    public final void onResponse(BaseResponse response) {
        int kind = this.kind;
        IncidentAct act = this.activity;
        switch (kind) {
            case 0:
                // The cast does not check the elements. Null data sets the field to null, so a
                // later boot-reject click shows the message instead of a popup.
                act.rejectBootReasons = (List) response.getData();
                return;
            case 1:
                // Same for the join reasons, which the default click kind reads.
                act.rejectJoinReasons = (List) response.getData();
                return;
            default: {
                // The data may be null. Each field read below checks it first and becomes null,
                // and the status block is then skipped.
                IncidentModel incidentModel = (IncidentModel) response.getData();
                String eventStatus = null;
                if (incidentModel != null) {
                    eventStatus = incidentModel.getEventStatus();
                }
                // Guards the string switch, which throws on a null status. The text rows below are
                // filled either way.
                if (eventStatus != null) {
                    // The status string decides which action buttons are visible. ING shows the
                    // action layout with the boot and reject-boot actions. BOOT depends on the
                    // last reply status. FINISH hides the layout. Any other status, or a null one,
                    // leaves visibility as it was.
                    // Each action button shows only with its permission code in permCodeList.
                    boolean allowed = false;
                    switch (eventStatus) {
                        case "ING": {
                            IncidentAct.incidentBinding(act).llBottom.setVisibility(View.VISIBLE);
                            // currentUser is shared static state. A missing user or a missing
                            // permission list hides the button, just as a missing code does. For
                            // example, permCodeList ["BOOT"] shows tvBoot and hides tvRejectBoot.
                            UserModel user = CoroutineUtilsKt.currentUser;
                            allowed = false;
                            if (user != null) {
                                List<String> permCodeList = user.getPermCodeList();
                                if (permCodeList != null) {
                                    allowed = permCodeList.contains("BOOT");
                                }
                            }
                            ((ActivityIncidentBinding) act.getBinding()).tvBoot.setVisibility(allowed ? View.VISIBLE : View.GONE);
                            // Read again for the second permission, with the flag reset to false
                            // first.
                            UserModel user2 = CoroutineUtilsKt.currentUser;
                            allowed = false;
                            if (user2 != null) {
                                List<String> permCodeList = user2.getPermCodeList();
                                if (permCodeList != null) {
                                    allowed = permCodeList.contains("REJECT_BOOT");
                                }
                            }
                            ((ActivityIncidentBinding) act.getBinding()).tvRejectBoot.setVisibility(allowed ? View.VISIBLE : View.GONE);
                            break;
                        }
                        case "BOOT": {
                            // The data is non-null here, since eventStatus was read from it.
                            String lastReplyStatus = ((IncidentModel) response.getData()).getLastReplyStatus();
                            // The bar is shown first and then hidden again after a rejection, so
                            // "REJECT" or "REJECT_BOOT" leaves it GONE. After "BOOT" or "JOIN"
                            // only the finish button can show. Any other value, null included,
                            // falls to the join and reject-join buttons.
                            IncidentAct.incidentBinding(act).llBottom.setVisibility(View.VISIBLE);
                            if ("REJECT".equals(lastReplyStatus) || "REJECT_BOOT".equals(lastReplyStatus)) {
                                IncidentAct.incidentBinding(act).llBottom.setVisibility(View.GONE);
                            } else if ("BOOT".equals(lastReplyStatus) || "JOIN".equals(lastReplyStatus)) {
                                // The FINISH code alone decides tvFinish; the four boot and join
                                // buttons are then hidden.
                                UserModel user = CoroutineUtilsKt.currentUser;
                                allowed = false;
                                if (user != null) {
                                    List<String> permCodeList = user.getPermCodeList();
                                    if (permCodeList != null) {
                                        allowed = permCodeList.contains("FINISH");
                                    }
                                }
                                IncidentAct.incidentBinding(act).tvFinish.setVisibility(allowed ? View.VISIBLE : View.GONE);
                                ((ActivityIncidentBinding) act.getBinding()).tvBoot.setVisibility(View.GONE);
                                ((ActivityIncidentBinding) act.getBinding()).tvRejectBoot.setVisibility(View.GONE);
                                ((ActivityIncidentBinding) act.getBinding()).tvJoin.setVisibility(View.GONE);
                                ((ActivityIncidentBinding) act.getBinding()).tvRejectJoin.setVisibility(View.GONE);
                            } else {
                                // For example, permCodeList ["JOIN"] makes tvJoin visible and
                                // tvRejectJoin hidden, with tvBoot and tvRejectBoot hidden too.
                                UserModel user = CoroutineUtilsKt.currentUser;
                                allowed = false;
                                if (user != null) {
                                    List<String> permCodeList = user.getPermCodeList();
                                    if (permCodeList != null) {
                                        allowed = permCodeList.contains("JOIN");
                                    }
                                }
                                // The ING buttons of an earlier render are hidden.
                                ((ActivityIncidentBinding) act.getBinding()).tvBoot.setVisibility(View.GONE);
                                ((ActivityIncidentBinding) act.getBinding()).tvRejectBoot.setVisibility(View.GONE);
                                IncidentAct.incidentBinding(act).tvJoin.setVisibility(allowed ? View.VISIBLE : View.GONE);
                                UserModel user2 = CoroutineUtilsKt.currentUser;
                                allowed = false;
                                if (user2 != null) {
                                    List<String> permCodeList = user2.getPermCodeList();
                                    if (permCodeList != null) {
                                        allowed = permCodeList.contains("REJECT");
                                    }
                                }
                                ((ActivityIncidentBinding) act.getBinding()).tvRejectJoin.setVisibility(allowed ? View.VISIBLE : View.GONE);
                            }
                            break;
                        }
                        // Hides the whole bar; the buttons inside keep whatever visibility they
                        // had.
                        case "FINISH":
                            IncidentAct.incidentBinding(act).llBottom.setVisibility(View.GONE);
                            break;
                    }
                }
                // Each labelled row below passes two color resources, a fixed label and the value,
                // possibly null, to buildColoredText.
                TextView warnNameView = IncidentAct.incidentBinding(act).tvWarnName;
                // Null data gives a null value rather than a throw.
                String warnName = ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getWarnName() : null;
                warnNameView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "预警类型：", warnName));
                TextView locationView = ((ActivityIncidentBinding) act.getBinding()).tvLocationName;
                String locationName = ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getLocationName() : null;
                locationView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "方位：", locationName));
                TextView eventNameView = ((ActivityIncidentBinding) act.getBinding()).tvEventName;
                String eventName = ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getEventName() : null;
                eventNameView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "事件类型：", eventName));
                TextView descriView = ((ActivityIncidentBinding) act.getBinding()).tvDescri;
                // Throws if the binding field is null; the string only names the check in the
                // error.
                Intrinsics.checkNotNullExpressionValue(descriView, "invoke$lambda$10");
                String descri = ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getDescri() : null;
                // isBlank is true for an empty or whitespace-only string, so "  " hides the row
                // just as null does.
                if (descri == null || StringsKt.isBlank(descri)) {
                    descriView.setVisibility(View.GONE);
                } else {
                    descriView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "补充描述：", ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getDescri() : null));
                    descriView.setVisibility(View.VISIBLE);
                }
                TextView endingView = ((ActivityIncidentBinding) act.getBinding()).tvEndingDes;
                // Same null check as the description view.
                Intrinsics.checkNotNullExpressionValue(endingView, "invoke$lambda$11");
                String ending = ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getEnding() : null;
                // The ending row follows the same blank rule as the description row.
                if (ending == null || StringsKt.isBlank(ending)) {
                    endingView.setVisibility(View.GONE);
                } else {
                    endingView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "处理结果：", ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getEnding() : null));
                    endingView.setVisibility(View.VISIBLE);
                }
                TextView gmtCreateView = ((ActivityIncidentBinding) act.getBinding()).tvGmtCreate;
                String gmtCreate = ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getGmtCreate() : null;
                if (gmtCreate != null) {
                    // Removes the last three characters, so "10:20:30" becomes "10:20". A string
                    // of three or fewer characters becomes empty.
                    gmtCreate = StringsKt.dropLast(gmtCreate, 3);
                }
                gmtCreateView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "发起时间：", gmtCreate));
                TextView eventStatusView = ((ActivityIncidentBinding) act.getBinding()).tvEventStatusDesc;
                String eventStatusDesc = ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getEventStatusDesc() : null;
                eventStatusView.setText(eventStatusDesc);
                // Only an exact match of the status description selects the grey style. Any other
                // value, null included, gets the orange one.
                if (Intrinsics.areEqual(((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getEventStatusDesc() : null, "已完结")) {
                    ShapeDrawableBuilder shapeDrawableBuilder = ((ActivityIncidentBinding) act.getBinding()).tvEventStatusDesc.getShapeDrawableBuilder();
                    shapeDrawableBuilder.setSolidColor(MessagePushHelper.getResourceColor(R.color.color_f5f5f5));
                    // Drops any gradient colors, then intoBackground applies the builder to the
                    // view's background.
                    shapeDrawableBuilder.clearSolidGradientColors();
                    shapeDrawableBuilder.intoBackground();
                    ((ActivityIncidentBinding) act.getBinding()).tvEventStatusDesc.setTextColor(MessagePushHelper.getResourceColor(R.color.color_999999));
                } else {
                    ShapeDrawableBuilder shapeDrawableBuilder = ((ActivityIncidentBinding) act.getBinding()).tvEventStatusDesc.getShapeDrawableBuilder();
                    // Same steps as the grey style, with the orange colors.
                    shapeDrawableBuilder.setSolidColor(MessagePushHelper.getResourceColor(R.color.color_1afe9800));
                    shapeDrawableBuilder.clearSolidGradientColors();
                    shapeDrawableBuilder.intoBackground();
                    ((ActivityIncidentBinding) act.getBinding()).tvEventStatusDesc.setTextColor(MessagePushHelper.getResourceColor(R.color.color_fe9800));
                }
                RecyclerView imageListView = ((ActivityIncidentBinding) act.getBinding()).rvImageList;
                // 12 dp left and right and no top or bottom padding, each converted to pixels.
                imageListView.setPadding(DensityUtils.dpToPx(12), DensityUtils.dpToPx(0), DensityUtils.dpToPx(12), DensityUtils.dpToPx(0));
                Intrinsics.checkNotNullExpressionValue(imageListView, "binding.rvImageList");
                // Lays the images out in a horizontal row.
                RecyclerUtilsKt.linear(imageListView, RecyclerView.HORIZONTAL, false, true, false);
                // The 5 dp gap is already converted to pixels, so the false flag tells setDivider
                // the width is not in dp.
                RecyclerUtilsKt.divider(imageListView, decoration -> { decoration.setDivider(DensityUtils.dpToPx(5), false); return Unit.INSTANCE; });
                // setup runs again on every render, then setModels replaces the items with this
                // response's image list.
                BindingAdapter imageAdapter = RecyclerUtilsKt.setup(imageListView, new SetupLambda(act, 8));
                IncidentModel incidentModel3 = (IncidentModel) response.getData();
                imageAdapter.setModels(incidentModel3 != null ? incidentModel3.getImageList() : null);
                TextView unitNameView = ((ActivityIncidentBinding) act.getBinding()).tvUnitName;
                IncidentModel incidentModel4 = (IncidentModel) response.getData();
                TenantUserModel initiator = incidentModel4 != null ? incidentModel4.getInitiatorVO() : null;
                // A missing initiator sets null, which a TextView shows as empty text.
                unitNameView.setText(initiator != null ? initiator.getUnitName() : null);
                TextView jobView = ((ActivityIncidentBinding) act.getBinding()).tvInitiatorJob;
                IncidentModel incidentModel5 = (IncidentModel) response.getData();
                TenantUserModel initiator2 = incidentModel5 != null ? incidentModel5.getInitiatorVO() : null;
                jobView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "职务：", initiator2 != null ? initiator2.getJob() : null));
                TextView nicknameView = ((ActivityIncidentBinding) act.getBinding()).tvInitiatorName;
                IncidentModel incidentModel6 = (IncidentModel) response.getData();
                TenantUserModel initiator3 = incidentModel6 != null ? incidentModel6.getInitiatorVO() : null;
                String nickname = initiator3 != null ? initiator3.getNickname() : null;
                IncidentModel incidentModel7 = (IncidentModel) response.getData();
                TenantUserModel initiator4 = incidentModel7 != null ? incidentModel7.getInitiatorVO() : null;
                String phoneNumber = initiator4 != null ? initiator4.getPhoneNumber() : null;
                // Built by string concatenation, so a null nickname or phone number appears as the
                // text null on its side of the dot.
                nicknameView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "姓名：", (nickname + "·" + phoneNumber)));
                // With a boot user, its job and name rows are filled, and the title, both rows and
                // the separator are shown again, as an earlier render may have hidden them. Without
                // one, the four are hidden.
                if ((((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getBootUserVO() : null) != null) {
                    ((ActivityIncidentBinding) act.getBinding()).tvBootUserJob.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "职务：", ((IncidentModel) response.getData()).getBootUserVO().getJob()));
                    ((ActivityIncidentBinding) act.getBinding()).tvBootUserName.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "姓名：", ((IncidentModel) response.getData()).getBootUserVO().getNickname() + "·" + ((IncidentModel) response.getData()).getBootUserVO().getPhoneNumber()));
                    ((ActivityIncidentBinding) act.getBinding()).tvBootUserInfo.setVisibility(View.VISIBLE);
                    ((ActivityIncidentBinding) act.getBinding()).tvBootUserJob.setVisibility(View.VISIBLE);
                    ((ActivityIncidentBinding) act.getBinding()).tvBootUserName.setVisibility(View.VISIBLE);
                    ((ActivityIncidentBinding) act.getBinding()).vBootUserLine.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityIncidentBinding) act.getBinding()).tvBootUserInfo.setVisibility(View.GONE);
                    ((ActivityIncidentBinding) act.getBinding()).tvBootUserJob.setVisibility(View.GONE);
                    ((ActivityIncidentBinding) act.getBinding()).tvBootUserName.setVisibility(View.GONE);
                    ((ActivityIncidentBinding) act.getBinding()).vBootUserLine.setVisibility(View.GONE);
                }
                RecyclerView replyListView = ((ActivityIncidentBinding) act.getBinding()).rvReplyList;
                Intrinsics.checkNotNullExpressionValue(replyListView, "binding.rvReplyList");
                // The reply list uses the vertical default of linear.
                RecyclerUtilsKt.linear(replyListView);
                // Reply rows are bound by ContextOperation.SETUP_REPLY. As with the images, setup
                // and setModels run again on each render.
                BindingAdapter replyAdapter = RecyclerUtilsKt.setup(replyListView, ContextOperation.SETUP_REPLY);
                IncidentModel incidentModel8 = (IncidentModel) response.getData();
                replyAdapter.setModels(incidentModel8 != null ? incidentModel8.getReplyList() : null);
                return;
            }
        }
    }

    /**
     * Kinds 0, 1 and 3 cast the argument to BaseResponse, kind 2 to ItemHolder and all other kinds
     * to View; an argument of another type throws ClassCastException. Every branch that does not
     * throw returns Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onResponse((BaseResponse) obj);
                return unit;
            case 1:
                onResponse((BaseResponse) obj);
                return unit;
            case 2: {
                ItemHolder holder = (ItemHolder) obj;
                // Throws if the holder is null.
                Intrinsics.checkNotNullParameter(holder, "$this$onBind");
                UploadedFileModel fileModel = (UploadedFileModel) holder.getData();
                View view = holder.itemView;
                // Holds the id named in the error if a lookup fails. It starts as the text view's
                // id and is switched to the image view's id when the image view is the one
                // missing.
                int missingId = R.id.tvIsDeleted;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPhoto);
                if (imageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvIsDeleted);
                    if (textView != null) {
                        String url = fileModel.getUrl();
                        // A missing or blank url shows the fixed message and the placeholder
                        // drawable with radius 20f. Otherwise the OSS image is loaded with rounded
                        // corners and the other label is shown.
                        if (url == null || StringsKt.isBlank(url)) {
                            textView.setText("照片已销毁");
                            AppHelper.loadImageWithRadius(imageView, R.drawable.for_image_placeholder, 20.0f);
                        } else {
                            AppHelper.loadOssImage(imageView, fileModel.getUrl(), SharedLambda.ROUNDED_CORNERS);
                            textView.setText("查看");
                        }
                        // Every bound item gets a click listener, whether or not its photo has a
                        // url.
                        holder.itemView.setOnClickListener(new app.ui.callback.ReadPhotoOpener(2, fileModel, this.activity));
                        return unit;
                    }
                } else {
                    missingId = R.id.ivPhoto;
                }
                // Reached when either view is missing. The message names that view's resource, for
                // example the ivPhoto id when the image view is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 3:
                onResponse((BaseResponse) obj);
                return unit;
            case 4:
                onClick((View) obj);
                return unit;
            case 5:
                onClick((View) obj);
                return unit;
            case 6:
                onClick((View) obj);
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }
}
