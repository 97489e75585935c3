package viewbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;

import b2.PageBinding;
import v5.ViewFinder;

public final class ImageItemBinding implements PageBinding {
	public final int kind;
	public final ConstraintLayout rootLayout;
	public final AppCompatImageView ivDelete;
	public final View ivPhoto;
	
	public ImageItemBinding(ConstraintLayout rootLayout, AppCompatImageView ivDelete, AppCompatImageView ivPhoto) {
		// kind is always 1 here, and a() ignores it.
		this.kind = 1;
		this.rootLayout = rootLayout;
		this.ivDelete = ivDelete;
		this.ivPhoto = ivPhoto;
	}
	
	public static ImageItemBinding bind(View view) {
		// i holds the ID being looked up, so the error names the missing view.
		int i = R.id.ivDelete;
		AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.f(R.id.ivDelete, view);
		if (appCompatImageView != null) {
			i = R.id.ivPhoto;
			AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.f(R.id.ivPhoto, view);
			if (appCompatImageView2 != null) {
				// The root must be a ConstraintLayout or the cast throws.
				return new ImageItemBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
	
	@Override
	public final View a() {
		int i = this.kind;
		ConstraintLayout constraintLayout = this.rootLayout;
		switch (i) {
			default:
				// Every kind returns the root.
				return constraintLayout;
		}
	}
}
