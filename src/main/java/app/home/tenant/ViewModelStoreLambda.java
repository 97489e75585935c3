/*
 * Supplies the ViewModelStore of an owner held in a Lazy, reading the lazy value each time it is
 * invoked. The case index picks a branch, but all branches do the same thing. A null store from
 * the owner fails the not-null check, so a null store is never returned. A lazy value that is not
 * a ViewModelStoreOwner fails the cast.
 */
package app.home.tenant;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * All nine branches return the same owner's store, so any index gives the same object.
 */
public final class ViewModelStoreLambda extends Lambda implements Function0
{
	public final int caseIndex;
	/**
	 * The value must be a non-null ViewModelStoreOwner, because getViewModelStore is called on it
	 * directly.
	 */
	public final Lazy owner;

	public ViewModelStoreLambda(Lazy lazyValue, int caseIndex)
	{
		// An arity of 0 matches Function0.
		super(0);
		this.caseIndex = caseIndex;
		this.owner = lazyValue;
	}

	@Override
	public final Object invoke()
	{
		// Each case only delegates to getStore, which switches on the index again.
		switch (caseIndex)
		{
			case 0:
				return getStore();
			case 1:
				return getStore();
			case 2:
				return getStore();
			case 3:
				return getStore();
			case 4:
				return getStore();
			case 5:
				return getStore();
			case 6:
				return getStore();
			case 7:
				return getStore();
			default:
				return getStore();
		}
	}

	public final ViewModelStore getStore()
	{
		switch (this.caseIndex)
		{
			case 0:
			{
				Lazy lazyValue = this.owner;
				// The owner is read from the lazy on each call, not at
				// construction. Unlike the factory and extras lambdas, there is no
				// HasDefaultViewModelProviderFactory check and no fallback.
				ViewModelStore store = ((ViewModelStoreOwner) lazyValue.getValue()).getViewModelStore();
				// A null store from the owner throws here, with the quoted text as the message.
				Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
				return store;
			}
			case 1:
			{
				Lazy lazyValue = this.owner;
				// This matches case 0. Every later branch repeats the same three steps.
				ViewModelStore store = ((ViewModelStoreOwner) lazyValue.getValue()).getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
				return store;
			}
			case 2:
			{
				Lazy lazyValue = this.owner;
				ViewModelStore store = ((ViewModelStoreOwner) lazyValue.getValue()).getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
				return store;
			}
			case 3:
			{
				Lazy lazyValue = this.owner;
				ViewModelStore store = ((ViewModelStoreOwner) lazyValue.getValue()).getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
				return store;
			}
			case 4:
			{
				Lazy lazyValue = this.owner;
				ViewModelStore store = ((ViewModelStoreOwner) lazyValue.getValue()).getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
				return store;
			}
			case 5:
			{
				Lazy lazyValue = this.owner;
				ViewModelStore store = ((ViewModelStoreOwner) lazyValue.getValue()).getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
				return store;
			}
			case 6:
			{
				Lazy lazyValue = this.owner;
				ViewModelStore store = ((ViewModelStoreOwner) lazyValue.getValue()).getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
				return store;
			}
			case 7:
			{
				Lazy lazyValue = this.owner;
				ViewModelStore store = ((ViewModelStoreOwner) lazyValue.getValue()).getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
				return store;
			}
			// Indexes outside 0 to 7, negative ones included, end up here with the same behaviour.
			default:
			{
				Lazy lazyValue = this.owner;
				ViewModelStore store = ((ViewModelStoreOwner) lazyValue.getValue()).getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
				return store;
			}
		}
	}
}
