/*
 * Supplies a ViewModelProvider.Factory for a ViewModel whose owner is held in a Lazy, with a
 * Fragment as backup. When invoked, it reads the lazy owner. If that owner implements
 * HasDefaultViewModelProviderFactory and reports a non-null factory, that factory is used. In any
 * other case, including a null owner, the fragment's own default factory is used instead. The
 * result passes a Kotlin not-null check, so a null from both sources throws rather than reaching
 * the caller. The case index never changes the outcome.
 */
package app.home.tenant;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The case index picks a branch, but every branch runs the same lookup on the same two fields.
 */
public final class FragmentFactoryLambda extends Lambda implements Function0
{
	/**
	 * The value is not validated. Anything other than 0 to 7 goes to the default branch.
	 */
	public final int caseIndex;
	/**
	 * This is the second source. Its default factory is requested only when the owner gives none.
	 */
	public final Fragment fragment;
	/**
	 * The value must be a ViewModelStoreOwner or null, otherwise the cast throws
	 * ClassCastException.
	 */
	public final Lazy owner;

	/**
	 * The owner is not resolved here. The lazy owner is read each time a factory is
	 * requested.
	 */
	public FragmentFactoryLambda(Fragment fragment, Lazy lazyValue, int caseIndex)
	{
		// An arity of 0 matches Function0.
		super(0);
		this.caseIndex = caseIndex;
		this.fragment = fragment;
		this.owner = lazyValue;
	}

	@Override
	public final Object invoke()
	{
		// Each case only delegates, and createDefaultFactory switches on the same index again.
		switch (caseIndex)
		{
			case 0:
				return createDefaultFactory();
			case 1:
				return createDefaultFactory();
			case 2:
				return createDefaultFactory();
			case 3:
				return createDefaultFactory();
			case 4:
				return createDefaultFactory();
			case 5:
				return createDefaultFactory();
			case 6:
				return createDefaultFactory();
			case 7:
				return createDefaultFactory();
			default:
				return createDefaultFactory();
		}
	}

	// Uses the owner's default factory if it has one, else the fragment's
	public final ViewModelProvider.Factory createDefaultFactory()
	{
		// The nine bodies are the same, so any change to the lookup order has to be repeated in
		// each.
		switch (this.caseIndex)
		{
			case 0:
			{
				// The fields are copied into locals. The fragment is used only if the owner gives
				// no factory.
				Fragment fragment = this.fragment;
				Lazy lazyValue = this.owner;
				HasDefaultViewModelProviderFactory factoryOwner;
				// A null lazy value passes the cast and fails the instanceof check, so it leads
				// straight to the fragment fallback.
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				ViewModelProvider.Factory factory = null;

				if (factoryOwner != null)
				{
					// The owner may implement the interface and still report null. The check below
					// covers that as well.
					factory = factoryOwner.getDefaultViewModelProviderFactory();
				}

				// Example: an owner that is a plain ViewModelStoreOwner, or one that reports no
				// factory, makes the fragment's factory the result. An owner with a factory keeps
				// its own.
				if (factory == null)
				{
					factory = fragment.getDefaultViewModelProviderFactory();
				}
				// The string is only the message of the exception thrown when both sources give
				// null.
				Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
				return factory;
			}
			case 1:
			{
				Fragment fragment = this.fragment;
				Lazy lazyValue = this.owner;
				HasDefaultViewModelProviderFactory factoryOwner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				ViewModelProvider.Factory factory = null;

				if (factoryOwner != null)
				{
					factory = factoryOwner.getDefaultViewModelProviderFactory();
				}

				if (factory == null)
				{
					factory = fragment.getDefaultViewModelProviderFactory();
				}
				Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
				return factory;
			}
			case 2:
			{
				Fragment fragment = this.fragment;
				Lazy lazyValue = this.owner;
				HasDefaultViewModelProviderFactory factoryOwner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				ViewModelProvider.Factory factory = null;

				if (factoryOwner != null)
				{
					factory = factoryOwner.getDefaultViewModelProviderFactory();
				}

				if (factory == null)
				{
					factory = fragment.getDefaultViewModelProviderFactory();
				}
				Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
				return factory;
			}
			case 3:
			{
				Fragment fragment = this.fragment;
				Lazy lazyValue = this.owner;
				HasDefaultViewModelProviderFactory factoryOwner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				ViewModelProvider.Factory factory = null;

				if (factoryOwner != null)
				{
					factory = factoryOwner.getDefaultViewModelProviderFactory();
				}

				if (factory == null)
				{
					factory = fragment.getDefaultViewModelProviderFactory();
				}
				Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
				return factory;
			}
			case 4:
			{
				Fragment fragment = this.fragment;
				Lazy lazyValue = this.owner;
				HasDefaultViewModelProviderFactory factoryOwner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				ViewModelProvider.Factory factory = null;

				if (factoryOwner != null)
				{
					factory = factoryOwner.getDefaultViewModelProviderFactory();
				}

				if (factory == null)
				{
					factory = fragment.getDefaultViewModelProviderFactory();
				}
				Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
				return factory;
			}
			case 5:
			{
				Fragment fragment = this.fragment;
				Lazy lazyValue = this.owner;
				HasDefaultViewModelProviderFactory factoryOwner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				ViewModelProvider.Factory factory = null;

				if (factoryOwner != null)
				{
					factory = factoryOwner.getDefaultViewModelProviderFactory();
				}

				if (factory == null)
				{
					factory = fragment.getDefaultViewModelProviderFactory();
				}
				Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
				return factory;
			}
			case 6:
			{
				Fragment fragment = this.fragment;
				Lazy lazyValue = this.owner;
				HasDefaultViewModelProviderFactory factoryOwner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				ViewModelProvider.Factory factory = null;

				if (factoryOwner != null)
				{
					factory = factoryOwner.getDefaultViewModelProviderFactory();
				}

				if (factory == null)
				{
					factory = fragment.getDefaultViewModelProviderFactory();
				}
				Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
				return factory;
			}
			case 7:
			{
				Fragment fragment = this.fragment;
				Lazy lazyValue = this.owner;
				HasDefaultViewModelProviderFactory factoryOwner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				ViewModelProvider.Factory factory = null;

				if (factoryOwner != null)
				{
					factory = factoryOwner.getDefaultViewModelProviderFactory();
				}

				if (factory == null)
				{
					factory = fragment.getDefaultViewModelProviderFactory();
				}
				Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
				return factory;
			}
			// This mirrors case 0 for every other index.
			default:
			{
				Fragment fragment = this.fragment;
				Lazy lazyValue = this.owner;
				HasDefaultViewModelProviderFactory factoryOwner;
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyValue.getValue();
				if (storeOwner instanceof HasDefaultViewModelProviderFactory)
				{
					factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
				} else factoryOwner = null;
				ViewModelProvider.Factory factory = null;

				if (factoryOwner != null)
				{
					factory = factoryOwner.getDefaultViewModelProviderFactory();
				}

				if (factory == null)
				{
					factory = fragment.getDefaultViewModelProviderFactory();
				}
				Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
				return factory;
			}
		}
	}
}
