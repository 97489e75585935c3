package xyz.dorvazo.hby.ui.index.home;

import scope.EventScope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util.AppHelper;

import common.CancelableScope;

/* Cancels the receiving scope once the observed lifecycle event is reached. */
public final class HomeFragment$receiveEvent$$inlined$receive$default$2 implements LifecycleEventObserver {
    /**
     * The single lifecycle event that cancels the scope. Every other event passes through without
     * effect.
     */
    public final Lifecycle.Event $event;
    public final CancelableScope $scope;

    public HomeFragment$receiveEvent$$inlined$receive$default$2(Lifecycle.Event event, EventScope eventScope) {
        this.$event = event;
        this.$scope = eventScope;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Events are compared by identity, so only the event given at construction cancels.
        // Cancelling again on a repeated event is left to AppHelper.cancelScope.
        if (this.$event == event) {
            AppHelper.cancelScope(this.$scope);
        }
    }
}
