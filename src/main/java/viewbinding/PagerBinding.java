/*
 * Binds the first-launch screen layout: a constraint-layout root with a tab-style text view and a
 * ViewPager2. inflate creates that layout and passes it to bind. bind finds the two children by ID
 * in order and throws a NullPointerException naming the first one that is missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/*
 * 对应- Tab切换控件,Pager切换内容
 */
public final class PagerBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final ShapeTextView tabView;
	public final ViewPager2 viewPager;
	
	public PagerBinding(ConstraintLayout rootLayout, ShapeTextView tabView, ViewPager2 viewPager) {
		this.rootLayout = rootLayout;
		this.tabView = tabView;
		this.viewPager = viewPager;
	}
	
	public static PagerBinding inflate(LayoutInflater inflater) {
		// With a null parent, the root is neither attached nor given parent layout parameters; the
		// caller must add it to a window or container.
		return bind(inflater.inflate(R.layout.activity_first_in, null, false));
	}
	
	public static PagerBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id = R.id.tvEnter;
		// The tab view is found under the tvEnter resource ID, not under a name matching the
		// field.
		ShapeTextView tabView = ViewBindings.findChildViewById(view, R.id.tvEnter);
		if (tabView != null) {
			id = R.id.viewPager;
			ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.viewPager);
			if (viewPager != null) {
				// The root view must be a ConstraintLayout, or this cast throws
				// ClassCastException.
				return new PagerBinding((ConstraintLayout) view, tabView, viewPager);
			}
		}
		// id is either tvEnter or viewPager, whichever lookup returned null.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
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
