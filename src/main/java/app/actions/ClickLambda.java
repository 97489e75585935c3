/*
 * Runs callbacks chosen by kind. The two-argument invoke reports whether a loaded page is full.
 * The one-argument invoke handles clicks: it launches coroutine requests, opens the dialer, or
 * closes the read-photo screen. target and extra are fixed at construction and cast per kind, so a
 * mismatched kind fails with ClassCastException only when invoked. Requests go through
 * CoroutineUtils.launch with a view model taken from the target, and a handler object receives
 * each result.
 */
package app.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.api.FormViewModel;
import app.api.IncidentViewModel;
import app.api.LeaveTenantRequest;
import app.api.ReadPhotoRequest;
import app.api.SummaryViewModel;
import app.api.OssStsRequest;
import app.coroutine.CoroutineUtils;
import app.profile.CompanyInfoFragment;
import app.profile.PersonalInfoFragment;
import app.profile.ReadPhotoLambda;
import app.profile.ResultDialogHandler;
import app.toolkit.StickyBus;
import viewbinding.ProfileBinding;
import xyz.dorvazo.hby.base.BaseResponse;
import xyz.dorvazo.hby.ui.index.me.ReadPhotoAct;
import xyz.dorvazo.hby.ui.index.me.SystemNoticeAct;
import xyz.dorvazo.hby.vm.model.TenantModel;
import xyz.dorvazo.hby.vm.model.UnitUserModel;

/**
 * Click and page callbacks of several screens; kind picks the body, target and extra are the
 * values it works on.
 * Function2 kinds (a page's hasMore for PageRefreshLayout.addData): 4 (target = BaseResponse of an
 * incident page, size 10), 10 (target = notice page list, extra = SystemNoticeAct). Function1 kinds:
 * 5 leave tenant (target = CompanyInfoFragment, extra = TenantModel; result ResultDialogHandler 0),
 * 6/11 dial the member's phone (target = Activity, extra = UnitUserModel), 7 avatar picked (target =
 * PersonalInfoFragment, extra = clicked View; arg = local path: STS credentials, then ReadPhotoLambda 0
 * uploads), 8 the read-photo timer ended (target = ReadPhotoAct), 9 read-photo tap (target =
 * ReadPhotoAct, extra = its PhotoView; result ReadPhotoLambda 1).
 */
public final class ClickLambda extends Lambda implements Function1, Function2 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ClickLambda(int kind, Object target, Object extra) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object adapter, Object models) {
        // Every kind other than 4 takes the notice-page branch, so this path expects target to be
        // a List and extra a SystemNoticeAct.
        switch (this.kind) {
            case 4: {
                BaseResponse response = (BaseResponse) this.target;
                List page = response != null ? (List) response.getData() : null;
                // More pages are assumed only when this page came back full: 10 items gives true,
                // 9 gives false, and a null response or null data gives false.
                return page != null && page.size() >= 10;
            }
            default: {
                List page = (List) this.target;
                // The threshold is read from the activity's pageSize at call time, so a changed
                // pageSize applies to every later page.
                return page != null && page.size() >= ((SystemNoticeAct) this.extra).pageSize;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 5: {
                CompanyInfoFragment fragment = (CompanyInfoFragment) this.target;
                TenantModel tenant = (TenantModel) this.extra;
                FormViewModel viewModel = fragment.getViewModel();
                // obj is the clicked View; it goes to ResultDialogHandler in mode 0 together with
                // the fragment, while the tenant id selects the tenant to leave.
                CoroutineUtils.launch(viewModel, new LeaveTenantRequest(new ResultDialogHandler((View) obj, fragment, 0), tenant.getId(), null));
                return Unit.INSTANCE;
            }
            case 6:
            case 11: {
                Activity activity = (Activity) this.target;
                UnitUserModel user = (UnitUserModel) this.extra;
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.getPhoneNumber())));
                return Unit.INSTANCE;
            }
            case 7: {
                PersonalInfoFragment fragment = (PersonalInfoFragment) this.target;
                String path = (String) obj;
                ((ProfileBinding) fragment.getBinding()).vUploading.setVisibility(View.VISIBLE);
                SummaryViewModel viewModel = (SummaryViewModel) fragment.userViewModel.getValue();
                // The STS credentials are fetched first; ReadPhotoLambda mode 0 then gets them
                // along with the local path, the fragment and the clicked view.
                CoroutineUtils.launch(viewModel, new OssStsRequest(viewModel, new ReadPhotoLambda(path, fragment, (View) this.extra, 0), null));
                return Unit.INSTANCE;
            }
            case 8: {
                ReadPhotoAct act = (ReadPhotoAct) this.target;
                // The result is posted before finish(), while the activity is still alive to be
                // passed along.
                StickyBus.send(false, "tagReadPhotoSuccessful", act);
                act.finish();
                return Unit.INSTANCE;
            }
            // Kind 9 lands here, as does any kind not listed above.
            default: {
                ReadPhotoAct act = (ReadPhotoAct) this.target;
                IncidentViewModel viewModel = (IncidentViewModel) act.viewModel.getValue();
                // Both ids are read from the activity when the tap happens, not when this object
                // is built.
                Integer incidentId = (Integer) act.incidentId.getValue();
                Integer imageId = (Integer) act.imageId.getValue();
                ReadPhotoLambda callback = new ReadPhotoLambda(act, this.extra, (View) obj, 1);
                CoroutineUtils.launch(viewModel, new ReadPhotoRequest(callback, incidentId, imageId, null));
                return Unit.INSTANCE;
            }
        }
    }
}
