package app.list;

import android.view.View;

/**
 * The base that LongPressFilter extends (its library is unknown): a(View) decides for a view, and
 * b(View) is the default decision, that the view takes long presses.
 */
public abstract class ViewFilter {
    public abstract boolean a(View view);

    public boolean b(View view) {
        return view.isLongClickable();
    }
}
