package androidx.lifecycle;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

public final class v0_2 implements x1.c_2 {
    public final c5.h_2 d;
    public final x1.d_2 a;
    public Bundle c;
    public boolean b;

    public v0_2(x1.d_2 savedStateRegistry, h1_2 viewModelStoreOwner) {
        this.a = savedStateRegistry;
        // Kind 0 of u0_2 obtains the value via s2.a_2.s on the owner.
        this.d = new c5.h_2(new u0_2(viewModelStoreOwner, 0));
    }

    // Merges the restored state with the current state of every entry.
    @Override
    public final Bundle a() {
        // Current entries overwrite restored keys of the same name. Entries with an empty bundle
        // are skipped, so a restored value for that key survives.
        Bundle bundle = new Bundle();
        Bundle restoredState = this.c;
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        Iterator it = ((Map) ((w0_2) this.d.getValue()).d).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Bundle saveState = ((s0_2) entry.getValue()).e.a();
            if (!s2.a_2.c(saveState, Bundle.EMPTY)) {
                bundle.putBundle(key, saveState);
            }
        }
        // Flag b is cleared once the state has been handed out.
        this.b = false;
        return bundle;
    }
}
