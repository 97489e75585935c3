package app.list;

import android.view.View;

/**
 * Routes a(View) straight to b(View) with the same view, adding no filtering of its own.
 */
public final class LongPressFilter extends ViewFilter {
    @Override
    public final boolean a(View view) {
        return b(view);
    }
}
