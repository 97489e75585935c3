package app.toolkit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.push.util.MessagePushHelper;

public final class AppStateObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int ordinal = event.ordinal();
        MessagePushHelper.Companion helper = MessagePushHelper.Companion;
        Boolean state;
        // only lifecycle event ordinals 1 (ON_START) and 4 (ON_STOP) change the app state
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
