/*
 * Holds a constraint-layout root, its bottom navigation view and a frame container, all passed in
 * by the caller. No bind or inflate step exists here, and getRoot returns the root layout as
 * given.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class BottomNavBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final BottomNavigationView bottomNav;
	public final FrameLayout container;
	
	public BottomNavBinding(ConstraintLayout rootLayout, BottomNavigationView bottomNav, FrameLayout container) {
		this.rootLayout = rootLayout;
		this.bottomNav = bottomNav;
		this.container = container;
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
