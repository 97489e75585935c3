/*
 * Coroutine body that starts an update of the current tenant's user data. It reads the tenant id
 * from the globally held current user. When an id exists, it launches a TenantUserUpdate on the
 * fragment's tenant view model, passing a SetupLambda built around the coroutine scope. invoke
 * follows the Kotlin suspend-lambda pattern: create makes a fresh copy bound to the scope, and
 * invokeSuspend on that copy does the work.
 */
package app.home.tenant;

import app.api.FormViewModel;
import app.api.TenantUserUpdate;

import app.coroutine.CoroutineUtils;
import app.list.SetupLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.CoroutineUtilsKt;
import xyz.dorvazo.hby.vm.model.TenantModel;
import xyz.dorvazo.hby.vm.model.UserModel;

public final class TenantDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final HomeFragment fragment;

    public TenantDataLoader(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TenantDataLoader tenantDataLoader = new TenantDataLoader(this.fragment, continuation);
        tenantDataLoader.scope = value;
        return tenantDataLoader;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is made per call, so the scope stored in its field belongs to that copy,
        // not to this one.
        TenantDataLoader tenantDataLoader = (TenantDataLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        tenantDataLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure; invoke passes Unit, so this check passes
        // on that path.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        FormViewModel tenantViewModel = this.fragment.getTenantViewModel();
        UserModel userModel = CoroutineUtilsKt.currentUser;
        Long tenantId = null;
        TenantModel currentTenant = userModel != null ? userModel.getCurrentTenant() : null;
        // The id is boxed so a missing user or tenant leaves tenantId null. In that case no request is
        // made and nothing reports it.
        if (currentTenant != null) {
            tenantId = new Long(currentTenant.getId());
        }
        SetupLambda setupLambda = new SetupLambda(coroutineScope, 5);
        if (tenantId != null) {
            CoroutineUtils.launch(tenantViewModel, new TenantUserUpdate(tenantId, tenantViewModel, setupLambda, null));
        }
        return Unit.INSTANCE;
    }
}
