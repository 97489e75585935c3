/*
 * Hands either the view model factory or the view model store of one activity to code that expects
 * a Kotlin zero-argument function. invoke uses mode to pick which of the two to return, then calls
 * createViewModelFactory or createViewModelStore. Each of those switches on mode again but makes
 * the same activity call in every branch. The choice is fixed at construction: modes 0 to 11 and
 * 14 to 28 alternate factory then store, while 12, 13 and every unlisted mode return the store.
 * Nothing is cached, so each invoke reads the activity again.
 */
package app.ui.callback;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Even modes supply the activity's default view model factory, odd modes its view model store.
public final class ActivityViewModelProvider extends Lambda implements Function0 {
    /**
     * Chooses between factory and store only in invoke; the two helper switches return the same
     * value whatever it is. For example, mode 9 gives the store, mode 28 the factory, and mode 12
     * the store through default.
     */
    public final int mode;
    /**
     * Source of both results; each call goes straight to this activity.
     */
    public final ComponentActivity activity;

    public ActivityViewModelProvider(ComponentActivity activity, int mode) {
        // Arity 0 matches Function0, so the object is treated as a no-argument lambda.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The returned type depends on the branch. A caller must cast to ViewModelProvider.Factory
        // or ViewModelStore to match the mode it was built with, and a mismatched cast fails at
        // run time with ClassCastException.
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
            // Reached by modes 12 and 13, any negative mode and anything above 28, and all of them
            // get the store.
            default:
                return createViewModelStore();
        }
    }

    /**
     * Returns getDefaultViewModelProviderFactory() whatever the mode, since all 14 returns make
     * that call. invoke only reaches it for even modes other than 12, and mode 28 lands on this
     * switch's default.
     */
    public final ViewModelProvider.Factory createViewModelFactory() {
        switch (this.mode) {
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
            case 14:
                return this.activity.getDefaultViewModelProviderFactory();
            case 16:
                return this.activity.getDefaultViewModelProviderFactory();
            case 18:
                return this.activity.getDefaultViewModelProviderFactory();
            case 20:
                return this.activity.getDefaultViewModelProviderFactory();
            case 22:
                return this.activity.getDefaultViewModelProviderFactory();
            case 24:
                return this.activity.getDefaultViewModelProviderFactory();
            case 26:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Returns getViewModelStore() for any mode, since its 14 returns all make the same call. Modes
     * such as 12, 13 or 29 that arrive through invoke's default still get the activity's store.
     */
    public final ViewModelStore createViewModelStore() {
        switch (this.mode) {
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
            case 15:
                return this.activity.getViewModelStore();
            case 17:
                return this.activity.getViewModelStore();
            case 19:
                return this.activity.getViewModelStore();
            case 21:
                return this.activity.getViewModelStore();
            case 23:
                return this.activity.getViewModelStore();
            case 25:
                return this.activity.getViewModelStore();
            case 27:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getViewModelStore();
        }
    }
}
