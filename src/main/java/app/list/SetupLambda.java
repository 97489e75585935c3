/*
 * A single two-argument Kotlin function whose behaviour is chosen by the kind given at
 * construction, with target as the object that kind acts on. Kind 0 refreshes a PageRefreshLayout.
 * Kind 5 posts a sticky bus event when a tenant user is present. Kind 10 writes a count onto a
 * photo screen. The version kinds go to checkUpdate, and the rest set up a list adapter through
 * setup. Callers must pair each kind with the matching target and argument types, because every
 * branch casts without checking.
 */
package app.list;

import androidx.lifecycle.TargetLambda;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.hby.hby.R;

import app.toolkit.StickyBus;


import java.lang.reflect.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import xyz.elvilor.androidutils.utils.IntervalUtils;

import app.profile.UnitUserListHandler;
import app.profile.MyUnitBinder;
import app.profile.TenantListLambda;
import app.profile.CompanyInfoFragment;
import app.profile.IncidentHandler;

import app.dispatch.ActionLambda;
import app.listener.ConstantIntLambda;
import app.task.UpdateListener;
import app.push.util.MessagePushHelper;
import app.startup.ServiceProvider;
import upload.PopupManager;

import xyz.dorvazo.hby.ui.dialog.IncidentPostRelativePopup;
import xyz.dorvazo.hby.ui.dialog.RejectReasonPopup;
import xyz.dorvazo.hby.ui.dialog.TenantSelectPopup;
import xyz.dorvazo.hby.ui.index.IndexAct;
import xyz.dorvazo.hby.ui.index.me.AboutAct;
import xyz.dorvazo.hby.ui.index.me.IncidentAct;
import xyz.dorvazo.hby.ui.index.me.MyUnitAct;
import xyz.dorvazo.hby.ui.index.me.ReadPhotoAct;
import xyz.dorvazo.hby.ui.index.me.UnitUserListAct;
import xyz.dorvazo.hby.vm.model.AppVersionModel;
import xyz.dorvazo.hby.vm.model.EventModel;
import xyz.dorvazo.hby.vm.model.TenantModel;
import xyz.dorvazo.hby.vm.model.TenantUserModel;
import xyz.dorvazo.hby.vm.model.UnitUserModel;
import xyz.dorvazo.hby.vm.model.UploadedFileModel;

public final class SetupLambda extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke, checkUpdate and setup, and stays fixed after construction.
     */
    public final int kind;
    /**
     * Its runtime type must suit the kind, for example PageRefreshLayout for 0, IndexAct for 4,
     * AboutAct for 6 or ReadPhotoAct for 10. A mismatch throws ClassCastException only when the
     * function is invoked, not at construction.
     */
    public final Object target;

    public SetupLambda(Object target, int kind) {
        // Arity 2 matches the Function2 interface this class implements.
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result;
        int kind = this.kind;
        Object target = this.target;
        // Every branch returns Unit. Kinds 4 and 6 go to checkUpdate. Kinds 1, 2, 3, 7, 8, 9 and
        // any unlisted value go to setup.
        switch (kind) {
            case 0:
                // Only checks that the receiving state layout is non-null; obj2 is unused in this
                // branch.
                Intrinsics.checkNotNullParameter((StateLayout) obj, "$this$onRefresh");
                PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) target;

                pageRefreshLayout.refresh();
                result = Unit.INSTANCE;
                break;
            case 1:
                setup((BindingAdapter) obj, (RecyclerView) obj2);
                result = Unit.INSTANCE;
                break;
            case 2:
                setup((BindingAdapter) obj, (RecyclerView) obj2);
                result = Unit.INSTANCE;
                break;
            case 3:
                setup((BindingAdapter) obj, (RecyclerView) obj2);
                result = Unit.INSTANCE;
                break;
            case 4:
                checkUpdate((AppVersionModel) obj);
                result = Unit.INSTANCE;
                break;
            case 5:
                TenantUserModel tenantUserModel = (TenantUserModel) obj;
                // A null model skips the post. The model's fields are never read, so only its
                // presence matters.
                if (tenantUserModel != null) {
                    CoroutineScope scope = (CoroutineScope) target;
                    // The post runs inside the coroutine scope held as target, under the tag
                    // tagIncidentListData.
                    StickyBus.postStickyOrEmpty(false, "tagIncidentListData", scope);
                }
                result = Unit.INSTANCE;
                break;
            case 6:
                checkUpdate((AppVersionModel) obj);
                result = Unit.INSTANCE;
                break;
            case 7:
                setup((BindingAdapter) obj, (RecyclerView) obj2);
                result = Unit.INSTANCE;
                break;
            case 8:
                setup((BindingAdapter) obj, (RecyclerView) obj2);
                result = Unit.INSTANCE;
                break;
            case 9:
                setup((BindingAdapter) obj, (RecyclerView) obj2);
                result = Unit.INSTANCE;
                break;
            case 10:
                Intrinsics.checkNotNullParameter((IntervalUtils.IntervalController) obj, "<anonymous parameter 0>");
                // Kind 10 shows obj2, the ticker's count, as a whole number in tvTime. obj is
                // only checked.
                ReadPhotoAct.bindingOf((ReadPhotoAct) target).tvTime.setText(String.valueOf(((Number) obj2).longValue()));
                result = Unit.INSTANCE;
                break;
            default:
                setup((BindingAdapter) obj, (RecyclerView) obj2);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }

    /**
     * Does nothing for a null model or for any kind other than 4 and 6. Kind 4 also stays silent
     * when no newer version exists.
     */
    public final void checkUpdate(AppVersionModel appVersionModel) {
        switch (this.kind) {
            case 4:
                if (appVersionModel != null) {
                    IndexAct indexAct = (IndexAct) this.target;
                    // An update is offered only when the remote code is strictly greater. With an
                    // installed code of 12, a remote 12 shows nothing and a remote 13 opens the
                    // dialog. isForce must equal the exact string TRUE for a forced dialog, so any
                    // other value or null gives a non-forced one.
                    if (appVersionModel.getVersionCode() > MessagePushHelper.getVersionCode()) {
                        // Kind 4 finishes with ServiceProvider.noopInit. Kind 6 finishes with a
                        // TargetLambda bound to the About screen.
                        PopupManager.showNewVersionDialog(
                            indexAct,
                            appVersionModel.getUpdateContent(),
                            appVersionModel.getFileUrl(),
                            Intrinsics.areEqual(appVersionModel.isForce(), "TRUE"),
                            new UpdateListener(appVersionModel, 0),
                            ServiceProvider.noopInit
                        );
                    }
                }
                break;
            case 6:
                if (appVersionModel != null) {
                    AboutAct aboutAct = (AboutAct) this.target;
                    if (appVersionModel.getVersionCode() > MessagePushHelper.getVersionCode()) {
                        // The force flag enables the screen's back callback before the dialog
                        // opens, using the same isForce comparison the dialog receives.
                        aboutAct.backCallback.setEnabled(Intrinsics.areEqual(appVersionModel.isForce(), "TRUE"));
                        PopupManager.showNewVersionDialog(
                            aboutAct,
                            appVersionModel.getUpdateContent(),
                            appVersionModel.getFileUrl(),
                            Intrinsics.areEqual(appVersionModel.isForce(), "TRUE"),
                            new UpdateListener(appVersionModel, 1),
                            new TargetLambda(aboutAct, 11)
                        );
                    } else {
                        // Only kind 6 tells the user that no newer version exists.
                        MessagePushHelper.showMessageIfForeground(aboutAct, "当前已经是最新版本！");
                    }
                }
                break;
        }
    }

    /**
     * Registers one model class with its item layout in the adapter's pools, then installs an
     * onBind block that is specific to the kind. Kinds 8, 9 and the default also set an item
     * animation first. Kinds 4, 5, 6 and 10 never arrive here through invoke.
     */
    public final void setup(BindingAdapter listAdapter, RecyclerView recyclerView) {
        switch (this.kind) {
            case 1:
                // Both arguments are null-checked, although recyclerView is not otherwise used in
                // any branch.
                Intrinsics.checkNotNullParameter(listAdapter, "$this$setup");
                Intrinsics.checkNotNullParameter(recyclerView, "it");
                // Interface types go to the interface pool and concrete classes go to the type
                // pool, so only one of the two pools receives the entry.
                if (Modifier.isInterface(EventModel.class.getModifiers())) {
                    listAdapter.getInterfacePool().put(Reflection.typeOf(EventModel.class), new ConstantIntLambda(R.layout.item_event_type, 0));
                } else {
                    listAdapter.getTypePool().put(Reflection.typeOf(EventModel.class), new ConstantIntLambda(R.layout.item_event_type, 1));
                }
                // The bind block gets this kind's popup as target plus the adapter being set up.
                listAdapter.onBind(new OptionBindLambda(2, (IncidentPostRelativePopup) this.target, listAdapter));
                break;
            // Same EventModel registration as kind 1, but with the item_reject_reason layout and
            // the reject-reason popup as the binder's target.
            case 2:
                Intrinsics.checkNotNullParameter(listAdapter, "$this$setup");
                Intrinsics.checkNotNullParameter(recyclerView, "it");
                if (Modifier.isInterface(EventModel.class.getModifiers())) {
                    listAdapter.getInterfacePool().put(Reflection.typeOf(EventModel.class), new ConstantIntLambda(R.layout.item_reject_reason, 2));
                } else {
                    listAdapter.getTypePool().put(Reflection.typeOf(EventModel.class), new ConstantIntLambda(R.layout.item_reject_reason, 3));
                }
                listAdapter.onBind(new OptionBindLambda(3, (RejectReasonPopup) this.target, listAdapter));
                break;
            // Registers TenantModel with item_tenant and binds through the tenant selection popup.
            case 3:
                Intrinsics.checkNotNullParameter(listAdapter, "$this$setup");
                Intrinsics.checkNotNullParameter(recyclerView, "it");
                if (Modifier.isInterface(TenantModel.class.getModifiers())) {
                    listAdapter.getInterfacePool().put(Reflection.typeOf(TenantModel.class), new ConstantIntLambda(R.layout.item_tenant, 4));
                } else {
                    listAdapter.getTypePool().put(Reflection.typeOf(TenantModel.class), new ConstantIntLambda(R.layout.item_tenant, 5));
                }
                listAdapter.onBind(new ActionLambda((TenantSelectPopup) this.target, 10));
                break;
            // Uses the same TenantModel layout as kind 3, but binds through the company info
            // fragment instead of the popup.
            case 7:
                Intrinsics.checkNotNullParameter(listAdapter, "$this$setup");
                Intrinsics.checkNotNullParameter(recyclerView, "it");
                if (Modifier.isInterface(TenantModel.class.getModifiers())) {
                    listAdapter.getInterfacePool().put(Reflection.typeOf(TenantModel.class), new ConstantIntLambda(R.layout.item_tenant, 10));
                } else {
                    listAdapter.getTypePool().put(Reflection.typeOf(TenantModel.class), new ConstantIntLambda(R.layout.item_tenant, 11));
                }
                listAdapter.onBind(new TenantListLambda((CompanyInfoFragment) this.target, 1));
                break;
            case 8:
                Intrinsics.checkNotNullParameter(listAdapter, "$this$setup");
                Intrinsics.checkNotNullParameter(recyclerView, "it");
                // A new PopupManager instance serves as this adapter's item animation.
                listAdapter.setAnimation(new PopupManager());
                if (Modifier.isInterface(UploadedFileModel.class.getModifiers())) {
                    listAdapter.getInterfacePool().put(Reflection.typeOf(UploadedFileModel.class), new ConstantIntLambda(R.layout.item_incident_photo, 16));
                } else {
                    listAdapter.getTypePool().put(Reflection.typeOf(UploadedFileModel.class), new ConstantIntLambda(R.layout.item_incident_photo, 17));
                }
                listAdapter.onBind(new IncidentHandler((IncidentAct) this.target, 2));
                break;
            // Registers UnitUserModel with item_unit_user and binds through the my-unit screen.
            case 9:
                Intrinsics.checkNotNullParameter(listAdapter, "$this$setup");
                Intrinsics.checkNotNullParameter(recyclerView, "it");
                listAdapter.setAnimation(new PopupManager());
                if (Modifier.isInterface(UnitUserModel.class.getModifiers())) {
                    listAdapter.getInterfacePool().put(Reflection.typeOf(UnitUserModel.class), new ConstantIntLambda(R.layout.item_unit_user, 20));
                } else {
                    listAdapter.getTypePool().put(Reflection.typeOf(UnitUserModel.class), new ConstantIntLambda(R.layout.item_unit_user, 21));
                }
                listAdapter.onBind(new MyUnitBinder((MyUnitAct) this.target, 0));
                break;
            // Reached by any kind not listed above. It repeats kind 9's animation and layout but
            // binds through a UnitUserListAct, which target must then be.
            default:
                Intrinsics.checkNotNullParameter(listAdapter, "$this$setup");
                Intrinsics.checkNotNullParameter(recyclerView, "it");
                listAdapter.setAnimation(new PopupManager());
                if (Modifier.isInterface(UnitUserModel.class.getModifiers())) {
                    listAdapter.getInterfacePool().put(Reflection.typeOf(UnitUserModel.class), new ConstantIntLambda(R.layout.item_unit_user, 24));
                } else {
                    listAdapter.getTypePool().put(Reflection.typeOf(UnitUserModel.class), new ConstantIntLambda(R.layout.item_unit_user, 25));
                }
                listAdapter.onBind(new UnitUserListHandler((UnitUserListAct) this.target, 0));
                break;
        }
    }
}
