package app.list;

import android.view.View;

/**
 * Routes accepts(View) straight to acceptsByDefault(View) with the same view, adding no
 * filtering of its own.
 */
public final class LongPressFilter extends ViewFilter {
    @Override
    public final boolean accepts(View view) {
        return acceptsByDefault(view);
    }
}
