package app.home.tenant;

import app.api.FormViewModel;
import app.api.TenantUserUpdate;

import app.list.SetupLambda;
import app.util2.CoroutineUtilsKt;
import xyz.dorvazo.hby.vm.model.TenantModel;
import xyz.dorvazo.hby.vm.model.UserModel;

/**
 * Coroutine body that requests the current tenant's user data for HomeFragment.
 */
public final class TenantDataLoader extends h5.h_2 implements m5.p_2 {
    public Object scope;
    public final HomeFragment fragment;

    public TenantDataLoader(HomeFragment homeFragment, f5.e_2 continuation) {
        super(continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final f5.e_2 create(Object obj, f5.e_2 continuation) {
        TenantDataLoader tenantDataLoader = new TenantDataLoader(this.fragment, continuation);
        // The scope passed to create is kept so invokeSuspend can hand it to SetupLambda.
        tenantDataLoader.scope = obj;
        return tenantDataLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TenantDataLoader tenantDataLoader = (TenantDataLoader) create((v5.s_2) obj, (f5.e_2) obj2);
        c5.k_2 unit = c5.k_2.a;
        // The body has no suspension point, so it always runs to completion inside this call.
        tenantDataLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m3.b_2.t(obj);
        v5.s_2 coroutineScope = (v5.s_2) this.scope;
        int defaultIndex = HomeFragment.defaultIndex;
        FormViewModel tenantViewModel = this.fragment.getTenantViewModel();
        UserModel userModel = CoroutineUtilsKt.currentUser;
        Long l = null;
        TenantModel currentTenant = userModel != null ? userModel.getCurrentTenant() : null;
        // The id is boxed so a missing user or tenant leaves l null. In that case no request is
        // made and nothing reports it.
        if (currentTenant != null) {
            l = new Long(currentTenant.getId());
        }
        SetupLambda setupLambda = new SetupLambda(coroutineScope, 5);
        tenantViewModel.getClass();
        if (l != null) {
            l.longValue();
            s5.n_2.D(tenantViewModel, new TenantUserUpdate(l, tenantViewModel, setupLambda, null));
        }
        return c5.k_2.a;
    }
}
