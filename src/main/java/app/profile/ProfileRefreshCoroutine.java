package app.profile;

import app.util2.ResultUtils;
import app.context.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import functions.BiAction;
import launcher.CoroutineUtils;
import scope.CoroutineScope;
import app.api.StatusViewModel;
import app.api.UserInfoUpdate;

/**
 * This coroutine body asks the profile view model to refresh user info and hands the result to
 * ProfileLoadLambda kind 0.
 */
public final class ProfileRefreshCoroutine extends SuspendLambda implements BiAction {
    public final ProfileFragment fragment;

    public ProfileRefreshCoroutine(ProfileFragment profileFragment, Continuation continuation) {
        this.fragment = profileFragment;
        super(continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileRefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it at once. The body has no
        // suspension point, so it finishes within this call.
        ProfileRefreshCoroutine coroutine = (ProfileRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any work starts.
        ResultUtils.throwOnFailure(obj);
        int defaultId = ProfileFragment.DEFAULT_ID;
        ProfileFragment owner = this.fragment;
        StatusViewModel viewModel = (StatusViewModel) owner.viewModel.getValue();
        ProfileLoadLambda onTick = new ProfileLoadLambda(owner, 0);
        CoroutineUtils.launch(viewModel, new UserInfoUpdate(viewModel, onTick, null));
        return Unit.INSTANCE;
    }
}
