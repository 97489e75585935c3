package viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeTextView;

import b2.PageBinding;

/*
 * 对应- Tab切换控件,Pager切换内容
 */
public final class PagerBinding implements PageBinding {
	/**
	 * Holds the root, the tab view and the pager for the tab contents.
	 */
	public final ConstraintLayout rootLayout;
	public final ShapeTextView tabView;
	public final ViewPager2 viewPager;
	
	public PagerBinding(ConstraintLayout rootLayout, ShapeTextView tabView, ViewPager2 viewPager) {
		this.rootLayout = rootLayout;
		this.tabView = tabView;
		this.viewPager = viewPager;
	}
	
	/**
	 * 获取根布局视图
	 *
	 * @return 根布局视图
	 */
	@Override
	public final View a() {
		// The root layout serves as the page view.
		return this.rootLayout;
	}
}
