package app.list;

import androidx.lifecycle.u0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.hby.hby.R;

import app.toolkit.StickyBus;
import app.toolkit.TickerTimer;

import java.lang.reflect.Modifier;

import m5.p_2;

import n5.i_2;
import n5.o_2;

import s2.a_2;

import c5.k_2;

import v5.s_2;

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

/**
 * Two-argument callback whose behaviour is chosen by kind. target is the object that kind acts on.
 */
public final class SetupLambda extends i_2 implements p_2 {
    public final int kind;
    public final Object target;

    public SetupLambda(Object obj, int i) {
        super(2);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 result;
        int i = this.kind;
        Object target = this.target;
        // Every branch returns k_2.a. Kinds 4 and 6 go to checkUpdate. Kinds 1, 2, 3, 7, 8, 9 and
        // any unlisted value go to setup.
        switch (i) {
            case 0:
                // Kind 0 treats obj as the StateLayout being refreshed and target as the
                // PageRefreshLayout. obj2 is unused.
                a_2.i((StateLayout) obj, "$this$onRefresh");
                PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) target;

                // B is cleared only when z1 is set, and before r runs.
                if (pageRefreshLayout.z1) {
                    pageRefreshLayout.B = false;
                }
                pageRefreshLayout.r(t4.a_2.s);

                pageRefreshLayout.B(pageRefreshLayout);
                result = k_2.a;
                break;
            case 1:
                setup((ListAdapter) obj, (RecyclerView) obj2);
                result = k_2.a;
                break;
            case 2:
                setup((ListAdapter) obj, (RecyclerView) obj2);
                result = k_2.a;
                break;
            case 3:
                setup((ListAdapter) obj, (RecyclerView) obj2);
                result = k_2.a;
                break;
            case 4:
                checkUpdate((AppVersionModel) obj);
                result = k_2.a;
                break;
            case 5:
                TenantUserModel tenantUserModel = (TenantUserModel) obj;
                // A null tenant user posts nothing. Otherwise target is passed as the scope of the
                // sticky post.
                if (tenantUserModel != null) {
                    s_2 scope = (s_2) target;
                    y5.d_2 bus = StickyBus.sizeRange;
                    StickyBus.postStickyOrEmpty(false, "tagIncidentListData", scope);
                }
                result = k_2.a;
                break;
            case 6:
                checkUpdate((AppVersionModel) obj);
                result = k_2.a;
                break;
            case 7:
                setup((ListAdapter) obj, (RecyclerView) obj2);
                result = k_2.a;
                break;
            case 8:
                setup((ListAdapter) obj, (RecyclerView) obj2);
                result = k_2.a;
                break;
            case 9:
                setup((ListAdapter) obj, (RecyclerView) obj2);
                result = k_2.a;
                break;
            case 10:
                a_2.i((TickerTimer) obj, "<anonymous parameter 0>");
                // Kind 10 shows obj2, the ticker's count, as a whole number in countText. obj is
                // only checked.
                ReadPhotoAct.readPhotoBinding((ReadPhotoAct) target).countText.setText(String.valueOf(((Number) obj2).longValue()));
                result = k_2.a;
                break;
            // Any kind not listed, including 11 and above, reaches setup's default branch, which
            // expects a UnitUserListAct target.
            default:
                setup((ListAdapter) obj, (RecyclerView) obj2);
                result = k_2.a;
                break;
        }
        return result;
    }

    /**
     * Only kinds 4 and 6 act here. A null model is ignored for both.
     */
    public final void checkUpdate(AppVersionModel appVersionModel) {
        switch (this.kind) {
            case 4:
                if (appVersionModel != null) {
                    IndexAct indexAct = (IndexAct) this.target;
                    // The dialog appears only when the remote versionCode is strictly greater than
                    // the installed one. An equal version counts as current.
                    if (appVersionModel.getVersionCode() > MessagePushHelper.getVersionCode()) {
                        // Kind 4 finishes with ServiceProvider.noopInit. Kind 6 finishes with a
                        // u0_2 bound to the About screen.
                        PopupManager.showNewVersionDialog(
                            indexAct,
                            appVersionModel.getUpdateContent(),
                            appVersionModel.getFileUrl(),
                            a_2.c(appVersionModel.isForce(), "TRUE"),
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
                        // The force flag is stored on the screen before the dialog opens, using
                        // the same isForce comparison the dialog receives.
                        aboutAct.updateState.setForce(a_2.c(appVersionModel.isForce(), "TRUE"));
                        PopupManager.showNewVersionDialog(
                            aboutAct,
                            appVersionModel.getUpdateContent(),
                            appVersionModel.getFileUrl(),
                            a_2.c(appVersionModel.isForce(), "TRUE"),
                            new UpdateListener(appVersionModel, 1),
                            new u0_2(aboutAct, 11)
                        );
                    } else {
                        // Only the About screen reports that the app is already on the latest
                        // version. Kind 4 stays silent.
                        MessagePushHelper.showDebugMessage(aboutAct, "当前已经是最新版本！");
                    }
                }
                break;
        }
    }

    /**
     * Registers one item layout per model type and replaces onBind. Whether the model type is an
     * interface picks the map.
     */
    public final void setup(ListAdapter listAdapter, RecyclerView recyclerView) {
        switch (this.kind) {
            case 1:
                a_2.i(listAdapter, "$this$setup");
                a_2.i(recyclerView, "it");
                if (Modifier.isInterface(EventModel.class.getModifiers())) {
                    listAdapter.interfaceLayouts.put(o_2.d(EventModel.class), new ConstantIntLambda(R.layout.item_event_type, 0));
                } else {
                    listAdapter.classLayouts.put(o_2.d(EventModel.class), new ConstantIntLambda(R.layout.item_event_type, 1));
                }
                // Assigning onBind replaces any earlier binder, so calling setup again keeps only
                // the last one.
                listAdapter.onBind = new w5.c_2(2, (IncidentPostRelativePopup) this.target, listAdapter);
                break;
            case 2:
                a_2.i(listAdapter, "$this$setup");
                a_2.i(recyclerView, "it");
                if (Modifier.isInterface(EventModel.class.getModifiers())) {
                    listAdapter.interfaceLayouts.put(o_2.d(EventModel.class), new ConstantIntLambda(R.layout.item_reject_reason, 2));
                } else {
                    listAdapter.classLayouts.put(o_2.d(EventModel.class), new ConstantIntLambda(R.layout.item_reject_reason, 3));
                }
                listAdapter.onBind = new w5.c_2(3, (RejectReasonPopup) this.target, listAdapter);
                break;
            case 3:
                a_2.i(listAdapter, "$this$setup");
                a_2.i(recyclerView, "it");
                if (Modifier.isInterface(TenantModel.class.getModifiers())) {
                    listAdapter.interfaceLayouts.put(o_2.d(TenantModel.class), new ConstantIntLambda(R.layout.item_tenant, 4));
                } else {
                    listAdapter.classLayouts.put(o_2.d(TenantModel.class), new ConstantIntLambda(R.layout.item_tenant, 5));
                }
                // Kinds 3 and 7 share item_tenant but bind through different handlers and targets.
                listAdapter.onBind = new ActionLambda((TenantSelectPopup) this.target, 10);
                break;
            case 7:
                a_2.i(listAdapter, "$this$setup");
                a_2.i(recyclerView, "it");
                if (Modifier.isInterface(TenantModel.class.getModifiers())) {
                    listAdapter.interfaceLayouts.put(o_2.d(TenantModel.class), new ConstantIntLambda(R.layout.item_tenant, 10));
                } else {
                    listAdapter.classLayouts.put(o_2.d(TenantModel.class), new ConstantIntLambda(R.layout.item_tenant, 11));
                }
                listAdapter.onBind = new TenantListLambda((CompanyInfoFragment) this.target, 1);
                break;
            case 8:
                a_2.i(listAdapter, "$this$setup");
                a_2.i(recyclerView, "it");
                // Kinds 8, 9 and default add a PopupManager hook before registering the layout.
                // Kinds 1, 2, 3 and 7 add none.
                listAdapter.addHook(new PopupManager());
                if (Modifier.isInterface(UploadedFileModel.class.getModifiers())) {
                    listAdapter.interfaceLayouts.put(o_2.d(UploadedFileModel.class), new ConstantIntLambda(R.layout.item_incident_photo, 16));
                } else {
                    listAdapter.classLayouts.put(o_2.d(UploadedFileModel.class), new ConstantIntLambda(R.layout.item_incident_photo, 17));
                }
                listAdapter.onBind = new IncidentHandler((IncidentAct) this.target, 2);
                break;
            case 9:
                a_2.i(listAdapter, "$this$setup");
                a_2.i(recyclerView, "it");
                listAdapter.addHook(new PopupManager());
                if (Modifier.isInterface(UnitUserModel.class.getModifiers())) {
                    listAdapter.interfaceLayouts.put(o_2.d(UnitUserModel.class), new ConstantIntLambda(R.layout.item_unit_user, 20));
                } else {
                    listAdapter.classLayouts.put(o_2.d(UnitUserModel.class), new ConstantIntLambda(R.layout.item_unit_user, 21));
                }
                // Kind 9 and default both use item_unit_user but bind for different screens.
                listAdapter.onBind = new MyUnitBinder((MyUnitAct) this.target, 0);
                break;
            default:
                a_2.i(listAdapter, "$this$setup");
                a_2.i(recyclerView, "it");
                listAdapter.addHook(new PopupManager());
                if (Modifier.isInterface(UnitUserModel.class.getModifiers())) {
                    listAdapter.interfaceLayouts.put(o_2.d(UnitUserModel.class), new ConstantIntLambda(R.layout.item_unit_user, 24));
                } else {
                    listAdapter.classLayouts.put(o_2.d(UnitUserModel.class), new ConstantIntLambda(R.layout.item_unit_user, 25));
                }
                listAdapter.onBind = new UnitUserListHandler((UnitUserListAct) this.target, 0);
                break;
        }
    }
}
