/*
 * Binds a user card whose root is a shape-styled constraint layout holding five text views: job,
 * nickname, phone number, position and sign-in status. bind looks the five up by ID in a fixed
 * order and, when all are found, builds the binding with kind 5. The first missing view ends the
 * chain with a NullPointerException. getRoot and getShapeRoot both switch on kind, but every
 * branch returns the same stored root object.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the user card layout; kind decides how getRoot() returns the root.
 */
public final class UserCardBinding implements ViewBinding {
	public final int kind;
	public final ConstraintLayout rootLayout;
	public final View tvJob;
	public final View tvNickname;
	public final View tvPhoneNumber;
	public final View tvPos;
	public final TextView tvSignStatus;
	
	/**
	 * The kind argument controls which cast getRoot applies, so it must fit the root's real type.
	 */
	public UserCardBinding(ConstraintLayout rootLayout, View tvJob, View tvNickname, View tvPhoneNumber, View tvPos, TextView tvSignStatus, int kind) {
		this.kind = kind;
		this.rootLayout = rootLayout;
		this.tvJob = tvJob;
		this.tvNickname = tvNickname;
		this.tvPhoneNumber = tvPhoneNumber;
		this.tvPos = tvPos;
		this.tvSignStatus = tvSignStatus;
	}
	
	public static UserCardBinding bind(View view) {
		// id tracks the last ID looked up, so the error names the missing view.
		int id = R.id.tvJob;
		AppCompatTextView tvJob = ViewBindings.findChildViewById(view, R.id.tvJob);
		if (tvJob != null) {
			id = R.id.tvNickname;
			AppCompatTextView tvNickname = ViewBindings.findChildViewById(view, R.id.tvNickname);
			if (tvNickname != null) {
				id = R.id.tvPhoneNumber;
				AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(view, R.id.tvPhoneNumber);
				if (tvPhoneNumber != null) {
					id = R.id.tvPos;
					AppCompatTextView tvPos = ViewBindings.findChildViewById(view, R.id.tvPos);
					if (tvPos != null) {
						id = R.id.tvSignStatus;
						AppCompatTextView tvSignStatus = ViewBindings.findChildViewById(view, R.id.tvSignStatus);
						if (tvSignStatus != null) {
							// The root is cast to ShapeConstraintLayout, which also fits the
							// ConstraintLayout parameter. Kind 5 sends getRoot to its default
							// branch and from there through getShapeRoot.
							return new UserCardBinding((ShapeConstraintLayout) view, tvJob, tvNickname, tvPhoneNumber, tvPos, tvSignStatus, 5);
						}
					}
				}
			}
		}
		// For example, if tvPos is missing, id holds R.id.tvPos and the message gives its resource
		// name.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		switch (this.kind) {
			case 0:
				return getShapeRoot();
			case 1:
				return getShapeRoot();
			case 2:
				return getShapeRoot();
			case 3:
				// Kind 3 returns the root without the ShapeConstraintLayout cast, so it is the
				// only kind that accepts a plain ConstraintLayout root.
				return this.rootLayout;
			case 4:
				return getShapeRoot();
			default:
				return getShapeRoot();
		}
	}
	
	public final ShapeConstraintLayout getShapeRoot() {
		// Every branch makes the same cast, so a root that is not a ShapeConstraintLayout throws
		// ClassCastException for any kind routed here.
		switch (this.kind) {
			case 0:
				return (ShapeConstraintLayout) this.rootLayout;
			case 1:
				return (ShapeConstraintLayout) this.rootLayout;
			case 2:
				return (ShapeConstraintLayout) this.rootLayout;
			case 4:
				return (ShapeConstraintLayout) this.rootLayout;
			default:
				return (ShapeConstraintLayout) this.rootLayout;
		}
	}
}
