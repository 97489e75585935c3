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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrgCardBinding implements ViewBinding {
    public final int kind;
    public final ViewGroup rootLayout;
    public final View ivOrgLogo;
    public final View layoutContent;
    public final View tvLeave;
    public final TextView tvOrgName;

    public OrgCardBinding(ShapeLinearLayout rootLayout, CircleImageView ivOrgLogo, ShapeLinearLayout layoutContent, ShapeTextView tvLeave, AppCompatTextView tvOrgName) {
        // kind is always 3, so getRoot() takes the ShapeLinearLayout branch.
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
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivOrgLogo);
        if (circleImageView != null) {
            // The root also serves as layoutContent; it must be a ShapeLinearLayout or the cast
            // throws.
            ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) view;
            i = R.id.tvLeave;
            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvLeave);
            if (shapeTextView != null) {
                i = R.id.tvOrgName;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvOrgName);
                if (appCompatTextView != null) {
                    return new OrgCardBinding(shapeLinearLayout, circleImageView, shapeLinearLayout, shapeTextView, appCompatTextView);
                }
            }
        }
        // Reached when any child is missing; later lookups are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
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
     * Only valid when the root is a ShapeConstraintLayout; getRoot() never calls it while kind is 3.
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
