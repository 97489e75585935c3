/*
 * Acts as observer or click listener depending on kind: kind 0 toggles ivNoticeRedDot from the
 * unread count, and every other kind opens MyUnitAct.
 */
package app.profile;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.toolkit.ActivityHelper;
import viewbinding.FragmentMineBinding;
import xyz.dorvazo.hby.ui.index.me.MyUnitAct;
import xyz.dorvazo.hby.vm.model.UserInstantModel;

/**
 * MineFragment callbacks. Kind 0 observes StatusViewModel.status (the user's instant data) and
 * shows the notice red dot while unread messages exist; kind 1 is the layUnit click, which opens
 * MyUnitAct.
 */
public final class UnreadDotHandler extends Lambda implements Function1 {
    public final MineFragment fragment;
    public final int kind;

    public UnreadDotHandler(MineFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                UserInstantModel instant = (UserInstantModel) obj;
                String count = instant != null ? instant.getUnreadMessageCount() : null;
                // The count is a string: the dot shows unless the count is null, empty or exactly
                // "0", so "3" shows it while a null model or null count hides it.
                boolean unread = count != null && count.length() != 0 && !"0".equals(count);
                ((FragmentMineBinding) this.fragment.getBinding()).ivNoticeRedDot.setVisibility(unread ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            default:
                // The clicked view passed in as the argument is not used; only the kind selects
                // this branch.
                ActivityHelper.startActivityWithExtras(MyUnitAct.class, null, 14);
                return Unit.INSTANCE;
        }
    }
}
