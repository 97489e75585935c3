package androidx.fragment.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producer of the fragments' view model lazies, the `{ this }` default of fragment-ktx
 * viewModels(). Every kind returns the fragment; the kind only tells the call sites apart.
 */
public final class FragmentOwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public FragmentOwnerProducer(Fragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
