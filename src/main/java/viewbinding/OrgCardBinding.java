/*
 * Binds an organisation card whose root is a shape-styled linear layout containing a circular
 * logo, a leave button and a name text. bind finds the three children by ID in order and reuses
 * the root view as layoutContent, so both fields hold the same object. getRoot and getRootLayout
 * switch on kind to choose a cast of the stored root.
 */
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
        // id tracks the ID being looked up, for the error message.
        int id = R.id.ivOrgLogo;
        CircleImageView ivOrgLogo = ViewBindings.findChildViewById(view, R.id.ivOrgLogo);
        if (ivOrgLogo != null) {
            // The cast runs after the logo is found but before the other lookups, so a root of the
            // wrong type throws ClassCastException even when every later child is present.
            ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) view;
            id = R.id.tvLeave;
            ShapeTextView tvLeave = ViewBindings.findChildViewById(view, R.id.tvLeave);
            if (tvLeave != null) {
                id = R.id.tvOrgName;
                AppCompatTextView tvOrgName = ViewBindings.findChildViewById(view, R.id.tvOrgName);
                if (tvOrgName != null) {
                    // The same root object is passed twice, once as rootLayout and once as
                    // layoutContent.
                    return new OrgCardBinding(shapeLinearLayout, ivOrgLogo, shapeLinearLayout, tvLeave, tvOrgName);
                }
            }
        }
        // id holds the lookup that failed, which is the logo, the leave button or the name. For
        // example, a missing name text gives the tvOrgName resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Kinds 0 to 2 go through getRootLayout and need a ShapeConstraintLayout root; every other
        // kind casts the root to ShapeLinearLayout.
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
        // All three branches make the same cast, so kind does not change what this method returns.
        switch (this.kind) {
            case 0:
                return (ShapeConstraintLayout) this.rootLayout;
            case 1:
                return (ShapeConstraintLayout) this.rootLayout;
            default:
                return (ShapeConstraintLayout) this.rootLayout;
        }
    }
}
