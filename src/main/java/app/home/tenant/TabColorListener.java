/*
 * Restyles a tab's custom view when the TabLayout selection changes. The selected tab gets dark
 * text and a visible underline; the deselected tab gets grey text and a hidden underline. Each
 * tab's custom view must contain views with ids tvTabMainName and vLine. When the custom view or
 * either child is missing, that part is skipped without error, and reselecting a tab changes
 * nothing.
 */
package app.home.tenant;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.hby.hby.R;
import com.hjq.shape.view.ShapeView;

import app.push.util.MessagePushHelper;

public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    public final HomeFragment fragment;

    public TabColorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab throws here, before any view lookup.
        Intrinsics.checkNotNullParameter(tab, "tab");
        View customView = tab.getCustomView();
        if (customView != null) {
            // findViewById returns null when the layout lacks this id, and the check then skips
            // the color change; the cast fails if the id belongs to a view that is not a TextView.
            TextView textView = (TextView) customView.findViewById(R.id.tvTabMainName);
            if (textView != null) {
                textView.setTextColor(MessagePushHelper.getResourceColor(R.color.color_323232));
            }
        }
        if (customView != null) {
            ShapeView shapeView = (ShapeView) customView.findViewById(R.id.vLine);
            if (shapeView != null) {
                // The underline appears only on the selected tab.
                shapeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView textView = (TextView) customView.findViewById(R.id.tvTabMainName);
            if (textView != null) {
                textView.setTextColor(MessagePushHelper.getResourceColor(R.color.color_999999));
            }
        }
        if (customView != null) {
            ShapeView shapeView = (ShapeView) customView.findViewById(R.id.vLine);
            if (shapeView != null) {
                // INVISIBLE rather than GONE: the underline keeps its space, so tab
                // heights do not change when selection moves.
                shapeView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
