package viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import xyz.dorvazo.hby.utils.view.CircleImageView;

import b2.PageBinding;
import v5.ViewFinder;

public final class OrgCardBinding implements PageBinding {
    public final int kind;
    public final ViewGroup rootLayout;
    public final View ivOrgLogo;
    public final View layoutContent;
    public final View tvLeave;
    public final TextView tvOrgName;

    public OrgCardBinding(ShapeLinearLayout rootLayout, CircleImageView ivOrgLogo, ShapeLinearLayout layoutContent, ShapeTextView tvLeave, AppCompatTextView tvOrgName) {
        // kind is always 3, so a() takes the ShapeLinearLayout branch.
        this.kind = 3;
        this.rootLayout = rootLayout;
        this.ivOrgLogo = ivOrgLogo;
        this.layoutContent = layoutContent;
        this.tvLeave = tvLeave;
        this.tvOrgName = tvOrgName;
    }

    public static OrgCardBinding bind(View view) {
        // i tracks the ID being looked up, for the error message.
        int i = R.id.ivOrgLogo;
        CircleImageView circleImageView = (CircleImageView) ViewFinder.f(R.id.ivOrgLogo, view);
        if (circleImageView != null) {
            // The root also serves as layoutContent; it must be a ShapeLinearLayout or the cast
            // throws.
            ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) view;
            i = R.id.tvLeave;
            ShapeTextView shapeTextView = (ShapeTextView) ViewFinder.f(R.id.tvLeave, view);
            if (shapeTextView != null) {
                i = R.id.tvOrgName;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.f(R.id.tvOrgName, view);
                if (appCompatTextView != null) {
                    return new OrgCardBinding(shapeLinearLayout, circleImageView, shapeLinearLayout, shapeTextView, appCompatTextView);
                }
            }
        }
        // Reached when any child is missing; later lookups are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View a() {
        switch (this.kind) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            default:
                return (ShapeLinearLayout) this.rootLayout;
        }
    }

    /**
     * Only valid when the root is a ShapeConstraintLayout; a() never calls it while kind is 3.
     */
    public final ShapeConstraintLayout getRootLayout() {
        int i = this.kind;
        ViewGroup viewGroup = this.rootLayout;
        switch (i) {
            case 0:
                return (ShapeConstraintLayout) viewGroup;
            case 1:
                return (ShapeConstraintLayout) viewGroup;
            default:
                return (ShapeConstraintLayout) viewGroup;
        }
    }
}
