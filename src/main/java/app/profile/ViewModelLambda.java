/*
 * Returns either the activity's default ViewModelProvider.Factory or its ViewModelStore when
 * invoked as a Function0. The kind alone picks which of the two comes back. The activity is asked
 * on every call, so nothing is cached in this object. defaultFactory and viewStore each return the
 * same thing for every kind.
 */
package app.profile;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Even kinds supply the activity's default view model factory, odd kinds its view model store.
public final class ViewModelLambda extends Lambda implements Function0 {
    public final int kind;
    public final ComponentActivity activity;

    public ViewModelLambda(ComponentActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every case makes the same call, so the kind never changes the result.
     */
    public final ViewModelProvider.Factory defaultFactory() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 2:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getDefaultViewModelProviderFactory();
            case 6:
                return this.activity.getDefaultViewModelProviderFactory();
            case 8:
                return this.activity.getDefaultViewModelProviderFactory();
            case 10:
                return this.activity.getDefaultViewModelProviderFactory();
            case 12:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * As in defaultFactory, every case returns the same store.
     */
    public final ViewModelStore viewStore() {
        switch (this.kind) {
            case 1:
                return this.activity.getViewModelStore();
            case 3:
                return this.activity.getViewModelStore();
            case 5:
                return this.activity.getViewModelStore();
            case 7:
                return this.activity.getViewModelStore();
            case 9:
                return this.activity.getViewModelStore();
            case 11:
                return this.activity.getViewModelStore();
            case 13:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        // Even kinds 0 to 14 return the factory; odd kinds 1 to 13 and every other value fall
        // through to the store. Kind 14 therefore gives the factory, while 15, 16 or -2 give the
        // store.
        switch (this.kind) {
            case 0:
                return defaultFactory();
            case 1:
                return viewStore();
            case 2:
                return defaultFactory();
            case 3:
                return viewStore();
            case 4:
                return defaultFactory();
            case 5:
                return viewStore();
            case 6:
                return defaultFactory();
            case 7:
                return viewStore();
            case 8:
                return defaultFactory();
            case 9:
                return viewStore();
            case 10:
                return defaultFactory();
            case 11:
                return viewStore();
            case 12:
                return defaultFactory();
            case 13:
                return viewStore();
            case 14:
                return defaultFactory();
            default:
                return viewStore();
        }
    }
}
