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
	 * The root is held as a ViewGroup so one class can take either root type.
	 */
	public TitleBarBinding(ViewGroup rootLayout, View ivBack, TextView tvTitle, int kind) {
		this.kind = kind;
		this.rootLayout = rootLayout;
		this.ivBack = ivBack;
		this.tvTitle = tvTitle;
	}
	
	public static TitleBarBinding bind(View view) {
		// i tracks the ID being looked up, for the error message.
		int i = R.id.ivBack;
		ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
		if (imageView != null) {
			i = R.id.tvTitle;
			TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
			if (textView != null) {
				// Title bars bound here get kind 1, so the root must be a ConstraintLayout.
				return new TitleBarBinding((ConstraintLayout) view, imageView, textView, 1);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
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
				// Kinds above 2 expect a ShapeLinearLayout root; any other root throws here.
				return (ShapeLinearLayout) this.rootLayout;
		}
	}
	
	/**
	 * Every branch casts to ConstraintLayout; any other root throws ClassCastException.
	 */
	public final ConstraintLayout getRootLayout() {
		int i = this.kind;
		ViewGroup viewGroup = this.rootLayout;
		switch (i) {
			case 0:
				return (ConstraintLayout) viewGroup;
			case 1:
				return (ConstraintLayout) viewGroup;
			default:
				return (ConstraintLayout) viewGroup;
		}
	}
}
