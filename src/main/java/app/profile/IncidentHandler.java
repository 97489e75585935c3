package app.profile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.api.EmptyViewModel;
import app.api.FetchVersionedRequest;
import app.api.IncidentViewModel;
import app.api.KeyedRequest;
import app.context.ContextOperation;
import app.list.ItemHolder;
import app.list.ListAdapter;
import app.list.SetupLambda;
import app.push.util.MessagePushHelper;
import app.util.AppHelper;
import app.util2.CoroutineUtilsKt;
import app.util2.ViewUtils;

import c5.Unit;

import com.google.android.material.snackbar.a_2;
import com.hby.hby.R;
import com.lxj.xpopup.core.BottomPopupView;

import g4.PopupConfig;
import h.StringConcat;
import j6.DensityUtils;
import m5.IntervalCallback;
import n5.Lambda;
import s2.Intrinsics;
import s5.CoroutineUtils;
import u5.NameUtils;
import u5.StringUtils;
import upload.PopupManager;
import v5.ViewFinder;
import x.AdapterUtilsKt;
import x3.ShapeDrawableBuilder;
import viewbinding.IncidentBinding;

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
public final class IncidentHandler extends Lambda implements IntervalCallback {
    public final int kind;
    public final IncidentAct activity;

    /**
     * The id picks the branch run by invoke, onClick and onResponse. The super argument 1 is the
     * arity.
     */
    public IncidentHandler(IncidentAct act, int id) {
        super(1);
        this.activity = act;
        this.kind = id;
    }

    /**
     * Kinds 4 and 6 start requests for the same incidentId, with callback variants 0 and 2. Kind 5
     * and the default kind show the reject-reason popup: kind 5 reads imageList and the default
     * reads replyList. Those two lists are filled by onResponse kinds 0 and 1, so a click before
     * those responses arrive only shows the message.
     */
    public final void onClick(View view) {
        int kind = this.kind;
        IncidentAct act = this.activity;
        switch (kind) {
            case 4: {
                Intrinsics.checkParameter(view, "$this$setThrottleClickListener");
                int defaultValue = IncidentAct.DEFAULT_VALUE;
                IncidentViewModel incidentViewModel = act.getIncidentViewModel();
                long incidentId = act.incidentId;
                IncidentActionCallback callback = new IncidentActionCallback(act, view, 0);
                incidentViewModel.getClass();
                CoroutineUtils.launch(incidentViewModel, new FetchVersionedRequest(incidentId, callback, null));
                return;
            }
            case 5: {
                Intrinsics.checkParameter(view, "$this$setThrottleClickListener");
                Collection reasons = act.imageList;
                // The popup is built only from a non-empty list, so checkNotNull below cannot
                // fail.
                if (reasons == null || reasons.isEmpty()) {
                    MessagePushHelper.showDebugMessage(view, "未获取到拒绝原因数据");
                } else {
                    List reasonList = act.imageList;
                    Intrinsics.checkNotNull(reasonList);
                    RejectReasonCallback callback = new RejectReasonCallback(act, view, 0);
                    // PopupManager keeps a single shared reason popup. The previous one is
                    // dismissed before a new one is shown and stored, so repeated clicks never
                    // stack popups.
                    BottomPopupView previousPopup = PopupManager.rejectReasonPopup;
                    if (previousPopup != null) {
                        previousPopup.e();
                    }
                    PopupConfig config = new PopupConfig();
                    // Touching outside does not close this popup.
                    config.dismissOnTouchOutside = false;
                    RejectReasonPopup popup = new RejectReasonPopup(act, reasonList, callback);
                    popup.a = config;
                    popup.t();
                    PopupManager.rejectReasonPopup = popup;
                }
                return;
            }
            case 6: {
                Intrinsics.checkParameter(view, "$this$setThrottleClickListener");
                EmptyViewModel emptyViewModel = (EmptyViewModel) act.eventViewModel.getValue();
                long incidentId = act.incidentId;
                IncidentActionCallback callback = new IncidentActionCallback(act, view, 2);
                emptyViewModel.getClass();
                CoroutineUtils.launch(emptyViewModel, new KeyedRequest(incidentId, callback, null));
                return;
            }
            default: {
                Intrinsics.checkParameter(view, "$this$setThrottleClickListener");
                Collection reasons = act.replyList;
                if (reasons == null || reasons.isEmpty()) {
                    MessagePushHelper.showDebugMessage(view, "未获取到拒绝原因数据");
                } else {
                    List reasonList = act.replyList;
                    Intrinsics.checkNotNull(reasonList);
                    RejectReasonCallback callback = new RejectReasonCallback(act, view, 1);
                    BottomPopupView previousPopup = PopupManager.rejectReasonPopup;
                    if (previousPopup != null) {
                        previousPopup.e();
                    }
                    PopupConfig config = new PopupConfig();
                    config.dismissOnTouchOutside = false;
                    RejectReasonPopup popup = new RejectReasonPopup(act, reasonList, callback);
                    popup.a = config;
                    popup.t();
                    PopupManager.rejectReasonPopup = popup;
                }
                return;
            }
        }
    }

    /**
     * Kind 0 stores the list used by click kind 5, and kind 1 stores the list used by the default
     * click kind. Every other kind renders the whole incident. That render can run again after a
     * reload, so every view it hides or shows is set again each time.
     */
    public final void onResponse(BaseResponse response) {
        int kind = this.kind;
        IncidentAct act = this.activity;
        switch (kind) {
            case 0:
                act.imageList = (List) response.getData();
                return;
            case 1:
                act.replyList = (List) response.getData();
                return;
            default: {
                IncidentModel incidentModel = (IncidentModel) response.getData();
                String eventStatus = null;
                if (incidentModel != null) {
                    eventStatus = incidentModel.getEventStatus();
                }
                if (eventStatus != null) {
                    // The status string decides which action buttons are visible. ING shows the
                    // action layout with the boot and reject-boot actions. BOOT depends on the
                    // last reply status. FINISH hides the layout. Any other status, or a null one,
                    // leaves visibility as it was.
                    switch (eventStatus) {
                        case "ING": {
                            IncidentAct.bindingOf(act).actionLayout.setVisibility(View.VISIBLE);
                            UserModel user = CoroutineUtilsKt.currentUser;
                            if (user != null) {
                                List<String> permCodeList = user.getPermCodeList();
                                if (permCodeList != null) {
                                    permCodeList.contains("BOOT");
                                }
                            }
                            ((IncidentBinding) act.getBinding()).bootAction.setVisibility(View.VISIBLE);
                            UserModel user2 = CoroutineUtilsKt.currentUser;
                            if (user2 != null) {
                                List<String> permCodeList = user2.getPermCodeList();
                                if (permCodeList != null) {
                                    permCodeList.contains("REJECT_BOOT");
                                }
                            }
                            ((IncidentBinding) act.getBinding()).rejectBootAction.setVisibility(View.VISIBLE);
                            break;
                        }
                        case "BOOT": {
                            // The data is non-null here, because eventStatus was read from it.
                            String lastReplyStatus = ((IncidentModel) response.getData()).getLastReplyStatus();
                            // A rejected reply hides the whole action layout. A BOOT or JOIN reply
                            // shows only the finish action and hides the other four. Any other
                            // reply shows the join and reject actions.
                            if ("REJECT".equals(lastReplyStatus) || "REJECT_BOOT".equals(lastReplyStatus)) {
                                IncidentAct.bindingOf(act).actionLayout.setVisibility(View.GONE);
                            } else if ("BOOT".equals(lastReplyStatus) || "JOIN".equals(lastReplyStatus)) {
                                UserModel user = CoroutineUtilsKt.currentUser;
                                if (user != null) {
                                    List<String> permCodeList = user.getPermCodeList();
                                    if (permCodeList != null) {
                                        permCodeList.contains("FINISH");
                                    }
                                }
                                IncidentAct.bindingOf(act).finishAction.setVisibility(View.VISIBLE);
                                ((IncidentBinding) act.getBinding()).bootAction.setVisibility(View.GONE);
                                ((IncidentBinding) act.getBinding()).rejectBootAction.setVisibility(View.GONE);
                                ((IncidentBinding) act.getBinding()).joinAction.setVisibility(View.GONE);
                                ((IncidentBinding) act.getBinding()).rejectAction.setVisibility(View.GONE);
                            } else {
                                UserModel user = CoroutineUtilsKt.currentUser;
                                if (user != null) {
                                    List<String> permCodeList = user.getPermCodeList();
                                    if (permCodeList != null) {
                                        permCodeList.contains("JOIN");
                                    }
                                }
                                IncidentAct.bindingOf(act).joinAction.setVisibility(View.VISIBLE);
                                UserModel user2 = CoroutineUtilsKt.currentUser;
                                if (user2 != null) {
                                    List<String> permCodeList = user2.getPermCodeList();
                                    if (permCodeList != null) {
                                        permCodeList.contains("REJECT");
                                    }
                                }
                                ((IncidentBinding) act.getBinding()).rejectAction.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                        case "FINISH":
                            IncidentAct.bindingOf(act).actionLayout.setVisibility(View.GONE);
                            break;
                    }
                }
                TextView warnNameView = IncidentAct.bindingOf(act).tvWarnName;
                // Every field is read null-safely. A null model passes null values to
                // buildColoredText and does not throw.
                String warnName = ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getWarnName() : null;
                warnNameView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "预警类型：", warnName));
                TextView locationView = ((IncidentBinding) act.getBinding()).tvLocation;
                String locationName = ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getLocationName() : null;
                locationView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "方位：", locationName));
                TextView eventNameView = ((IncidentBinding) act.getBinding()).tvEventName;
                String eventName = ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getEventName() : null;
                eventNameView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "事件类型：", eventName));
                TextView descriView = ((IncidentBinding) act.getBinding()).tvDescri;
                Intrinsics.checkExpression(descriView, "invoke$lambda$10");
                String descri = ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getDescri() : null;
                // A null or blank description hides the row. The else branch sets VISIBLE
                // explicitly because an earlier render may have hidden it.
                if (descri == null || StringUtils.isBlank(descri)) {
                    descriView.setVisibility(View.GONE);
                } else {
                    descriView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "补充描述：", ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getDescri() : null));
                    descriView.setVisibility(View.VISIBLE);
                }
                TextView endingView = ((IncidentBinding) act.getBinding()).tvEnding;
                Intrinsics.checkExpression(endingView, "invoke$lambda$11");
                String ending = ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getEnding() : null;
                // The result row follows the same rule: it is hidden when blank and shown again
                // when present.
                if (ending == null || StringUtils.isBlank(ending)) {
                    endingView.setVisibility(View.GONE);
                } else {
                    endingView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "处理结果：", ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getEnding() : null));
                    endingView.setVisibility(View.VISIBLE);
                }
                TextView gmtCreateView = ((IncidentBinding) act.getBinding()).tvGmtCreate;
                String gmtCreate = ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getGmtCreate() : null;
                // The shortening step runs only on a non-null time, so a missing time reaches
                // buildColoredText as null.
                if (gmtCreate != null) {
                    gmtCreate = NameUtils.shorten(9, gmtCreate);
                }
                gmtCreateView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "发起时间：", gmtCreate));
                TextView eventStatusView = ((IncidentBinding) act.getBinding()).tvEventStatus;
                String eventStatusDesc = ((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getEventStatusDesc() : null;
                eventStatusView.setText(eventStatusDesc);
                // Only the exact label "已完结" gets the color_f5f5f5 fill with color_999999 text.
                // Any other label, including null, gets color_1afe9800 with color_fe9800. The
                // gradient is cleared in both cases so the solid fill takes effect.
                if (Intrinsics.areEqual(((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getEventStatusDesc() : null, "已完结")) {
                    ShapeDrawableBuilder shapeDrawableBuilder = ((IncidentBinding) act.getBinding()).tvEventStatus.getShapeDrawableBuilder();
                    shapeDrawableBuilder.solidColor = MessagePushHelper.getResourceColor(R.color.color_f5f5f5);
                    shapeDrawableBuilder.gradientColors = null;
                    shapeDrawableBuilder.build();
                    ((IncidentBinding) act.getBinding()).tvEventStatus.setTextColor(MessagePushHelper.getResourceColor(R.color.color_999999));
                } else {
                    ShapeDrawableBuilder shapeDrawableBuilder2 = ((IncidentBinding) act.getBinding()).tvEventStatus.getShapeDrawableBuilder();
                    shapeDrawableBuilder2.solidColor = MessagePushHelper.getResourceColor(R.color.color_1afe9800);
                    shapeDrawableBuilder2.gradientColors = null;
                    shapeDrawableBuilder2.build();
                    ((IncidentBinding) act.getBinding()).tvEventStatus.setTextColor(MessagePushHelper.getResourceColor(R.color.color_fe9800));
                }
                RecyclerView recyclerView = ((IncidentBinding) act.getBinding()).rvImageList;
                // The padding is 12dp on the left and right with no vertical padding, and items
                // are separated by 5dp.
                recyclerView.setPadding(DensityUtils.dpToPx(12), DensityUtils.dpToPx(0), DensityUtils.dpToPx(12), DensityUtils.dpToPx(0));
                Intrinsics.checkExpression(recyclerView, "binding.rvImageList");
                AdapterUtilsKt.configureLayout(recyclerView);
                AdapterUtilsKt.setDivider(recyclerView, DensityUtils.dpToPx(5));
                // The adapter is set up again on every render, and the image list replaces its
                // models. A null image list is passed through unchanged.
                ListAdapter imageAdapter = AdapterUtilsKt.setup(recyclerView, new SetupLambda(act, 8));
                IncidentModel incidentModel3 = (IncidentModel) response.getData();
                imageAdapter.setModels(incidentModel3 != null ? incidentModel3.getImageList() : null);
                TextView unitNameView = ((IncidentBinding) act.getBinding()).tvUnitName;
                IncidentModel incidentModel4 = (IncidentModel) response.getData();
                TenantUserModel initiator = incidentModel4 != null ? incidentModel4.getInitiatorVO() : null;
                unitNameView.setText(initiator != null ? initiator.getUnitName() : null);
                TextView jobView = ((IncidentBinding) act.getBinding()).tvInitiatorJob;
                IncidentModel incidentModel5 = (IncidentModel) response.getData();
                TenantUserModel initiator2 = incidentModel5 != null ? incidentModel5.getInitiatorVO() : null;
                jobView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "职务：", initiator2 != null ? initiator2.getJob() : null));
                TextView nicknameView = ((IncidentBinding) act.getBinding()).tvInitiatorName;
                IncidentModel incidentModel6 = (IncidentModel) response.getData();
                TenantUserModel initiator3 = incidentModel6 != null ? incidentModel6.getInitiatorVO() : null;
                String nickname = initiator3 != null ? initiator3.getNickname() : null;
                IncidentModel incidentModel7 = (IncidentModel) response.getData();
                TenantUserModel initiator4 = incidentModel7 != null ? incidentModel7.getInitiatorVO() : null;
                String phoneNumber = initiator4 != null ? initiator4.getPhoneNumber() : null;
                // The name is shown as the nickname and phone number joined by "·".
                nicknameView.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "姓名：", StringConcat.join(nickname, "·", phoneNumber)));
                // With a boot user, only its job and name rows are filled. Without one, the title,
                // both rows and the separator are hidden.
                if ((((IncidentModel) response.getData()) != null ? ((IncidentModel) response.getData()).getBootUserVO() : null) != null) {
                    ((IncidentBinding) act.getBinding()).tvBootJob.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "职务：", ((IncidentModel) response.getData()).getBootUserVO().getJob()));
                    ((IncidentBinding) act.getBinding()).tvBootName.setText(ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "姓名：", StringConcat.join(((IncidentModel) response.getData()).getBootUserVO().getNickname(), "·", ((IncidentModel) response.getData()).getBootUserVO().getPhoneNumber())));
                } else {
                    ((IncidentBinding) act.getBinding()).bootTitle.setVisibility(View.GONE);
                    ((IncidentBinding) act.getBinding()).tvBootJob.setVisibility(View.GONE);
                    ((IncidentBinding) act.getBinding()).tvBootName.setVisibility(View.GONE);
                    ((IncidentBinding) act.getBinding()).bootSeparator.setVisibility(View.GONE);
                }
                RecyclerView recyclerView2 = ((IncidentBinding) act.getBinding()).rvReplyList;
                Intrinsics.checkExpression(recyclerView2, "binding.rvReplyList");
                AdapterUtilsKt.configureListLayout(recyclerView2);
                // The reply list is set up and filled the same way on each render. Its rows come
                // from ContextOperation.SETUP_REPLY.
                ListAdapter replyAdapter = AdapterUtilsKt.setup(recyclerView2, ContextOperation.SETUP_REPLY);
                IncidentModel incidentModel8 = (IncidentModel) response.getData();
                replyAdapter.setModels(incidentModel8 != null ? incidentModel8.getReplyList() : null);
                return;
            }
        }
    }

    @Override // m5.IntervalCallback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Kinds 0, 1 and 3 take a BaseResponse, and kind 3 falls to the full render in onResponse.
        // Kind 2 binds one image item. Kinds 4 and above take the clicked View.
        switch (this.kind) {
            case 0:
                onResponse((BaseResponse) obj);
                return unit;
            case 1:
                onResponse((BaseResponse) obj);
                return unit;
            case 2: {
                ItemHolder holder = (ItemHolder) obj;
                Intrinsics.checkParameter(holder, "$this$onBind");
                UploadedFileModel fileModel = (UploadedFileModel) holder.getData();
                View view = holder.itemView;
                // The id starts as tvIsDeleted and is changed to ivPhoto only when the photo
                // lookup fails. The exception therefore names the first view that was not found.
                int missingId = R.id.tvIsDeleted;
                AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findViewById(R.id.ivPhoto, view);
                if (imageView != null) {
                    // This cast requires the item root to be a ConstraintLayout, or it throws
                    // ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    TextView textView = (TextView) ViewFinder.findViewById(R.id.tvIsDeleted, view);
                    if (textView != null) {
                        String url = fileModel.getUrl();
                        // A null or blank URL shows the placeholder drawable, with 20.0f passed to
                        // loadResource, and the first label. Otherwise the URL is loaded and the
                        // other label is shown.
                        if (url == null || StringUtils.isBlank(url)) {
                            textView.setText("照片已销毁");
                            AppHelper.loadResource(imageView, R.drawable.for_image_placeholder, 20.0f);
                        } else {
                            AppHelper.loadUrl(imageView, fileModel.getUrl(), t0_2.l);
                            textView.setText("查看");
                        }
                        // The click listener is set in both cases and carries this row's file
                        // model.
                        holder.itemView.setOnClickListener(new a_2(2, fileModel, this.activity));
                        return unit;
                    }
                } else {
                    missingId = R.id.ivPhoto;
                }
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
