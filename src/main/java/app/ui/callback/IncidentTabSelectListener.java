package app.ui.callback;

import android.view.View;
import android.widget.TextView;

import app.push.util.MessagePushHelper;

import com.google.android.material.tabs.TabLayout;
import com.hby.hby.R;

import android.app.Activity;

/**
 * Tab styling of IncidentListAct and InfoEditAct, as on the home tabs: the selected label is dark with its underline shown,
 * the others grey with the underline kept invisible.
 */
public final class IncidentTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final Activity act;

    public IncidentTabSelectListener(Activity act) {
        this.act = act;
    }

    private static void style(TabLayout.Tab tab, int color, int lineVisibility) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = customView.findViewById(R.id.tvTabMainName);
        if (textView != null) {
            textView.setTextColor(MessagePushHelper.getResourceColor(color));
        }
        View line = customView.findViewById(R.id.vLine);
        if (line != null) {
            line.setVisibility(lineVisibility);
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        style(tab, R.color.color_323232, View.VISIBLE);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        style(tab, R.color.color_999999, View.INVISIBLE);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
