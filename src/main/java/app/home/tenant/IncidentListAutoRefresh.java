/*
 * Starts a refresh of an IncidentListFragment's list from a coroutine by calling autoRefresh on
 * its refresh layout, then completes at once.
 */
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
public final class IncidentListAutoRefresh extends SuspendLambda implements Function2<Object, Object, Object>
{

	/**
	 * Each new instance made by create is handed this same fragment.
	 */
	public final IncidentListFragment fragment;

	public IncidentListAutoRefresh(IncidentListFragment fragment, Continuation continuation)
	{
		super(2, continuation);
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation)
	{
		// The value argument is ignored. Each launch gets a fresh instance bound to the same
		// fragment and the new continuation.
		return new IncidentListAutoRefresh(fragment, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation)
	{
		// Creates the instance and runs its body straight away, passing Unit as the initial
		// result.
		return ((IncidentListAutoRefresh) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		// If the resumed result holds a failure, it is rethrown here, before any view is touched.
		ResultKt.throwOnFailure(result);
		// The coroutine does not wait on autoRefresh. Unit is returned as soon as the call
		// returns.
		IncidentListFragment.requireBinding(fragment).refreshLayout.autoRefresh();
		return Unit.INSTANCE;
	}
}
