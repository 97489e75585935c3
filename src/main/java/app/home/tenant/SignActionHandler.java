/*
 * Reacts to a server reply delivered as (data, message). Type 0 treats the data as a sign-in
 * record: it opens the incident posting screen only when the status is "IN", and otherwise shows
 * "not signed in". Any other type treats the data as a unit record: it opens the unit screen, or
 * shows a message that no emergency unit is assigned when the record is null.
 */
package app.home.tenant;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.toolkit.ActivityHelper;
import app.push.util.MessagePushHelper;
import xyz.dorvazo.hby.ui.index.home.IncidentPostAct;
import xyz.dorvazo.hby.ui.index.me.MyUnitAct;
import xyz.dorvazo.hby.vm.model.SignModel;
import xyz.dorvazo.hby.vm.model.UnitModel;

public final class SignActionHandler extends Lambda implements Function2 {
    public final int type;
    public final View view;

    public SignActionHandler(View view, int type) {
        super(2);
        this.type = type;
        this.view = view;
    }

    @Override
    public final Object invoke(Object data, Object messageValue) {
        Unit unit = Unit.INSTANCE;
        View view = this.view;
        if (this.type == 0) {
            SignModel signModel = (SignModel) data;
            String message = (String) messageValue;
            // A null model yields a null status, which areEqual treats as not "IN", so it takes
            // the not-signed-in path.
            if (Intrinsics.areEqual(signModel != null ? signModel.getStatus() : null, "IN")) {
                Activity activity = ActivityHelper.getCurrentActivity();
                // With no current activity the screen is not opened and no message is shown
                // either.
                if (activity != null) {
                    Intent intent = new Intent(activity, IncidentPostAct.class);
                    intent.setClass(activity, IncidentPostAct.class);
                    activity.startActivity(intent);
                }
            } else {
                MessagePushHelper.showMessageIfForeground(view, "未签到");
            }
        } else {
            UnitModel unitModel = (UnitModel) data;
            String message = (String) messageValue;
            if (unitModel == null) {
                MessagePushHelper.showMessageIfForeground(view, "当前没有分配应急单元");
            } else {
                ActivityHelper.startActivityWithExtras(MyUnitAct.class, null, 14);
            }
        }
        return unit;
    }
}
