package app.toolkit;

import androidx.lifecycle.l_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import app.push.util.MessagePushHelper;

public final class AppStateObserver implements r_2 {
    @Override
    public final void d(t_2 source, l_2 event) {
        int ordinal = event.ordinal();
        MessagePushHelper helper = MessagePushHelper.instance;
        Boolean state;
        // only lifecycle event ordinals 1 and 4 change the app state
        switch (ordinal) {
            case 1:
                // debugMode is set before the post, and the posted state always equals its new
                // value.
                MessagePushHelper.debugMode = true;
                state = Boolean.TRUE;
                break;
            case 4:
                MessagePushHelper.debugMode = false;
                state = Boolean.FALSE;
                break;
            default:
                // Any other event returns before anything is posted.
                return;
        }

        StickyBus.postStickyFrom(helper, "tag_app_state", state);
    }
}
