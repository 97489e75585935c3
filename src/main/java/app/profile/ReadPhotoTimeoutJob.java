/*
 * A coroutine body that stores the CoroutineScope it was created with and then calls
 * MessagePushHelper.doOnIntervalChange for ReadPhotoAct. It passes TimeUnit.SECONDS and 45, a
 * SetupLambda built with the activity and 10, and a ClickLambda built with 8, the activity and the
 * stored scope. create must run before invokeSuspend, because the body reads the scope that create
 * sets.
 */
package app.profile;

import java.util.concurrent.TimeUnit;

import app.actions.ClickLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.list.SetupLambda;
import app.push.util.MessagePushHelper;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import xyz.dorvazo.hby.ui.index.me.ReadPhotoAct;

/**
 * Coroutine body that starts a 45-second interval controller on ReadPhotoAct.
 */
public final class ReadPhotoTimeoutJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReadPhotoAct activity;
    /**
     * Set only in create; an instance made by the constructor alone has a null scope.
     */
    public Object scope;

    public ReadPhotoTimeoutJob(ReadPhotoAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReadPhotoTimeoutJob job = new ReadPhotoTimeoutJob(activity, continuation);
        job.scope = obj;
        return job;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke goes through create, so the scope is stored on the new instance before its body
        // runs.
        ReadPhotoTimeoutJob job = (ReadPhotoTimeoutJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume is rethrown before the interval is set up.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The scope goes to the ClickLambda, and the trailing 16 is passed through as given.
        MessagePushHelper.doOnIntervalChange(this.activity, TimeUnit.SECONDS, 45L, new SetupLambda(this.activity, 10), new ClickLambda(8, this.activity, coroutineScope), 16);
        return Unit.INSTANCE;
    }
}
