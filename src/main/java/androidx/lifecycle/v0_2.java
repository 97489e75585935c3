package androidx.lifecycle;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

import androidx.savedstate.SavedStateRegistry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class v0_2 implements SavedStateRegistry.SavedStateProvider {
    public final Lazy d;
    public final SavedStateRegistry a;
    public Bundle c;
    public boolean b;

    public v0_2(SavedStateRegistry savedStateRegistry, ViewModelStoreOwner viewModelStoreOwner) {
        this.a = savedStateRegistry;
        // Kind 0 of u0_2 obtains the owner's SavedStateHandlesVM.
        this.d = LazyKt.lazy(new u0_2(viewModelStoreOwner, 0));
    }

    // Merges the restored state with the current state of every entry.
    @Override
    public final Bundle saveState() {
        // Current entries overwrite restored keys of the same name. Entries with an empty bundle
        // are skipped, so a restored value for that key survives.
        Bundle bundle = new Bundle();
        Bundle restoredState = this.c;
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        Iterator it = ((Map) ((SavedStateHandlesVM) this.d.getValue()).getHandles()).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Bundle saveState = ((SavedStateHandle) entry.getValue()).savedStateProvider().saveState();
            if (!Intrinsics.areEqual(saveState, Bundle.EMPTY)) {
                bundle.putBundle(key, saveState);
            }
        }
        // Flag b is cleared once the state has been handed out.
        this.b = false;
        return bundle;
    }
}
