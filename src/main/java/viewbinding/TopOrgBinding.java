/*
 * Binds the home layout: an organisation logo with its text and name, a post-incident image, a
 * sign entry container, a TabLayout and a ViewPager2. bind checks seven IDs in alphabetical order
 * and then casts the root to ConstraintLayout. Nothing here links tabLayout to vp or gives the
 * pager an adapter.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.hby.hby.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;

import xyz.dorvazo.hby.utils.view.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * fragment_home: the organisation header, sign entry, incident tabs and pager (HomeFragment).
 */
public final class TopOrgBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final AppCompatImageView ivPostIncident;
	public final CircleImageView ivTopOrgLogo;
	/**
	 * Typed as AppCompatTextView despite the iv prefix, so text methods apply here, not image
	 * methods.
	 */
	public final AppCompatTextView ivTopOrgLogoDes;
	/**
	 * A ShapeConstraintLayout container rather than a single view.
	 */
	public final ShapeConstraintLayout laySignTop;
	public final TabLayout tabLayout;
	public final AppCompatTextView tvTopOrgName;
	public final ViewPager2 vp;
	
	/**
	 * Takes eight arguments by position. ivTopOrgLogoDes and tvTopOrgName share a type and can be
	 * swapped without a compile error.
	 */
	public TopOrgBinding(ConstraintLayout rootLayout, AppCompatImageView ivPostIncident, CircleImageView ivTopOrgLogo, AppCompatTextView ivTopOrgLogoDes, ShapeConstraintLayout laySignTop, TabLayout tabLayout, AppCompatTextView tvTopOrgName, ViewPager2 vp) {
		this.rootLayout = rootLayout;
		this.ivPostIncident = ivPostIncident;
		this.ivTopOrgLogo = ivTopOrgLogo;
		this.ivTopOrgLogoDes = ivTopOrgLogoDes;
		this.laySignTop = laySignTop;
		this.tabLayout = tabLayout;
		this.tvTopOrgName = tvTopOrgName;
		this.vp = vp;
	}
	
	public static TopOrgBinding inflate(LayoutInflater inflater) {
		// This binding inflates fragment_home, whose name differs from the class name; search by
		// layout name when tracing usages.
		return bind(inflater.inflate(R.layout.fragment_home, null, false));
	}
	
	public static TopOrgBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.ivPostIncident;
			AppCompatImageView ivPostIncident = ViewBindings.findChildViewById(view, R.id.ivPostIncident);
			if (ivPostIncident == null) break bind;
			id = R.id.ivTopOrgLogo;
			CircleImageView ivTopOrgLogo = ViewBindings.findChildViewById(view, R.id.ivTopOrgLogo);
			if (ivTopOrgLogo == null) break bind;
			id = R.id.ivTopOrgLogoDes;
			// The assignment throws ClassCastException if this ID belongs to a view that is not an
			// AppCompatTextView.
			AppCompatTextView ivTopOrgLogoDes = ViewBindings.findChildViewById(view, R.id.ivTopOrgLogoDes);
			if (ivTopOrgLogoDes == null) break bind;
			id = R.id.laySignTop;
			ShapeConstraintLayout laySignTop = ViewBindings.findChildViewById(view, R.id.laySignTop);
			if (laySignTop == null) break bind;
			id = R.id.tabLayout;
			TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout);
			if (tabLayout == null) break bind;
			id = R.id.tvTopOrgName;
			AppCompatTextView tvTopOrgName = ViewBindings.findChildViewById(view, R.id.tvTopOrgName);
			if (tvTopOrgName == null) break bind;
			id = R.id.vp;
			// The pager is returned with no adapter set here.
			ViewPager2 vp = ViewBindings.findChildViewById(view, R.id.vp);
			if (vp == null) break bind;
			return new TopOrgBinding((ConstraintLayout) view, ivPostIncident, ivTopOrgLogo, ivTopOrgLogoDes, laySignTop, tabLayout, tvTopOrgName, vp);
		}
		// For example, if vp is absent, all six earlier lookups succeed and only vp is named.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
