package app.toolkit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.push.util.MessagePushHelper;

public final class AppStateObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        MessagePushHelper.Companion helper = MessagePushHelper.Companion;
        Boolean state;
        // only ON_START and ON_STOP change the app state
        switch (event) {
            case ON_START:
                // isAppForeground is set before the post, and the posted state always equals its
                // new value.
                MessagePushHelper.isAppForeground = true;
                state = Boolean.TRUE;
                break;
            case ON_STOP:
                MessagePushHelper.isAppForeground = false;
                state = Boolean.FALSE;
                break;
            default:
                // Any other event returns before anything is posted.
                return;
        }

        StickyBus.postStickyFrom(helper, "tag_app_state", state);
    }
}
