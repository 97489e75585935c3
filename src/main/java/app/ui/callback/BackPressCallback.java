package app.ui.callback;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import app.toolkit.ActivityHelper;

/**
 * Back key of a plain page: the current page is closed.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;

    public BackPressCallback(int kind) {
        super(true);
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        Activity activity = ActivityHelper.getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
