/*
 * A coroutine body that refreshes the personal info screen by launching UserInfoUpdate on the
 * fragment's StatusViewModel, with a ProfileLoadLambda of kind 0 that fills the views from the
 * reply. create copies the fragment into a new instance bound to the given continuation, and
 * invoke runs that copy.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.coroutine.CoroutineUtils;
import kotlinx.coroutines.CoroutineScope;
import app.api.StatusViewModel;
import app.api.UserInfoUpdate;

public final class ProfileRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PersonalInfoFragment fragment;

    public ProfileRefreshCoroutine(PersonalInfoFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileRefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileRefreshCoroutine coroutine = (ProfileRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so invoke completes in one synchronous call and returns
        // Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the body is resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        PersonalInfoFragment owner = this.fragment;
        StatusViewModel viewModel = (StatusViewModel) owner.infoViewModel.getValue();
        ProfileLoadLambda callback = new ProfileLoadLambda(owner, 0);
        CoroutineUtils.launch(viewModel, new UserInfoUpdate(viewModel, callback, null));
        return Unit.INSTANCE;
    }
}
