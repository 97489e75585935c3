/*
 * Supplies the default CreationExtras for a ViewModel from an owner held in a Lazy. On each invoke
 * it reads the lazy value, treats it as a ViewModelStoreOwner and checks whether it implements
 * HasDefaultViewModelProviderFactory. If it does and the extras it reports are non-null, those
 * extras are returned. Otherwise the shared CreationExtras.Empty.INSTANCE is returned, so callers
 * never receive null. ViewModelStoreLambda and FragmentFactoryLambda take the same kind of Lazy
 * owner and read it the same way, for the store and the factory.
 */
package app.home.tenant;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The case index picks a branch, but every branch, the default included, runs identical steps. The
 * same Lazy therefore gives the same result whatever index is passed.
 */
public final class CreationExtrasLambda extends Lambda implements Function0
{
	/**
	 * No range check is done. Values outside 0 to 7, negative ones included, fall through to the
	 * default branch.
	 */
	public final int caseIndex;
	/**
	 * The value must be a ViewModelStoreOwner or null. Any other type makes the cast in
	 * getCreationExtras throw ClassCastException.
	 */
	public final Lazy owner;

	public CreationExtrasLambda(Lazy lazyValue, int caseIndex)
	{
		// An arity of 0 matches Function0, whose invoke takes no arguments.
		super(0);
		this.caseIndex = caseIndex;
		this.owner = lazyValue;
	}

	@Override
	public final Object invoke()
	{
		// Each case only delegates, and getCreationExtras switches on the same field again.
		switch (caseIndex)
		{
			case 0:
				return getCreationExtras();
			case 1:
				return getCreationExtras();
			case 2:
				return getCreationExtras();
			case 3:
				return getCreationExtras();
			case 4:
				return getCreationExtras();
			case 5:
				return getCreationExtras();
			case 6:
				return getCreationExtras();
			case 7:
				return getCreationExtras();
			default:
				return getCreationExtras();
		}
	}

	// Falls back to empty extras when the owner provides none
	public final CreationExtras getCreationExtras()
	{
		// All nine bodies are the same, so a change to the fallback rule has to be made in each of
		// them.
		switch (this.caseIndex)
		{
			case 0:
			{
				HasDefaultViewModelProviderFactory factoryOwner;
				Lazy lazyValue = this.owner;
				// The value is read only here, when extras are asked for, so a Lazy that cannot
				// produce its owner yet is not touched at construction.
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				// A null value passes the cast but fails instanceof. A null owner therefore ends
				// in the empty extras and does not throw.
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				CreationExtras extras = null;

				if (factoryOwner != null)
				{
					extras = factoryOwner.getDefaultViewModelCreationExtras();
				}

				// Example: a plain ViewModelStoreOwner without a default factory yields
				// Empty.INSTANCE. An owner implementing the interface and reporting non-null
				// extras yields those extras unchanged.
				return extras == null ? CreationExtras.Empty.INSTANCE : extras;
			}
			case 1:
			{
				HasDefaultViewModelProviderFactory factoryOwner;
				Lazy lazyValue = this.owner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				CreationExtras extras = null;

				if (factoryOwner != null)
				{
					extras = factoryOwner.getDefaultViewModelCreationExtras();
				}

				return extras == null ? CreationExtras.Empty.INSTANCE : extras;
			}
			case 2:
			{
				HasDefaultViewModelProviderFactory factoryOwner;
				Lazy lazyValue = this.owner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				CreationExtras extras = null;

				if (factoryOwner != null)
				{
					extras = factoryOwner.getDefaultViewModelCreationExtras();
				}

				return extras == null ? CreationExtras.Empty.INSTANCE : extras;
			}
			case 3:
			{
				HasDefaultViewModelProviderFactory factoryOwner;
				Lazy lazyValue = this.owner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				CreationExtras extras = null;

				if (factoryOwner != null)
				{
					extras = factoryOwner.getDefaultViewModelCreationExtras();
				}

				return extras == null ? CreationExtras.Empty.INSTANCE : extras;
			}
			case 4:
			{
				HasDefaultViewModelProviderFactory factoryOwner;
				Lazy lazyValue = this.owner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				CreationExtras extras = null;

				if (factoryOwner != null)
				{
					extras = factoryOwner.getDefaultViewModelCreationExtras();
				}

				return extras == null ? CreationExtras.Empty.INSTANCE : extras;
			}
			case 5:
			{
				HasDefaultViewModelProviderFactory factoryOwner;
				Lazy lazyValue = this.owner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				CreationExtras extras = null;

				if (factoryOwner != null)
				{
					extras = factoryOwner.getDefaultViewModelCreationExtras();
				}

				return extras == null ? CreationExtras.Empty.INSTANCE : extras;
			}
			case 6:
			{
				HasDefaultViewModelProviderFactory factoryOwner;
				Lazy lazyValue = this.owner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				CreationExtras extras = null;

				if (factoryOwner != null)
				{
					extras = factoryOwner.getDefaultViewModelCreationExtras();
				}

				return extras == null ? CreationExtras.Empty.INSTANCE : extras;
			}
			case 7:
			{
				HasDefaultViewModelProviderFactory factoryOwner;
				Lazy lazyValue = this.owner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				CreationExtras extras = null;

				if (factoryOwner != null)
				{
					extras = factoryOwner.getDefaultViewModelCreationExtras();
				}

				return extras == null ? CreationExtras.Empty.INSTANCE : extras;
			}
			// This mirrors case 0 and catches every index not listed above.
			default:
			{
				HasDefaultViewModelProviderFactory factoryOwner;
				Lazy lazyValue = this.owner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				CreationExtras extras = null;

				if (factoryOwner != null)
				{
					extras = factoryOwner.getDefaultViewModelCreationExtras();
				}

				return extras == null ? CreationExtras.Empty.INSTANCE : extras;
			}
		}
	}
}
