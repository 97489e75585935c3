/*
 * A full-width bottom sheet that lists EventModel items in a linear RecyclerView for one kind of
 * choice. The kind is given as a string, which also picks the sheet title. The constructor stores
 * the list, the default event, the kind and a selection callback. onCreate checks the
 * dialog_event_select views, fills the list and title and attaches a ScreenClickListener to the
 * confirm view. getMaxHeight limits the sheet to three fifths of the second value of the screen
 * size.
 */
package xyz.dorvazo.hby.ui.dialog;

import app.ui.callback.ScreenClickListener;
import android.annotation.SuppressLint;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.drake.brv.utils.RecyclerUtilsKt;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import xyz.elvilor.androidutils.AndroidUtils;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lxj.xpopup.core.BottomPopupView;

import utils.DensityUtils;

import app.util2.CommonUtilsKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

import app.list.SetupLambda;

import androidx.viewbinding.ViewBindings;

import xyz.dorvazo.hby.ui.index.home.IncidentPostAct;
import xyz.dorvazo.hby.vm.model.EventModel;

@SuppressLint("ViewConstructor")
public final class IncidentPostRelativePopup extends BottomPopupView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only by the constructor here; selectedEvent is never assigned in this class.
     */
    public EventModel defaultEvent;
    public EventModel selectedEvent;
    public final List<EventModel> events;
    /**
     * Stored on the popup, which SetupLambda and ScreenClickListener receive; this class does not
     * call it.
     */
    public final Function1 selectListener;
    public final String type;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_event_select;
    }

    public IncidentPostRelativePopup(IncidentPostAct act, String type, EventModel defaultEvent, List<EventModel> events, Function1 selectListener) {
        super(act);
        this.type = type;
        this.defaultEvent = defaultEvent;
        this.events = events;
        this.selectListener = selectListener;
    }

    @Override
    public final void onCreate() {
        String title;
        View popupImplView = getPopupImplView();
        int listId = R.id.rvEvent;
        RecyclerView recyclerView = ViewBindings.findChildViewById(popupImplView, listId);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(listId)));
        }
        int confirmId = R.id.tvEventConfirm;
        View confirmView = ViewBindings.findChildViewById(popupImplView, confirmId);
        if (confirmView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(confirmId)));
        }
        int titleId = R.id.tvEventTitle;
        TextView titleView = ViewBindings.findChildViewById(popupImplView, titleId);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(titleId)));
        }
        int lineId = R.id.tvLine;
        // tvLine is only checked for presence, and the following cast requires the root to be a
        // ShapeConstraintLayout.
        if (((AppCompatTextView) ViewBindings.findChildViewById(popupImplView, lineId)) != null) {
            ((ShapeConstraintLayout) popupImplView).getClass();
            List<EventModel> list = this.events;
            // With a null or empty list nothing below runs: no adapter, no title text and no
            // confirm listener, so only the layout's defaults show.
            if (list != null && !list.isEmpty()) {
                // 10 dp of top and bottom padding is converted to pixels, e.g. 30 px at a density
                // factor of 3.
                recyclerView.setPadding(0, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10));
                RecyclerUtilsKt.linear(recyclerView);
                // The adapter is configured by a SetupLambda holding this popup with index 1
                // before the list is handed to it with setModels.
                RecyclerUtilsKt.setup(recyclerView, new SetupLambda(this, 1)).setModels(list);
                String popupType = this.type;
                // type must not be null because its hash is taken. The hash picks a case and
                // equals confirms it, so "event", "location" and "warn" get their own titles, and
                // any other value, including one that shares a hash, gets the fallback "其他".
                switch (popupType.hashCode()) {
                    case 96891546:
                        if (popupType.equals("event")) {
                            title = "事件类型";
                            break;
                        } else {
                            title = "其他";
                            break;
                        }
                    case 1901043637:
                        if (popupType.equals("location")) {
                            title = "方位";
                            break;
                        } else {
                            title = "其他";
                            break;
                        }
                    case 3641990:
                        if (popupType.equals("warn")) {
                            title = "预警类型";
                            break;
                        } else {
                            title = "其他";
                            break;
                        }
                    default:
                        title = "其他";
                        break;
                }
                titleView.setText(title);
                // Attached only when the list has items, with index 3 and this popup.
                confirmView.setOnClickListener(new ScreenClickListener(this, 3));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(lineId)));
        }
    }

    @Override
    public int getPopupWidth() {
        // The sheet always takes the full screen width.
        return CommonUtilsKt.getScreenWidth();
    }

    @Override
    public int getMaxHeight() {
        // AndroidUtils.application must be set before the sheet is measured; otherwise this
        // throws.
        Application application = AndroidUtils.application;
        if (application == null) {
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        // Three fifths of the second value of the screen size pair, multiplied before dividing,
        // e.g. 2000 * 3 / 5 = 1200.
        return (CommonUtilsKt.getScreenSize(application).getSecond().intValue() * 3) / 5;
    }
}
