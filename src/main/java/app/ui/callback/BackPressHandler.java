package app.ui.callback;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import app.toolkit.ActivityHelper;

/**
 * Back key of a screen. Kind 0 is the main screen: the task goes to the background instead of
 * closing, so the app keeps receiving alerts. Any other kind closes the current page.
 */
public class BackPressHandler extends OnBackPressedCallback {
    public final int kind;

    public BackPressHandler(int kind) {
        super(true);
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        Activity activity = ActivityHelper.getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (this.kind == 0) {
            activity.moveTaskToBack(true);
        } else {
            activity.finish();
        }
    }
}
