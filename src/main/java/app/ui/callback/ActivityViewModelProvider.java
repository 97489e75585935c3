package app.ui.callback;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Even modes supply the activity's default view model factory, odd modes its view model store.
public final class ActivityViewModelProvider extends Lambda implements Function0 {
    /**
     * For 0 to 28, parity decides the result: even values return the default factory, odd values
     * return the store. 12 and 13 have no case, so both return the store, as do negative values
     * and values above 28.
     */
    public final int mode;
    public final ComponentActivity activity;

    /**
     * Arity 0 is passed to Lambda to match Function0.
     */
    public ActivityViewModelProvider(ComponentActivity componentActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = componentActivity;
    }

    /**
     * The result is declared as Object, so one class can serve both roles. Callers must cast to
     * ViewModelProvider.Factory or ViewModelStore, matching the mode they chose.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return createViewModelFactory();
            case 1:
                return createViewModelStore();
            case 2:
                return createViewModelFactory();
            case 3:
                return createViewModelStore();
            case 4:
                return createViewModelFactory();
            case 5:
                return createViewModelStore();
            case 6:
                return createViewModelFactory();
            case 7:
                return createViewModelStore();
            case 8:
                return createViewModelFactory();
            case 9:
                return createViewModelStore();
            case 10:
                return createViewModelFactory();
            case 11:
                return createViewModelStore();
            case 14:
                return createViewModelFactory();
            case 15:
                return createViewModelStore();
            case 16:
                return createViewModelFactory();
            case 17:
                return createViewModelStore();
            case 18:
                return createViewModelFactory();
            case 19:
                return createViewModelStore();
            case 20:
                return createViewModelFactory();
            case 21:
                return createViewModelStore();
            case 22:
                return createViewModelFactory();
            case 23:
                return createViewModelStore();
            case 24:
                return createViewModelFactory();
            case 25:
                return createViewModelStore();
            case 26:
                return createViewModelFactory();
            case 27:
                return createViewModelStore();
            case 28:
                return createViewModelFactory();
            // Also reached by 12, by every value above 28 and by every negative value, even ones.
            default:
                return createViewModelStore();
        }
    }

    /**
     * Every branch makes the same call, so the mode here only separates instances. Called directly
     * with an odd mode, it still returns the factory.
     */
    public final ViewModelProvider.Factory createViewModelFactory() {
        switch (this.mode) {
            case 0:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 2:
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory2;
            case 4:
                ViewModelProvider.Factory defaultViewModelProviderFactory3 = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory3;
            case 6:
                ViewModelProvider.Factory defaultViewModelProviderFactory4 = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory4;
            case 8:
                ViewModelProvider.Factory defaultViewModelProviderFactory5 = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory5;
            case 10:
                ViewModelProvider.Factory defaultViewModelProviderFactory6 = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory6;
            case 14:
                ViewModelProvider.Factory defaultViewModelProviderFactory7 = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory7;
            case 16:
                ViewModelProvider.Factory defaultViewModelProviderFactory8 = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory8;
            case 18:
                ViewModelProvider.Factory defaultViewModelProviderFactory9 = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory9;
            case 20:
                ViewModelProvider.Factory defaultViewModelProviderFactory10 = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory10;
            case 22:
                ViewModelProvider.Factory defaultViewModelProviderFactory11 = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory11;
            case 24:
                ViewModelProvider.Factory defaultViewModelProviderFactory12 = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory12;
            case 26:
                ViewModelProvider.Factory defaultViewModelProviderFactory13 = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory13;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory14 = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory14;
        }
    }

    /**
     * Every branch returns the activity's own store, so view models fetched through it are scoped
     * to this activity. Called directly with an even mode, it still returns the store.
     */
    public final ViewModelStore createViewModelStore() {
        switch (this.mode) {
            case 1:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                return viewModelStore;
            case 3:
                ViewModelStore viewModelStore2 = this.activity.getViewModelStore();
                return viewModelStore2;
            case 5:
                ViewModelStore viewModelStore3 = this.activity.getViewModelStore();
                return viewModelStore3;
            case 7:
                ViewModelStore viewModelStore4 = this.activity.getViewModelStore();
                return viewModelStore4;
            case 9:
                ViewModelStore viewModelStore5 = this.activity.getViewModelStore();
                return viewModelStore5;
            case 11:
                ViewModelStore viewModelStore6 = this.activity.getViewModelStore();
                return viewModelStore6;
            case 15:
                ViewModelStore viewModelStore7 = this.activity.getViewModelStore();
                return viewModelStore7;
            case 17:
                ViewModelStore viewModelStore8 = this.activity.getViewModelStore();
                return viewModelStore8;
            case 19:
                ViewModelStore viewModelStore9 = this.activity.getViewModelStore();
                return viewModelStore9;
            case 21:
                ViewModelStore viewModelStore10 = this.activity.getViewModelStore();
                return viewModelStore10;
            case 23:
                ViewModelStore viewModelStore11 = this.activity.getViewModelStore();
                return viewModelStore11;
            case 25:
                ViewModelStore viewModelStore12 = this.activity.getViewModelStore();
                return viewModelStore12;
            case 27:
                ViewModelStore viewModelStore13 = this.activity.getViewModelStore();
                return viewModelStore13;
            default:
                ViewModelStore viewModelStore14 = this.activity.getViewModelStore();
                return viewModelStore14;
        }
    }
}
