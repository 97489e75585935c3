/*
 * A no-argument callback that sends the user from IndexAct to the system settings page chosen by
 * kind and returns Unit; it only opens the page and grants nothing itself.
 */
package app.ui.callback;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import xyz.dorvazo.hby.ui.index.IndexAct;

/**
 * Confirm action of the permission prompts: kind 0 opens the app's notification settings, any
 * other kind the overlay permission page.
 */
public final class PermissionAction extends Lambda implements Function0 {
    public final IndexAct act;
    public final int kind;

    public PermissionAction(IndexAct act, int kind) {
        super(0);
        this.act = act;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Intent intent;
        if (kind == 0) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // The notification settings screen finds the app through its package name in this
            // extra.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, act.getPackageName());
        } else {
            // The overlay permission page takes the app as a "package:" URI built from the package
            // name.
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + act.getPackageName()));
        }
        act.startActivity(intent);
        return Unit.INSTANCE;
    }
}
