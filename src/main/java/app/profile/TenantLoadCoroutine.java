/*
 * A coroutine body for CompanyInfoFragment that starts two requests on the fragment's
 * FormViewModel: TenantListLoader first, then TenantUpdateRequest, each built with two null
 * arguments and the view model. create copies the fragment into a new instance with the given
 * continuation, and invoke creates and runs it.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.coroutine.CoroutineUtils;
import kotlinx.coroutines.CoroutineScope;
import app.api.TenantListLoader;
import app.api.TenantUpdateRequest;
import app.api.FormViewModel;

public final class TenantLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompanyInfoFragment fragment;

    public TenantLoadCoroutine(CompanyInfoFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TenantLoadCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TenantLoadCoroutine coroutine = (TenantLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the body is resumed with a failed Result.
        ResultKt.throwOnFailure(result);
        CompanyInfoFragment owner = this.fragment;
        // getViewModel is called again for each launch instead of being reused.
        FormViewModel viewModel = owner.getViewModel();
        // The second launch starts right after this one without waiting, so nothing here orders
        // their completion.
        CoroutineUtils.launch(viewModel, new TenantListLoader(null, null, viewModel));
        FormViewModel viewModel2 = owner.getViewModel();
        CoroutineUtils.launch(viewModel2, new TenantUpdateRequest(null, null, viewModel2));
        return Unit.INSTANCE;
    }
}
