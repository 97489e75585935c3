package app.ui.callback;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.startup.ServiceProvider;

import xyz.dorvazo.hby.ui.auth.FirstInAct;

/**
 * Page callback of the first-run intro pager; it keeps the page the user is on. The last page
 * shows the enter button (tvEnter), which stores that the intro was seen and opens LoginAct.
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
        View enter = activity.getBinding().tabView;
        enter.setVisibility(position == activity.getImages().size() - 1 ? View.VISIBLE : View.GONE);
        enter.setOnClickListener(v -> {
            ServiceProvider.preferencesInit.invoke();
            ServiceProvider.openLogin.invoke();
            activity.finish();
        });
    }
}
