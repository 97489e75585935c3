/*
 * Wraps a click action so it runs at most once per interval, measured by the system clock from the
 * last click that actually ran.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import android.view.View;


// Ignores clicks that arrive within intervalMillis of the last handled one.
public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1 action;
    public final long intervalMillis;
    public long lastClickTime;

    public DebouncedClickListener(long intervalMillis, Function1 action) {
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click runs. With an interval of 500, a click 500
        // ms later is dropped and one 501 ms later runs. Dropped clicks do not move lastClickTime.
        if (currentTimeMillis - this.lastClickTime > this.intervalMillis) {
            this.lastClickTime = currentTimeMillis;
            this.action.invoke(v);
        }
    }
}
