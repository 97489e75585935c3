/*
 * Holds a constraint-layout root with a plain image view and a zoomable photo view, all passed in
 * by the caller. No lookup by ID happens here, and getRoot returns that root.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.picture.lib.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;

public final class PhotoBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final ImageView imageView;
	public final PhotoView photoView;
	
	public PhotoBinding(ConstraintLayout rootLayout, ImageView imageView, PhotoView photoView) {
		this.rootLayout = rootLayout;
		this.imageView = imageView;
		this.photoView = photoView;
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
