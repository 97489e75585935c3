/*
 * Sets up each tab that TabLayoutMediator creates by inflating a custom layout and putting the
 * tabTexts entry at the same position into it. Types 0 and 1 use the incident tab layout and its
 * tvTabMainName view, which TabColorListener later recolors. Any other type uses the info edit
 * layout and its tvTitle view. tabTexts needs at least as many entries as the mediator has tabs.
 */
package app.home.tenant;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hby.hby.R;

import java.util.ArrayList;

public final class TabTextConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int tabType;
    public final ArrayList tabTexts;

    public TabTextConfigurator(int tabType, ArrayList tabTexts) {
        this.tabType = tabType;
        this.tabTexts = tabTexts;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int type = this.tabType;
        if (type == 0) {
            Intrinsics.checkNotNullParameter(this.tabTexts, "$tabTexts");
            Intrinsics.checkNotNullParameter(tab, "tab");
            // setCustomView with a layout id inflates that layout, so getCustomView below returns
            // the new view, replacing any earlier custom view on the tab.
            tab.setCustomView(R.layout.layout_incident_tab);
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.tvTabMainName);
                if (textView != null) {
                    // get(position) throws IndexOutOfBoundsException when tabTexts is shorter than
                    // the pager's item count, and the cast fails for entries that are not a
                    // CharSequence.
                    textView.setText((CharSequence) this.tabTexts.get(position));
                }
            }
        } else if (type == 1) {
            Intrinsics.checkNotNullParameter(this.tabTexts, "$tabTexts");
            Intrinsics.checkNotNullParameter(tab, "tab");
            tab.setCustomView(R.layout.layout_incident_tab);
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.tvTabMainName);
                if (textView != null) {
                    textView.setText((CharSequence) this.tabTexts.get(position));
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(this.tabTexts, "$tabTexts");
            Intrinsics.checkNotNullParameter(tab, "tab");
            tab.setCustomView(R.layout.layout_info_edit_tab);
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.tvTitle);
                if (textView != null) {
                    textView.setText((CharSequence) this.tabTexts.get(position));
                }
            }
        }
    }
}
