package app.ui.callback;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import app.toolkit.ActivityHelper;

/**
 * Back key of the main screen: the task goes to the background instead of closing, so the app
 * keeps receiving alerts.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final int kind;

    public BackPressHandler(int kind) {
        super(true);
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        Activity activity = ActivityHelper.getCurrentActivity();
        if (activity != null) {
            activity.moveTaskToBack(true);
        }
    }
}
