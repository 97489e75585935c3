/*
 * Binds an image item layout whose root is a constraint layout holding a delete icon and a photo
 * view. bind looks up both children by ID in order and stops at the first missing one with a
 * NullPointerException naming that resource.
 */
package viewbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageItemBinding implements ViewBinding {
	public final int kind;
	public final ConstraintLayout rootLayout;
	public final AppCompatImageView ivDelete;
	public final View ivPhoto;
	
	public ImageItemBinding(ConstraintLayout rootLayout, AppCompatImageView ivDelete, AppCompatImageView ivPhoto) {
		// kind is always 1 here, and getRoot() ignores it.
		this.kind = 1;
		this.rootLayout = rootLayout;
		this.ivDelete = ivDelete;
		this.ivPhoto = ivPhoto;
	}
	
	public static ImageItemBinding bind(View view) {
		// id holds the ID being looked up, so the error names the missing view.
		int id = R.id.ivDelete;
		AppCompatImageView ivDelete = ViewBindings.findChildViewById(view, R.id.ivDelete);
		if (ivDelete != null) {
			id = R.id.ivPhoto;
			AppCompatImageView ivPhoto = ViewBindings.findChildViewById(view, R.id.ivPhoto);
			if (ivPhoto != null) {
				// The root view itself must be a ConstraintLayout, or this cast throws
				// ClassCastException.
				return new ImageItemBinding((ConstraintLayout) view, ivDelete, ivPhoto);
			}
		}
		// Reached when either lookup returns null; getResourceName turns the stored ID into its
		// resource name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		switch (this.kind) {
			default:
				return this.rootLayout;
		}
	}
}
