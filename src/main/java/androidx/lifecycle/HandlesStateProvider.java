/*
 * Builds the Bundle saved for the owner's SavedStateHandles. It starts from any previously
 * restored state, then overlays each live handle's own bundle under its key. The handles come from
 * the owner's SavedStateHandlesVM, which is looked up lazily through TargetLambda kind 0 on first
 * save.
 */
package androidx.lifecycle;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

import androidx.savedstate.SavedStateRegistry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class HandlesStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final Lazy viewModel;
    public final SavedStateRegistry savedStateRegistry;
    public Bundle restoredState;
    public boolean restored;

    public HandlesStateProvider(SavedStateRegistry savedStateRegistry, ViewModelStoreOwner viewModelStoreOwner) {
        this.savedStateRegistry = savedStateRegistry;
        // Kind 0 of TargetLambda obtains the owner's SavedStateHandlesVM.
        this.viewModel = LazyKt.lazy(new TargetLambda(viewModelStoreOwner, 0));
    }

    // Merges the restored state with the current state of every entry.
    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle restoredState = this.restoredState;
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        // putBundle replaces a restored entry that has the same key, so a live handle's state wins
        // over stale restored data for that key.
        Iterator it = ((SavedStateHandlesVM) this.viewModel.getValue()).getHandles().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Bundle saveState = ((SavedStateHandle) entry.getValue()).savedStateProvider().saveState();
            // This compares against the shared Bundle.EMPTY instance, so a handle returning it
            // adds nothing and any restored entry under its key stays.
            if (!Intrinsics.areEqual(saveState, Bundle.EMPTY)) {
                bundle.putBundle(key, saveState);
            }
        }
        // restored is cleared once the state has been handed out.
        this.restored = false;
        return bundle;
    }
}
