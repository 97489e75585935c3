/*
 * Routes a view click to one action picked by the kind fixed at construction, casting the stored
 * owner to the type that kind expects. The popup kinds read the popup's current selection, hand it
 * to the popup's callback, and close the popup. The screen kinds start another activity.
 */
package app.ui.callback;

import android.app.Activity;
import android.view.View;

import app.toolkit.ActivityHelper;
import app.util2.CoroutineUtilsKt;

import java.util.List;

import kotlin.Pair;

import xyz.dorvazo.hby.ui.dialog.IncidentPostRelativePopup;
import xyz.dorvazo.hby.ui.dialog.NoOrganizationPopup;
import xyz.dorvazo.hby.ui.dialog.RejectReasonPopup;
import xyz.dorvazo.hby.ui.index.me.SystemNoticeAct;
import xyz.dorvazo.hby.ui.index.me.UpdateNicknameAct;
import xyz.dorvazo.hby.vm.model.EventModel;
import xyz.dorvazo.hby.vm.model.UserModel;

/**
 * Click listener shared by the popups' confirm buttons and the screens' back arrows. Kind 3, 4
 * and 5 confirm the event, no-organization and reject-reason popups; 15 opens the system notices;
 * 17 opens the nickname editor; every other kind finishes its activity.
 */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Its type depends on kind: a popup for 3, 4 and 5, an Activity for the default branch, and
     * unused by 15 and 17. A mismatched pairing fails with a ClassCastException on click.
     */
    public final Object owner;
    public final int kind;

    public ScreenClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                // The picked row wins; without one the popup's default is handed back.
                IncidentPostRelativePopup popup = (IncidentPostRelativePopup) owner;
                EventModel event = popup.selectedEvent != null ? popup.selectedEvent : popup.defaultEvent;
                if (event != null) {
                    // The listener runs only when some event is available. With neither a
                    // selection nor a default, the popup still closes.
                    popup.selectListener.invoke(event);
                }
                popup.dismiss();
                return;
            }
            case 4: {
                NoOrganizationPopup popup = (NoOrganizationPopup) owner;
                // Here the popup is dismissed before the confirm action runs, the reverse of kinds
                // 3 and 5. A null action just closes the popup.
                popup.dismiss();
                if (popup.confirmAction != null) {
                    popup.confirmAction.invoke();
                }
                return;
            }
            case 5: {
                RejectReasonPopup popup = (RejectReasonPopup) owner;
                List reasons = popup.reasons;
                // An index of -1 or one past the list skips the callback. For example, with 3
                // reasons only indices 0 to 2 pass, and the popup closes either way.
                if (reasons != null && popup.selectedIndex >= 0 && popup.selectedIndex < reasons.size()) {
                    popup.callback.invoke(reasons.get(popup.selectedIndex));
                }
                popup.dismiss();
                return;
            }
            case 15:
                ActivityHelper.startActivityWithExtras(SystemNoticeAct.class, new Pair[0], 0);
                return;
            case 17: {
                UserModel user = CoroutineUtilsKt.currentUser;
                // Without a logged-in user or a nickname, the editor opens with no extras.
                String nickname = user != null ? user.getNickname() : null;
                // The current nickname travels under the key "nickname".
                ActivityHelper.startActivityWithExtras(UpdateNicknameAct.class, nickname == null ? new Pair[0] : new Pair[]{new Pair("nickname", nickname)}, 0);
                return;
            }
            default:
                ((Activity) owner).finish();
        }
    }
}
