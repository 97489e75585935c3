package app.profile;

import app.util2.ResultUtils;
import app.context.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import functions.BiAction;
import launcher.CoroutineUtils;
import scope.CoroutineScope;
import app.api.TenantListLoader;
import app.api.TenantUpdateRequest;
import viewmodels.TenantViewModel;

/**
 * This coroutine body starts loading the tenant list and the tenant update request on the
 * fragment's view model.
 */
public final class TenantLoadCoroutine extends SuspendLambda implements BiAction {
    public final TenantFragment fragment;

    public TenantLoadCoroutine(TenantFragment tenantFragment, Continuation continuation) {
        this.fragment = tenantFragment;
        super(continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TenantLoadCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance through create and runs its body directly, finishing
        // within this call.
        TenantLoadCoroutine coroutine = (TenantLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        int defaultId = TenantFragment.DEFAULT_ID;
        TenantFragment owner = this.fragment;
        TenantViewModel viewModel = owner.getViewModel();
        // The two launches are independent and neither waits for the other, so their completion
        // order is not fixed.
        CoroutineUtils.launch(viewModel, new TenantListLoader(null, null, viewModel));
        TenantViewModel viewModel2 = owner.getViewModel();
        CoroutineUtils.launch(viewModel2, new TenantUpdateRequest(null, null, viewModel2));
        return Unit.INSTANCE;
    }
}
