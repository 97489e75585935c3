/*
 * Binds a title bar layout with a back icon and a title text. bind finds both children by ID and
 * builds the binding with kind 1 and the root cast to ConstraintLayout. The kind field picks the
 * cast in getRoot: kinds 0 to 2 route through getRootLayout and need a ConstraintLayout root, and
 * any other kind needs a ShapeLinearLayout root.
 */
package viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/*
 * 标题栏
 */
public final class TitleBarBinding implements ViewBinding {
	public final int kind;
	public final ViewGroup rootLayout;
	public final View ivBack;
	public final TextView tvTitle;
	
	/**
	 * Callers choosing kind must match it to the root's real type, because getRoot casts according
	 * to kind.
	 */
	public TitleBarBinding(ViewGroup rootLayout, View ivBack, TextView tvTitle, int kind) {
		this.kind = kind;
		this.rootLayout = rootLayout;
		this.ivBack = ivBack;
		this.tvTitle = tvTitle;
	}
	
	public static TitleBarBinding bind(View view) {
		// id tracks the ID being looked up, for the error message.
		int id = R.id.ivBack;
		ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
		if (ivBack != null) {
			id = R.id.tvTitle;
			TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
			if (tvTitle != null) {
				// Kind 1 makes getRoot return the root through getRootLayout, as a
				// ConstraintLayout.
				return new TitleBarBinding((ConstraintLayout) view, ivBack, tvTitle, 1);
			}
		}
		// id names the lookup that failed, either the back icon or the title.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	/**
	 * 获取根布局视图（强制返回ViewGroup子类型）
	 *
	 * @return 根布局视图
	 */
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
	
	public final ConstraintLayout getRootLayout() {
		// Every branch makes the same cast, so any kind that reaches this method gets the root as
		// a ConstraintLayout.
		switch (this.kind) {
			case 0:
				return (ConstraintLayout) this.rootLayout;
			case 1:
				return (ConstraintLayout) this.rootLayout;
			default:
				return (ConstraintLayout) this.rootLayout;
		}
	}
}
