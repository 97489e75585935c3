package app.ui.callback;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.hby.hby.R;

import xyz.dorvazo.hby.ui.index.IndexAct;

/**
 * Bottom navigation of IndexAct: menuHome shows the home fragment, any other item the mine
 * fragment.
 */
public final class SelectionListener implements NavigationBarView.OnItemSelectedListener {
    public final IndexAct act;
    public final int kind;

    public SelectionListener(IndexAct act, int kind) {
        this.act = act;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        act.switchFragment(item.getItemId() == R.id.menuHome ? act.homeFragmentKey : act.mineFragmentKey);
        return true;
    }
}
