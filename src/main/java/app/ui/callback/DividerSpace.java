package app.ui.callback;

import com.drake.brv.DefaultDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Divider block for list setup: a blank gap of the given pixel size between rows.
 */
public final class DividerSpace extends Lambda implements Function1 {
    public final int px;

    public DividerSpace(int px) {
        super(1);
        this.px = px;
    }

    @Override
    public final Object invoke(Object decoration) {
        ((DefaultDecoration) decoration).setDivider(px, false);
        return Unit.INSTANCE;
    }
}
