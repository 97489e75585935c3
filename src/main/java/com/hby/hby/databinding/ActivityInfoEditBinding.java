/*
 * Gives typed access to the views of the activity_info_edit layout. It inflates or binds a root,
 * verifies each required child by ID in order, and throws naming the first one missing.
 */
package com.hby.hby.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.hby.hby.R;
import com.google.android.material.tabs.TabLayout;
import viewbinding.TitleBarBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_info_edit: the title bar, info tabs and pager (InfoEditAct).
 */
public final class ActivityInfoEditBinding implements ViewBinding {
	/**
	 * This is the view handed to bind, returned by getRoot.
	 */
	public final ConstraintLayout rootLayout;
	public final TitleBarBinding includeTitle;
	public final TabLayout tabLayout;
	public final ViewPager2 vp;
	
	public ActivityInfoEditBinding(ConstraintLayout rootLayout, TitleBarBinding includeTitle, TabLayout tabLayout, ViewPager2 vp) {
		this.rootLayout = rootLayout;
		this.includeTitle = includeTitle;
		this.tabLayout = tabLayout;
		this.vp = vp;
	}
	
	public static ActivityInfoEditBinding inflate(LayoutInflater inflater) {
		// The layout is inflated without a parent, so attaching the root is left to the caller.
		return bind(inflater.inflate(R.layout.activity_info_edit, null, false));
	}
	
	public static ActivityInfoEditBinding bind(View view) {
		// missingId tracks the ID being looked up, so the error names the missing view.
		int missingId;
		// A break leaves the block with missingId still holding the ID that failed, and the code
		// falls through to the throw.
		bind: {
			missingId = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			// The included title bar is bound through its own binding class.
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			missingId = R.id.tabLayout;
			TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
			if (tabLayout == null) break bind;
			missingId = R.id.vp;
			ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp);
			if (vp == null) break bind;
			// A root that is not a ConstraintLayout fails here with a ClassCastException.
			return new ActivityInfoEditBinding((ConstraintLayout) view, includeTitle, tabLayout, vp);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
