package app.ui.callback;

import androidx.viewpager2.widget.ViewPager2;

import xyz.dorvazo.hby.ui.auth.FirstInAct;

/**
 * Page callback of the first-run intro pager; it keeps the page the user is on.
 */
public final class IntroPageCallback extends ViewPager2.OnPageChangeCallback {
    public final FirstInAct activity;
    public final int kind;
    public int currentPage;

    public IntroPageCallback(FirstInAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }
}
