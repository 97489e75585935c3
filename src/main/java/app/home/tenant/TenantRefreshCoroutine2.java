package app.home.tenant;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that only calls autoRefresh() on the incident list's refresh layout. It has no suspension
 * point.
 */
public final class TenantRefreshCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object>
{

	public final IncidentListFragment fragment;

	public TenantRefreshCoroutine2(IncidentListFragment incidentlistfragment, Continuation continuation)
	{
		super(2, continuation);
		fragment = incidentlistfragment;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation)
	{
		return new TenantRefreshCoroutine2(fragment, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj1)
	{
		return ((TenantRefreshCoroutine2) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		// A failed result is rethrown before the layout is touched.
		ResultKt.throwOnFailure(obj);
		IncidentListFragment.requireBinding(fragment).refreshLayout.autoRefresh();
		return Unit.INSTANCE;
	}
}
