/*
 * Shows a bottom sheet with a vertical list of reject reasons and a confirm button. onCreate looks
 * up the list, confirm, title and divider views in the inflated layout. If any is absent it throws
 * a NullPointerException that names the first one missing; otherwise it fills the list with the
 * reasons and attaches the confirm handler. The list setup and the confirm listener both receive
 * this popup, so they can reach its fields.
 */
package xyz.dorvazo.hby.ui.dialog;

import app.ui.callback.ScreenClickListener;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lxj.xpopup.core.BottomPopupView;

import com.drake.brv.BindingAdapter;
import app.ui.callback.DividerSpace;
import com.drake.brv.utils.RecyclerUtilsKt;
import app.list.SetupLambda;

import utils.DensityUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

import app.profile.RejectReasonCallback;

import xyz.dorvazo.hby.ui.index.me.IncidentAct;

public final class RejectReasonPopup extends BottomPopupView {
    public static final int DEFAULT_VALUE = 0;
    public final List reasons;
    public final Function1 callback;
    /**
     * Starts at 0, the int default.
     */
    public int selectedIndex;
    
    /**
     * The activity is the popup's context; the callback is stored as a Function1, so
     * RejectReasonCallback must be one.
     */
    public RejectReasonPopup(IncidentAct act, List reasons, RejectReasonCallback callback) {
        super(act);
        this.reasons = reasons;
        this.callback = callback;
    }
    
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_reject_reason;
    }
    
    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        // Id of the view reported when a required child view is missing
        int missingId = R.id.rvRejectReason;
        // Lookups run in the order list, confirm, title, divider, and missingId is moved on before
        // each one, so a failure reports the first missing view.
        RecyclerView rvRejectReason = ViewBindings.findChildViewById(popupImplView, R.id.rvRejectReason);
        if (rvRejectReason != null) {
            missingId = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(popupImplView, R.id.tvOk);
            if (tvOk != null) {
                missingId = R.id.tvTitle;
                // The title and divider are only checked for presence here.
                if ((TextView) ViewBindings.findChildViewById(popupImplView, R.id.tvTitle) != null) {
                    missingId = R.id.vLine;
                    if (ViewBindings.findChildViewById(popupImplView, R.id.vLine) != null) {
                        ShapeConstraintLayout root = (ShapeConstraintLayout) popupImplView;
                        // Vertical list with 4dp gaps between rows, converted to pixels for the
                        // screen density.
                        RecyclerUtilsKt.linear(rvRejectReason);
                        RecyclerUtilsKt.divider(rvRejectReason, new DividerSpace(DensityUtils.dpToPx(4)));
                        BindingAdapter setup = RecyclerUtilsKt.setup(rvRejectReason, new SetupLambda(this, 2));
                        setup.setModels(reasons);
                        tvOk.setOnClickListener(new ScreenClickListener(this, 5));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id is turned into its full resource name,
        // in the form package:id/entry, for the message.
        String resourceName = popupImplView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
