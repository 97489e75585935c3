package xyz.dorvazo.hby.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lxj.xpopup.core.BottomPopupView;

import app.list.ListAdapter;
import app.list.SetupLambda;

import dimen.DensityUtils;

import java.util.List;

import callback.IntervalCallback;

import runtime.ViewFinder;

import app.profile.IncidentItemSelectHandler;

import recycler.AdapterUtilsKt;

import xyz.dorvazo.hby.ui.index.me.IncidentAct;

/**
 * Bottom popup listing reject reasons. The reason list and the handler are kept as given and are
 * only read when the content is built.
 */
public final class RejectReasonPopup extends BottomPopupView {
    public static final int DEFAULT_VALUE = 0;
    public final List reasons;
    public final IntervalCallback callback;
    public int selectedIndex;
    
    public RejectReasonPopup(IncidentAct act, List reasons, IncidentItemSelectHandler callback) {
        super(act);
        this.reasons = reasons;
        this.callback = callback;
    }
    
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_reject_reason;
    }
    
    /**
     * Builds the content. Required children are looked up in layout order, and missingId is moved
     * on before each lookup, so the first missing view throws an exception naming its own
     * resource. The title and divider are only checked for presence.
     */
    @Override
    public final void p() {
        View popupImplView = getPopupImplView();
        // Id of the view reported when a required child view is missing
        int missingId = R.id.rvRejectReason;
        RecyclerView rvRejectReason = (RecyclerView) ViewFinder.findChildViewById(R.id.rvRejectReason, popupImplView);
        if (rvRejectReason != null) {
            missingId = R.id.tvOk;
            TextView tvOk = (TextView) ViewFinder.findChildViewById(R.id.tvOk, popupImplView);
            if (tvOk != null) {
                missingId = R.id.tvTitle;
                if ((TextView) ViewFinder.findChildViewById(R.id.tvTitle, popupImplView) != null) {
                    missingId = R.id.vLine;
                    if (ViewFinder.findChildViewById(R.id.vLine, popupImplView) != null) {
                        ShapeConstraintLayout root = (ShapeConstraintLayout) popupImplView;
                        AdapterUtilsKt.linear(rvRejectReason);
                        // A 4dp gap between reason rows, converted to pixels for the device
                        // density.
                        AdapterUtilsKt.divider(rvRejectReason, DensityUtils.dpToPx(4));
                        ListAdapter setup = AdapterUtilsKt.setup(rvRejectReason, new SetupLambda(this, 2));
                        setup.setModels(reasons);
                        tvOk.setOnClickListener(new com.luck.lib.camerax.a_2(this, 5));
                        return;
                    }
                }
            }
        }
        String resourceName = popupImplView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
