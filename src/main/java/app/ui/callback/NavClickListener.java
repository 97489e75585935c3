/*
 * Routes navigation clicks: the action number stored at construction picks one destination screen
 * in onClick. Most actions delegate to ActivityHelper.startActivityWithExtras with a target class,
 * optional key–value pairs and a numeric argument. Actions 12 to 15 instead build the intent for
 * IncidentListAct themselves from the current activity, and they put one incidentType extra into
 * it according to the runtime type of its value. Any action not listed, including a negative one,
 * falls to the default and opens AboutAct.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.io.Serializable;

import app.toolkit.ActivityHelper;
import kotlin.Pair;

import xyz.dorvazo.hby.ui.WebViewActivity;
import xyz.dorvazo.hby.ui.auth.RegisterAct;
import xyz.dorvazo.hby.ui.index.me.AboutAct;
import xyz.dorvazo.hby.ui.index.me.CheckPhoneAct;
import xyz.dorvazo.hby.ui.index.me.FeedBackAct;
import xyz.dorvazo.hby.ui.index.me.IncidentListAct;
import xyz.dorvazo.hby.ui.index.me.InfoEditAct;
import xyz.dorvazo.hby.ui.index.me.JoinTenantAct;
import xyz.dorvazo.hby.ui.index.me.SettingAct;
import xyz.dorvazo.hby.ui.index.me.UnitUserListAct;

/**
 * Holds no state besides the action, so one instance can be reused across views that share a
 * destination.
 */
public final class NavClickListener implements View.OnClickListener {
    /**
     * Destinations are defined for 0 to 18 in onClick, and every other value is treated as the
     * about screen.
     */
    public final int action;

    /**
     * Takes any int without a range check, because the default branch absorbs unknown values.
     */
    public NavClickListener(int action) {
        this.action = action;
    }

    // Each action value selects one navigation target.
    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Each case returns right after its launch attempt, so at most one screen is opened per
        // click.
        switch (action) {
            case 0: {
                // Screens without arguments pass null pairs together with 14, and screens with one
                // pair pass 6. The same pairing holds in every case below.
                ActivityHelper.startActivityWithExtras(RegisterAct.class, null, 14);
                return;
            }
            case 1: {
                // Three actions open CheckPhoneAct and differ only in the checkType extra: 1 here,
                // 3 for action 17 and 2 for action 18.
                ActivityHelper.startActivityWithExtras(CheckPhoneAct.class, new Pair[]{new Pair("checkType", 1)}, 6);
                return;
            }
            case 2: {
                // Actions 2 to 7 all open WebViewActivity with a single url extra. The even
                // actions pass one address and the odd ones another, so several controls reach the
                // same two pages.
                ActivityHelper.startActivityWithExtras(WebViewActivity.class, new Pair[]{new Pair("url", "http://www.company.example/terms_of_service.html")}, 6);
                return;
            }
            case 3: {
                ActivityHelper.startActivityWithExtras(WebViewActivity.class, new Pair[]{new Pair("url", "http://www.company.example/privacy_policy.html")}, 6);
                return;
            }
            case 4: {
                // Same address as actions 2 and 6.
                ActivityHelper.startActivityWithExtras(WebViewActivity.class, new Pair[]{new Pair("url", "http://www.company.example/terms_of_service.html")}, 6);
                return;
            }
            case 5: {
                ActivityHelper.startActivityWithExtras(WebViewActivity.class, new Pair[]{new Pair("url", "http://www.company.example/privacy_policy.html")}, 6);
                return;
            }
            case 6: {
                ActivityHelper.startActivityWithExtras(WebViewActivity.class, new Pair[]{new Pair("url", "http://www.company.example/terms_of_service.html")}, 6);
                return;
            }
            case 7: {
                ActivityHelper.startActivityWithExtras(WebViewActivity.class, new Pair[]{new Pair("url", "http://www.company.example/privacy_policy.html")}, 6);
                return;
            }
            case 8: {
                // Actions 8 to 11 open their screens with no extras.
                ActivityHelper.startActivityWithExtras(JoinTenantAct.class, null, 14);
                return;
            }
            case 9: {
                ActivityHelper.startActivityWithExtras(SettingAct.class, null, 14);
                return;
            }
            case 10: {
                ActivityHelper.startActivityWithExtras(InfoEditAct.class, null, 14);
                return;
            }
            case 11: {
                ActivityHelper.startActivityWithExtras(FeedBackAct.class, null, 14);
                return;
            }
            case 12: {
                // Actions 12 to 15 share this body and differ only in the incidentType string
                // passed to IncidentListAct.
                Pair[] bindings = new Pair[]{new Pair("incidentType", "incidentTypeAll")};
                // With no current activity there is nothing to start from, so the click does
                // nothing and returns without error.
                Activity activity = ActivityHelper.getCurrentActivity();
                if (activity != null) {
                    // The intent names IncidentListAct explicitly, so it is delivered only to that
                    // activity.
                    Intent intent = new Intent(activity, IncidentListAct.class);
                    intent.setClass(activity, IncidentListAct.class);
                    // Only the first pair is read, and the array holds exactly one.
                    Pair clickBinding = bindings[0];
                    String key = (String) clickBinding.getFirst();
                    Object value = clickBinding.getSecond();
                    // The chain picks the putExtra overload that matches the value's runtime type.
                    // Integer, Long and the other boxed types are also Serializable, and Bundle is
                    // Parcelable, so the specific tests must stay ahead of the Parcelable and
                    // Serializable fallbacks. Here the value is a String, so it takes the String
                    // branch.
                    if (value instanceof Integer) {
                        intent.putExtra(key, ((Number) value).intValue());
                    } else if (value instanceof Float) {
                        intent.putExtra(key, ((Number) value).floatValue());
                    } else if (value instanceof Double) {
                        intent.putExtra(key, ((Number) value).doubleValue());
                    } else if (value instanceof Long) {
                        intent.putExtra(key, ((Number) value).longValue());
                    } else if (value instanceof String) {
                        intent.putExtra(key, (String) value);
                    } else if (value instanceof Boolean) {
                        intent.putExtra(key, ((Boolean) value).booleanValue());
                    } else if (value instanceof Bundle) {
                        intent.putExtra(key, (Bundle) value);
                    } else if (value instanceof Parcelable) {
                        intent.putExtra(key, (Parcelable) value);
                    } else if (value instanceof Serializable) {
                        intent.putExtra(key, (Serializable) value);
                    } else {
                        // A null value, or any type outside the list, throws
                        // IllegalArgumentException naming the class (or null) before any activity
                        // starts.
                        throw new IllegalArgumentException("Unsupported value type: " + (value != null ? value.getClass().getName() : null));
                    }
                    // The launch is made from the current activity, so the new screen opens on top
                    // of whatever screen is in front.
                    activity.startActivity(intent);
                    return;
                }
                // Reached only when getCurrentActivity returned null.
                return;
            }
            case 13: {
                // Same steps as action 12, with a different incidentType value.
                Pair[] bindings = new Pair[]{new Pair("incidentType", "incidentTypeIng")};
                Activity activity = ActivityHelper.getCurrentActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, IncidentListAct.class);
                    intent.setClass(activity, IncidentListAct.class);
                    Pair clickBinding = bindings[0];
                    String key = (String) clickBinding.getFirst();
                    Object value = clickBinding.getSecond();
                    if (value instanceof Integer) {
                        intent.putExtra(key, ((Number) value).intValue());
                    } else if (value instanceof Float) {
                        intent.putExtra(key, ((Number) value).floatValue());
                    } else if (value instanceof Double) {
                        intent.putExtra(key, ((Number) value).doubleValue());
                    } else if (value instanceof Long) {
                        intent.putExtra(key, ((Number) value).longValue());
                    } else if (value instanceof String) {
                        intent.putExtra(key, (String) value);
                    } else if (value instanceof Boolean) {
                        intent.putExtra(key, ((Boolean) value).booleanValue());
                    } else if (value instanceof Bundle) {
                        intent.putExtra(key, (Bundle) value);
                    } else if (value instanceof Parcelable) {
                        intent.putExtra(key, (Parcelable) value);
                    } else if (value instanceof Serializable) {
                        intent.putExtra(key, (Serializable) value);
                    } else {
                        throw new IllegalArgumentException("Unsupported value type: " + (value != null ? value.getClass().getName() : null));
                    }
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            case 14: {
                // Same steps as action 12, with a different incidentType value.
                Pair[] bindings = new Pair[]{new Pair("incidentType", "incidentTypeFinish")};
                Activity activity = ActivityHelper.getCurrentActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, IncidentListAct.class);
                    intent.setClass(activity, IncidentListAct.class);
                    Pair clickBinding = bindings[0];
                    String key = (String) clickBinding.getFirst();
                    Object value = clickBinding.getSecond();
                    if (value instanceof Integer) {
                        intent.putExtra(key, ((Number) value).intValue());
                    } else if (value instanceof Float) {
                        intent.putExtra(key, ((Number) value).floatValue());
                    } else if (value instanceof Double) {
                        intent.putExtra(key, ((Number) value).doubleValue());
                    } else if (value instanceof Long) {
                        intent.putExtra(key, ((Number) value).longValue());
                    } else if (value instanceof String) {
                        intent.putExtra(key, (String) value);
                    } else if (value instanceof Boolean) {
                        intent.putExtra(key, ((Boolean) value).booleanValue());
                    } else if (value instanceof Bundle) {
                        intent.putExtra(key, (Bundle) value);
                    } else if (value instanceof Parcelable) {
                        intent.putExtra(key, (Parcelable) value);
                    } else if (value instanceof Serializable) {
                        intent.putExtra(key, (Serializable) value);
                    } else {
                        throw new IllegalArgumentException("Unsupported value type: " + (value != null ? value.getClass().getName() : null));
                    }
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            case 15: {
                // Same steps as action 12, with a different incidentType value.
                Pair[] bindings = new Pair[]{new Pair("incidentType", "incidentTypeMine")};
                Activity activity = ActivityHelper.getCurrentActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, IncidentListAct.class);
                    intent.setClass(activity, IncidentListAct.class);
                    Pair clickBinding = bindings[0];
                    String key = (String) clickBinding.getFirst();
                    Object value = clickBinding.getSecond();
                    if (value instanceof Integer) {
                        intent.putExtra(key, ((Number) value).intValue());
                    } else if (value instanceof Float) {
                        intent.putExtra(key, ((Number) value).floatValue());
                    } else if (value instanceof Double) {
                        intent.putExtra(key, ((Number) value).doubleValue());
                    } else if (value instanceof Long) {
                        intent.putExtra(key, ((Number) value).longValue());
                    } else if (value instanceof String) {
                        intent.putExtra(key, (String) value);
                    } else if (value instanceof Boolean) {
                        intent.putExtra(key, ((Boolean) value).booleanValue());
                    } else if (value instanceof Bundle) {
                        intent.putExtra(key, (Bundle) value);
                    } else if (value instanceof Parcelable) {
                        intent.putExtra(key, (Parcelable) value);
                    } else if (value instanceof Serializable) {
                        intent.putExtra(key, (Serializable) value);
                    } else {
                        throw new IllegalArgumentException("Unsupported value type: " + (value != null ? value.getClass().getName() : null));
                    }
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            case 16: {
                // Like actions 8 to 11, UnitUserListAct takes no extras.
                ActivityHelper.startActivityWithExtras(UnitUserListAct.class, null, 14);
                return;
            }
            case 17: {
                // checkType 3 separates this entry into CheckPhoneAct from actions 1 and 18.
                ActivityHelper.startActivityWithExtras(CheckPhoneAct.class, new Pair[]{new Pair("checkType", 3)}, 6);
                return;
            }
            case 18: {
                // Passes checkType 2, the third of the three CheckPhoneAct entries.
                ActivityHelper.startActivityWithExtras(CheckPhoneAct.class, new Pair[]{new Pair("checkType", 2)}, 6);
                return;
            }
            default: {
                // The fallback for every action number not matched above, so an unknown action
                // opens AboutAct rather than failing.
                ActivityHelper.startActivityWithExtras(AboutAct.class, null, 14);
                return;
            }
        }
    }
}
