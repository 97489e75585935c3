/*
 * Binds one option row: fills tvName from the row's EventModel, decides per kind whether this row
 * is the selected one, installs a ClickHandler carrying the popup and adapter, and colors the name
 * by that decision.
 */
package app.list;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drake.brv.BindingAdapter;
import com.hby.hby.R;

import app.listener.ClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import xyz.dorvazo.hby.ui.dialog.IncidentPostRelativePopup;
import xyz.dorvazo.hby.ui.dialog.RejectReasonPopup;
import xyz.dorvazo.hby.vm.model.EventModel;

/**
 * onBind of the option lists: kind 2 binds item_event_type rows of IncidentPostRelativePopup, kind 3
 * item_reject_reason rows of RejectReasonPopup. The chosen row is shown in blue, and a tap goes to
 * ClickHandler 0 / 1, which stores the choice on the popup.
 */
public final class OptionBindLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object popup;
    public final BindingAdapter adapter;

    public OptionBindLambda(int kind, Object popup, BindingAdapter adapter) {
        super(1);
        this.kind = kind;
        this.popup = popup;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemHolder holder = (ItemHolder) obj;
        EventModel model = (EventModel) holder.getData();
        TextView name = holder.itemView.findViewById(R.id.tvName);
        name.setText(model.getName());
        boolean selected;
        // Any kind other than 2 takes the reject-reason branch; kind 3 is never checked
        // explicitly.
        if (this.kind == 2) {
            IncidentPostRelativePopup popup = (IncidentPostRelativePopup) this.popup;
            // selectedEvent wins over defaultEvent, and rows match by id, so with nothing picked
            // yet the row whose id equals defaultEvent's id is shown blue.
            EventModel chosen = popup.selectedEvent != null ? popup.selectedEvent : popup.defaultEvent;
            selected = chosen != null && chosen.getId() == model.getId();
            holder.itemView.setOnClickListener(new ClickHandler(popup, 0, model, this.adapter));
        } else {
            RejectReasonPopup popup = (RejectReasonPopup) this.popup;
            // Reject reasons match by position instead: with selectedIndex 2, only the row at
            // model position 2 is blue.
            selected = popup.selectedIndex == holder.getModelPosition();
            holder.itemView.setOnClickListener(new ClickHandler(popup, this.adapter, holder, 1));
        }
        // The color is set on every bind, selected or not, so a recycled row never keeps a stale
        // blue.
        name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), selected ? R.color.color_0568e3 : R.color.color_323232));
        return Unit.INSTANCE;
    }
}
