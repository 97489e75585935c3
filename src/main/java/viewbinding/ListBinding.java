/*
 * Holds a constraint-layout root, a shape-styled linear container and a recycler view, all passed
 * in by the caller. No lookup by ID happens here, and getRoot hands back the root layout as given.
 */
package viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final ShapeLinearLayout container;
	public final RecyclerView recyclerView;
	
	public ListBinding(ConstraintLayout rootLayout, ShapeLinearLayout container, RecyclerView recyclerView) {
		this.rootLayout = rootLayout;
		this.container = container;
		this.recyclerView = recyclerView;
	}
	
	/**
	 * 获取根布局视图
	 *
	 * @return 根布局视图
	 */
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
