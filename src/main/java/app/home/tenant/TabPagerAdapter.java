package app.home.tenant;

import androidx.fragment.app.u0_2;

import java.util.List;

import xyz.dorvazo.hby.ui.index.me.InfoEditAct;

/**
 * The page count comes from a source chosen by type, read fresh on every call. The source must
 * match the type, or the cast throws ClassCastException.
 */
public final class TabPagerAdapter extends androidx.viewpager2.adapter.e_2 {
    public final int type;
    public final Object source;

    public TabPagerAdapter(Object source, u0_2 fm, androidx.lifecycle.n_2 lifecycle, int type) {
        super(fm, lifecycle);
        this.type = type;
        this.source = source;
    }

    @Override
    public final int getItemCount() {
        int i = this.type;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((HomeFragment) obj).tabItems.size();
            case 1:
                return ((List) obj).size();
            default:
                return ((InfoEditAct) obj).fragments.size();
        }
    }
}
