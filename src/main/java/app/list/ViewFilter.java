package app.list;

import android.view.View;

/**
 * The base that LongPressFilter extends: accepts(View) decides for a view, and
 * acceptsByDefault(View) is the default decision, that the view takes long presses.
 */
public abstract class ViewFilter {
    public abstract boolean accepts(View view);

    public boolean acceptsByDefault(View view) {
        return view.isLongClickable();
    }
}
