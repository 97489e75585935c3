/*
 * Returns the activity's default view model creation extras as a Kotlin zero-argument function, so
 * a caller holding a Function0 can fetch them on demand each time it invokes it. invoke switches
 * on mode and calls createCreationExtras, which switches on mode again. Every branch of both
 * switches, default included, makes the same call, so the result depends only on the activity.
 * Nothing is cached: each invoke asks the activity anew.
 */
package app.ui.callback;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's default view model creation extras for every mode.
public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    /**
     * Selector fixed at construction. It picks a branch in both switches but never changes the
     * returned value. Modes with no case, such as 6 or any negative number, fall through to
     * default.
     */
    public final int mode;
    /**
     * Activity whose extras are read on every call. The provider keeps a reference to it for as
     * long as the provider itself is held.
     */
    public final ComponentActivity activity;

    public ActivityCreationExtrasProvider(ComponentActivity activity, int mode) {
        // Arity 0 matches Function0, so the Kotlin lambda base reports this object as taking no
        // arguments.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // For example, neither mode 6 nor mode 42 has a case. Both reach default and still return
        // createCreationExtras().
        switch (this.mode) {
            case 0:
                return createCreationExtras();
            case 1:
                return createCreationExtras();
            case 2:
                return createCreationExtras();
            case 3:
                return createCreationExtras();
            case 4:
                return createCreationExtras();
            case 5:
                return createCreationExtras();
            case 7:
                return createCreationExtras();
            case 8:
                return createCreationExtras();
            case 9:
                return createCreationExtras();
            case 10:
                return createCreationExtras();
            case 11:
                return createCreationExtras();
            case 12:
                return createCreationExtras();
            case 13:
                return createCreationExtras();
            case 14:
                return createCreationExtras();
            case 15:
                return createCreationExtras();
            case 16:
                return createCreationExtras();
            case 17:
                return createCreationExtras();
            case 18:
                return createCreationExtras();
            case 19:
                return createCreationExtras();
            case 20:
                return createCreationExtras();
            case 21:
                return createCreationExtras();
            default:
                return createCreationExtras();
        }
    }

    /**
     * Typed accessor behind invoke, so callers that want a CreationExtras rather than an Object
     * can call it directly. Each of its 22 returns, default included, reads
     * getDefaultViewModelCreationExtras() from the same activity.
     */
    public final CreationExtras createCreationExtras() {
        switch (this.mode) {
            case 0:
                return this.activity.getDefaultViewModelCreationExtras();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelCreationExtras();
            case 4:
                return this.activity.getDefaultViewModelCreationExtras();
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 7:
                return this.activity.getDefaultViewModelCreationExtras();
            case 8:
                return this.activity.getDefaultViewModelCreationExtras();
            case 9:
                return this.activity.getDefaultViewModelCreationExtras();
            case 10:
                return this.activity.getDefaultViewModelCreationExtras();
            case 11:
                return this.activity.getDefaultViewModelCreationExtras();
            case 12:
                return this.activity.getDefaultViewModelCreationExtras();
            case 13:
                return this.activity.getDefaultViewModelCreationExtras();
            case 14:
                return this.activity.getDefaultViewModelCreationExtras();
            case 15:
                return this.activity.getDefaultViewModelCreationExtras();
            case 16:
                return this.activity.getDefaultViewModelCreationExtras();
            case 17:
                return this.activity.getDefaultViewModelCreationExtras();
            case 18:
                return this.activity.getDefaultViewModelCreationExtras();
            case 19:
                return this.activity.getDefaultViewModelCreationExtras();
            case 20:
                return this.activity.getDefaultViewModelCreationExtras();
            case 21:
                return this.activity.getDefaultViewModelCreationExtras();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
