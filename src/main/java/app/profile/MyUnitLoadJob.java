package app.profile;

import app.api.FetchCurrentUnit;
import app.api.ListStateHolder;

import xyz.dorvazo.hby.ui.index.me.MyUnitAct;

/**
 * Coroutine body that asks the activity's unit view model to fetch the current unit.
 */
public final class MyUnitLoadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MyUnitAct activity;

    public MyUnitLoadJob(MyUnitAct activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // Builds a fresh instance each run, carrying over only the activity.
        return new MyUnitLoadJob(activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs straight through and the unit value is returned; it never suspends.
        MyUnitLoadJob job = (MyUnitLoadJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ListStateHolder viewModel = (ListStateHolder) this.activity.unitViewModel.getValue();
        // FetchCurrentUnit receives the same view model it is launched on.
        app.coroutine.CoroutineUtils.launch(viewModel, new FetchCurrentUnit(viewModel, null, null));
        return kotlin.Unit.INSTANCE;
    }
}
