/*
 * Gives typed access to the views of the activity_index layout. bind looks up the bottom
 * navigation and the fragment container in turn, and throws naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_index: the bottom navigation and the fragment container (IndexAct).
 */
public final class ActivityIndexBinding implements ViewBinding {
	/**
	 * This is the bound root view, returned by getRoot.
	 */
	public final ConstraintLayout rootLayout;
	public final BottomNavigationView bnv;
	public final FrameLayout fragmentContainer;
	
	public ActivityIndexBinding(ConstraintLayout rootLayout, BottomNavigationView bnv, FrameLayout fragmentContainer) {
		this.rootLayout = rootLayout;
		this.bnv = bnv;
		this.fragmentContainer = fragmentContainer;
	}
	
	public static ActivityIndexBinding inflate(LayoutInflater inflater) {
		// The layout is not attached to any parent here, so the caller attaches the root.
		return bind(inflater.inflate(R.layout.activity_index, null, false));
	}
	
	public static ActivityIndexBinding bind(View view) {
		// missingId tracks the ID being looked up, so the error names the missing view.
		int missingId;
		// The first lookup that returns null jumps straight to the throw after this block.
		bind: {
			missingId = R.id.bnv;
			BottomNavigationView bnv = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bnv);
			if (bnv == null) break bind;
			missingId = R.id.fragmentContainer;
			FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragmentContainer);
			if (fragmentContainer == null) break bind;
			// The root is cast to ConstraintLayout, so a layout with another root type throws
			// here.
			return new ActivityIndexBinding((ConstraintLayout) view, bnv, fragmentContainer);
		}
		// getResourceName gives the full resource name of the failed ID for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
