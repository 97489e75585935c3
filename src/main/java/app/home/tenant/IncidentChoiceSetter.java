package app.home.tenant;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.toolkit.ViewExtKt;
import kotlin.text.StringsKt;

import androidx.appcompat.widget.AppCompatTextView;

import com.hby.hby.R;

import viewbinding.IncidentPostBinding;
import app.push.util.MessagePushHelper;
import xyz.dorvazo.hby.ui.index.home.IncidentPostAct;
import xyz.dorvazo.hby.vm.model.EventModel;

/**
 * Handles the event picked for one of three slots on the incident post screen. slot 0 and 1
 * pick the first two slots, and any other value falls through to the third.
 */
public final class IncidentChoiceSetter extends Lambda implements Function1 {
    public final int slot;
    public final IncidentPostAct act;

    public IncidentChoiceSetter(IncidentPostAct act, int slot) {
        super(1);
        this.slot = slot;
        this.act = act;
    }

    @Override
    public final Object invoke(Object model) {
        setChoice((EventModel) model);
        return Unit.INSTANCE;
    }

    /**
     * The chosen model is always stored on the activity, even when it is null. The view only
     * changes when a usable name exists.
     */
    public final void setChoice(EventModel eventModel) {
        int slot = this.slot;
        if (slot == 0) {
            String name = null;
            // This is stored before the name check, so clearing a slot with null still resets
            // warnType while tvWarnChoose keeps its old text.
            this.act.warnType = eventModel;
            AppCompatTextView nameView = ((IncidentPostBinding) this.act.getBinding()).tvWarnChoose;
            if (eventModel != null) {
                name = eventModel.getName();
            }
            boolean hasName = true;
            // A null or blank name leaves the view's previous text and
            // color untouched. No placeholder is restored.
            if (name == null || StringsKt.isBlank(name)) {
                hasName = false;
            }
            if (hasName) {
                // The darker color is applied only together with real text. An unfilled slot keeps
                // whatever color its layout gives it.
                nameView.setTextColor(MessagePushHelper.getResourceColor(R.color.color_323232));
                ViewExtKt.setTextWithLimit(nameView, eventModel != null ? eventModel.getName() : null, 10);
            }
        } else if (slot == 1) {
            String name = null;
            this.act.location = eventModel;
            AppCompatTextView nameView = ((IncidentPostBinding) this.act.getBinding()).tvLocationChoose;
            if (eventModel != null) {
                name = eventModel.getName();
            }
            boolean hasName = true;
            if (name == null || StringsKt.isBlank(name)) {
                hasName = false;
            }
            if (hasName) {
                nameView.setTextColor(MessagePushHelper.getResourceColor(R.color.color_323232));
                ViewExtKt.setTextWithLimit(nameView, eventModel != null ? eventModel.getName() : null, 10);
            }
        } else {
            String name = null;
            this.act.eventType = eventModel;
            AppCompatTextView nameView = ((IncidentPostBinding) this.act.getBinding()).tvEventChoose;
            if (eventModel != null) {
                name = eventModel.getName();
            }
            boolean hasName = true;
            if (name == null || StringsKt.isBlank(name)) {
                hasName = false;
            }
            if (hasName) {
                nameView.setTextColor(MessagePushHelper.getResourceColor(R.color.color_323232));
                ViewExtKt.setTextWithLimit(nameView, eventModel != null ? eventModel.getName() : null, 10);
            }
        }
    }
}
