/*
 * Takes the StatusViewModel from the fragment's lazy userViewModel and launches an
 * InstantUnreadRequest in that view model's scope, returning at once without waiting for the
 * request.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.api.InstantUnreadRequest;
import app.api.StatusViewModel;
import app.coroutine.CoroutineUtils;

/**
 * MineFragment's "tagUserInstantData" receiver: reloads the user's instant data (unread message
 * count) into StatusViewModel.status, which UnreadDotHandler 0 observes.
 */
public final class InstantUnreadLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MineFragment fragment;

    public InstantUnreadLoader(MineFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstantUnreadLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy through create and runs it once; invokeSuspend never suspends, so
        // its Unit is the final result.
        return ((InstantUnreadLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        StatusViewModel viewModel = (StatusViewModel) this.fragment.userViewModel.getValue();
        // The request runs in viewModelScope, so it outlives this coroutine, and its failures go
        // to NetConfig's error handler instead of back to this body.
        CoroutineUtils.launch(viewModel, new InstantUnreadRequest(viewModel, null));
        return Unit.INSTANCE;
    }
}
