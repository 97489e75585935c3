/*
 * Wraps a Function0 so that calling this one calls the provider again each time and returns its
 * result cast to ViewModelStoreOwner. The case index never changes the behaviour.
 */
package app.home.tenant;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every branch, the default included, runs the same single call.
 */
public final class OwnerStoreLambda extends Lambda implements Function0
{
	public final int caseIndex;
	/**
	 * It may return a ViewModelStoreOwner or null. Any other type throws ClassCastException in
	 * getStoreOwner.
	 */
	public final Function0 ownerProvider;

	public OwnerStoreLambda(Function0 provider, int caseIndex)
	{
		super(0);
		// Nothing is invoked during construction. The provider runs only when an owner is asked
		// for.
		this.caseIndex = caseIndex;
		this.ownerProvider = provider;
	}

	@Override
	public final Object invoke()
	{
		switch (caseIndex)
		{
			case 0:
				return getStoreOwner();
			case 1:
				return getStoreOwner();
			case 2:
				return getStoreOwner();
			case 3:
				return getStoreOwner();
			case 4:
				return getStoreOwner();
			case 5:
				return getStoreOwner();
			case 6:
				return getStoreOwner();
			case 7:
				return getStoreOwner();
			default:
				return getStoreOwner();
		}
	}

	public final ViewModelStoreOwner getStoreOwner()
	{
		// The index is switched on a second time, and all nine branches are identical.
		switch (this.caseIndex)
		{
			case 0:
				return (ViewModelStoreOwner) this.ownerProvider.invoke();
			case 1:
				return (ViewModelStoreOwner) this.ownerProvider.invoke();
			case 2:
				return (ViewModelStoreOwner) this.ownerProvider.invoke();
			case 3:
				return (ViewModelStoreOwner) this.ownerProvider.invoke();
			case 4:
				return (ViewModelStoreOwner) this.ownerProvider.invoke();
			case 5:
				return (ViewModelStoreOwner) this.ownerProvider.invoke();
			case 6:
				return (ViewModelStoreOwner) this.ownerProvider.invoke();
			case 7:
				return (ViewModelStoreOwner) this.ownerProvider.invoke();
			default:
				return (ViewModelStoreOwner) this.ownerProvider.invoke();
		}
	}
}
