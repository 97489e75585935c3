package app.ui.callback;

import com.hjq.window.EasyWindow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * IndexAct's receiver block of "tagNetworkAvailable": the network is back, so the banner that
 * NetErrorPopupTask shows under the tag "NetErrorPopup" is taken down.
 */
public final class NetworkAvailableTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public NetworkAvailableTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NetworkAvailableTask(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkAvailableTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EasyWindow.cancelByTag("NetErrorPopup");
        return Unit.INSTANCE;
    }
}
