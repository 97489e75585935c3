/*
 * A positioned popup on the dialog_incident layout. Its onCreate only verifies that the six text
 * views are present and that the root is a ShapeConstraintLayout, throwing if either check fails.
 * Every dismiss call posts false under the sticky tag tagNoticeStop after the base dismissal, and
 * getMaxWidth limits the popup to two thirds of the screen width.
 */
package xyz.dorvazo.hby.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.toolkit.StickyBus;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lxj.xpopup.core.PositionPopupView;

import app.util2.CommonUtilsKt;

import androidx.viewbinding.ViewBindings;

public final class IncidentPopup extends PositionPopupView {
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_incident;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Runs on each dismiss, after super.dismiss, with false as the value and this popup as the
        // last argument.
        StickyBus.postStickyOrEmpty(false, "tagNoticeStop", this);
    }

    @Override
    public final void onCreate() {
        // Each lookup only checks presence and the found views are not kept; a missing id throws a
        // NullPointerException naming its resource, and no text is set here.
        View popupImplView = getPopupImplView();
        int eventDesId = R.id.tvEventDes;
        if (((AppCompatTextView) ViewBindings.findChildViewById(popupImplView, eventDesId)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(eventDesId)));
        }
        int eventNameId = R.id.tvEventName;
        if (((AppCompatTextView) ViewBindings.findChildViewById(popupImplView, eventNameId)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(eventNameId)));
        }
        int gmtCreateId = R.id.tvGmtCreate;
        if (((AppCompatTextView) ViewBindings.findChildViewById(popupImplView, gmtCreateId)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(gmtCreateId)));
        }
        int goIncidentId = R.id.tvGoIncident;
        if (((AppCompatTextView) ViewBindings.findChildViewById(popupImplView, goIncidentId)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(goIncidentId)));
        }
        int locationNameId = R.id.tvLocationName;
        if (((AppCompatTextView) ViewBindings.findChildViewById(popupImplView, locationNameId)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(locationNameId)));
        }
        int warnNameId = R.id.tvWarnName;
        if (((AppCompatTextView) ViewBindings.findChildViewById(popupImplView, warnNameId)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(warnNameId)));
        }
        ((ShapeConstraintLayout) popupImplView).getClass();
    }

    @Override
    public int getMaxWidth() {
        // Integer arithmetic, e.g. a screen width of 1000 gives 2000 / 3 = 666.
        return (CommonUtilsKt.getScreenWidth() * 2) / 3;
    }

    public IncidentPopup(Context context) {
        super(context);
    }
}
