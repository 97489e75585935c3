/*
 * Feeds a ViewPager2 with fragments from one of three sources picked by type: a HomeFragment's tab
 * items for 0, a plain list of fragments for 1, and an InfoEditAct's fragment list otherwise.
 * Count and pages are read from the same source on each call, so the source must match the type or
 * the casts fail.
 */
package app.home.tenant;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import xyz.dorvazo.hby.ui.index.me.InfoEditAct;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final int type;
    public final Object source;

    public TabPagerAdapter(Object source, FragmentManager fm, Lifecycle lifecycle, int type) {
        super(fm, lifecycle);
        this.type = type;
        this.source = source;
    }

    @Override
    public final int getItemCount() {
        int type = this.type;
        Object source = this.source;
        switch (type) {
            case 0:
                // The size is read on each call rather than cached.
                return ((HomeFragment) source).getTabItems().size();
            case 1:
                return ((List) source).size();
            default:
                return ((InfoEditAct) source).getFragments().size();
        }
    }

    /** The page at position, from the same source as getItemCount. */
    @Override
    public final Fragment createFragment(int position) {
        switch (this.type) {
            case 0:
                return ((HomeFragment) this.source).getTabItems().get(position);
            case 1:
                return (Fragment) ((List) this.source).get(position);
            default:
                return ((InfoEditAct) this.source).getFragments().get(position);
        }
    }
}
