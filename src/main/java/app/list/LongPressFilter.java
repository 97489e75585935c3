package app.list;

import android.view.View;

import w4.a_2;

/**
 * Routes a(View) straight to b(View) with the same view, adding no filtering of its own.
 */
public final class LongPressFilter extends a_2 {
    @Override
    public final boolean a(View view) {
        return b(view);
    }
}
