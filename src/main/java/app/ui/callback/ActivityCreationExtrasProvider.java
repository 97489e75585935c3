package app.ui.callback;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's default view model creation extras for every mode.
public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    /**
     * Mode 6 has no case in either switch and reaches the default branch, like every other
     * unlisted value. The result never depends on the mode.
     */
    public final int mode;
    public final ComponentActivity activity;

    /**
     * Arity 0 is passed to Lambda to match Function0.
     */
    public ActivityCreationExtrasProvider(ComponentActivity componentActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = componentActivity;
    }

    /**
     * The extras are returned as Object to satisfy Function0, so callers cast to CreationExtras.
     * Each case calls the same method.
     */
    @Override
    public final Object invoke() {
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
     * The activity getter runs on every invoke, so callers receive whatever extras the activity
     * supplies at that moment. In androidx these include the activity's intent extras as default
     * arguments, which SavedStateHandle-backed view models read.
     */
    public final CreationExtras createCreationExtras() {
        switch (this.mode) {
            case 0:
                CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            case 1:
                CreationExtras defaultViewModelCreationExtras2 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras2;
            case 2:
                CreationExtras defaultViewModelCreationExtras3 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras3;
            case 3:
                CreationExtras defaultViewModelCreationExtras4 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras4;
            case 4:
                CreationExtras defaultViewModelCreationExtras5 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras5;
            case 5:
                CreationExtras defaultViewModelCreationExtras6 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras6;
            case 7:
                CreationExtras defaultViewModelCreationExtras7 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras7;
            case 8:
                CreationExtras defaultViewModelCreationExtras8 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras8;
            case 9:
                CreationExtras defaultViewModelCreationExtras9 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras9;
            case 10:
                CreationExtras defaultViewModelCreationExtras10 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras10;
            case 11:
                CreationExtras defaultViewModelCreationExtras11 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras11;
            case 12:
                CreationExtras defaultViewModelCreationExtras12 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras12;
            case 13:
                CreationExtras defaultViewModelCreationExtras13 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras13;
            case 14:
                CreationExtras defaultViewModelCreationExtras14 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras14;
            case 15:
                CreationExtras defaultViewModelCreationExtras15 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras15;
            case 16:
                CreationExtras defaultViewModelCreationExtras16 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras16;
            case 17:
                CreationExtras defaultViewModelCreationExtras17 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras17;
            case 18:
                CreationExtras defaultViewModelCreationExtras18 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras18;
            case 19:
                CreationExtras defaultViewModelCreationExtras19 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras19;
            case 20:
                CreationExtras defaultViewModelCreationExtras20 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras20;
            case 21:
                CreationExtras defaultViewModelCreationExtras21 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras21;
            // Reached by mode 6, every value above 21 and every negative value, and it returns the
            // same extras as the listed cases.
            default:
                CreationExtras defaultViewModelCreationExtras22 = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras22;
        }
    }
}
