/*
 * Pairs a caller-supplied constraint-layout root with one content view and exposes that root
 * through ViewBinding. Nothing here checks that the content view lies inside the root.
 */
package viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
	public final int kind;
	public final ConstraintLayout rootLayout;
	public final View content;
	
	/**
	 * kind is stored, but getRoot() returns the root for every value.
	 */
	public ContentBinding(ConstraintLayout rootLayout, View content, int kind) {
		this.kind = kind;
		this.rootLayout = rootLayout;
		this.content = content;
	}
	
	@Override
	public final View getRoot() {
		switch (this.kind) {
			default:
				return this.rootLayout;
		}
	}
}
