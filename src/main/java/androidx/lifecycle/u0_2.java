package androidx.lifecycle;

import android.widget.Toast;

import com.drake.net.NetConfig;

import app.coroutine.CoroutineUtils;
import app.home.tenant.IncidentListFragment;
import app.toolkit.ActivityHelper;
import app.api.FetchAndNotify;
import app.api.PhoneCodeViewModel;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.RequestBody;

import xyz.dorvazo.hby.base.BaseBindingActivity;
import xyz.dorvazo.hby.base.BaseBindingFragment;
import xyz.dorvazo.hby.ui.auth.FirstInAct;
import xyz.dorvazo.hby.ui.auth.LoginAct;
import xyz.dorvazo.hby.ui.index.me.AboutAct;
import xyz.dorvazo.hby.ui.index.me.IncidentListAct;
import xyz.dorvazo.hby.ui.index.me.IncidentResultAct;
import xyz.dorvazo.hby.ui.index.me.JoinTenantAct;
import xyz.dorvazo.hby.ui.index.me.SettingAct;
import xyz.dorvazo.hby.ui.index.me.UpdateNicknameAct;

// Holds several small callbacks; field a selects which one runs on target b.
public final class u0_2 extends Lambda implements Function0 {
    // The toast shown last by kind 5, kept so the next message can cancel it.
    private static Toast lastToast;
    public final int a;
    public final Object b;

    public u0_2(Object obj, int i) {
        super(0);
        this.a = i;
        this.b = obj;
    }

    /**
     * Runs the side-effect callbacks. Any kind not listed falls to the default and treats b as an
     * UpdateNicknameAct.
     */
    public final void a() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 4:
                // Drop the finished call from the list of running calls.
                Call key = ((Interceptor.Chain) obj).call();
                // Entries are weak references. A cleared one yields null and is left in the list.
                // Only the first entry matching the call is removed.
                Iterator it = NetConfig.runningCalls.iterator();
                Intrinsics.checkNotNullExpressionValue(it, "NetConfig.runningCalls.iterator()");
                while (it.hasNext()) {
                    if (Intrinsics.areEqual(((WeakReference) it.next()).get(), key)) {
                        it.remove();
                        return;
                    }
                }
                return;
            case 5:
                // The previous toast is cancelled first, so a quick run of messages replaces the
                // one on screen instead of queueing. Duration 0 is Toast.LENGTH_SHORT.
                Toast toast = lastToast;
                if (toast != null) {
                    toast.cancel();
                }
                Toast makeText = Toast.makeText(NetConfig.app, (String) obj, 0);
                // The new toast is stored before showing it, so the next call can cancel it.
                lastToast = makeText;
                if (makeText != null) {
                    makeText.show();
                    return;
                }
                return;
            case 9:
                ((FirstInAct) obj).finish();
                return;
            case 11:
                ((AboutAct) obj).backCallback.setEnabled(false);
                return;
            case 14:
                ((JoinTenantAct) obj).finish();
                return;
            case 15:
                PhoneCodeViewModel phoneCodeViewModel = (PhoneCodeViewModel) ((SettingAct) obj).viewModel.getValue();
                phoneCodeViewModel.getClass();
                // The view model request is launched before the login screen is started.
                CoroutineUtils.launch(phoneCodeViewModel, new FetchAndNotify(null, null));
                ActivityHelper.startActivityWithExtras(LoginAct.class, null, 14);
                return;
            default:
                ((UpdateNicknameAct) obj).finish();
                return;
        }
    }

    /**
     * Kind 10 maps the fragment's incident type to a query value. Every other kind reads the
     * "incidentType" extra, which is null when absent.
     */
    public final String b() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 10:
                String str = ((IncidentListFragment) obj).incidentType;
                if (str != null) {
                    int hashCode = str.hashCode();
                    // The hash only preselects and equals confirms it. "incidentTypeAll", null and
                    // any unknown type all end in the empty string.
                    if (hashCode != -2067925281) {
                        if (hashCode != -822996267) {
                            if (hashCode == -822988522 && str.equals("incidentTypeIng")) {
                                return "ING";
                            }
                        } else {
                            str.equals("incidentTypeAll");
                        }
                    } else if (str.equals("incidentTypeFinish")) {
                        return "FINISH";
                    }
                }
                return "";
            default:
                return ((IncidentListAct) obj).getIntent().getStringExtra("incidentType");
        }
    }

    /**
     * Dispatches on kind a. Any throwable, checked ones included, leaves unwrapped through
     * sneakyThrow.
     */
    @Override
    public final Object invoke() {
        try {
            switch (this.a) {
                case 0:
                    ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.b;
                    return SavedStateHandleSupport.getSavedStateHandlesVM(viewModelStoreOwner);
                case 2:
                    List list = (List) this.b;
                    boolean empty = false;
                    // Null counts as empty.
                    if (list == null || list.isEmpty()) {
                        empty = true;
                    }
                    return Boolean.valueOf(empty);
                case 3:
                    RequestBody body = (RequestBody) this.b;
                    return Long.valueOf(body.contentLength());
                case 4:
                    a();
                    return Unit.INSTANCE;
                case 5:
                    a();
                    return Unit.INSTANCE;
                case 6:
                    // Returns the held object unchanged.
                    return this.b;
                case 7:
                    Object obj = this.b;
                    // Kind 7 builds an activity binding, and any other kind builds a fragment
                    // binding.
                    switch (this.a) {
                        case 7:
                            return ((BaseBindingActivity) obj).createBinding();
                        default:
                            return ((BaseBindingFragment) obj).createBinding();
                    }
                case 8:
                    Object obj2 = this.b;
                    switch (this.a) {
                        case 7:
                            return ((BaseBindingActivity) obj2).createBinding();
                        default:
                            return ((BaseBindingFragment) obj2).createBinding();
                    }
                case 9:
                    a();
                    return Unit.INSTANCE;
                case 10:
                    return b();
                case 11:
                    a();
                    return Unit.INSTANCE;
                case 12:
                    return b();
                case 13:
                    // Yields -1 when the extra is missing.
                    return Integer.valueOf(((IncidentResultAct) this.b).getIntent().getIntExtra("incidentId", -1));
                case 14:
                    a();
                    return Unit.INSTANCE;
                case 15:
                    a();
                    return Unit.INSTANCE;
                default:
                    a();
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
