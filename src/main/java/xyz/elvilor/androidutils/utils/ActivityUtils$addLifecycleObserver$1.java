/*
 * Lifecycle observer whose callbacks do no work of their own. onCreate, onStart and onResume only
 * check that the owner is not null, and onDestroy, onPause and onStop are empty, so registering it
 * has no effect beyond those checks.
 */
package xyz.elvilor.androidutils.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * 简单{@link DefaultLifecycleObserver}, 便于使用
 */
public final class ActivityUtils$addLifecycleObserver$1 implements DefaultLifecycleObserver {
    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Throws if owner is null; the pause, stop and destroy callbacks make no such check.
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {

    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onStop(LifecycleOwner owner) {

    }
}
