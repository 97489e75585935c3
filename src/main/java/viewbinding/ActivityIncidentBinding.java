/*
 * Gives the incident detail screen direct handles to twenty-three required views plus the root.
 * inflate builds the layout without a parent and passes it to bind. bind resolves each ID in
 * alphabetical order, keeping the current one in id, and leaves the labeled block at the first
 * null. Every view is required: a layout lacking even one throws, so views the screen only hides
 * must stay in the layout. The title bar include becomes a nested TitleBarBinding partway through
 * the pass, and the root is cast to ConstraintLayout last.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_incident: the incident details, the reply list and the action bar (IncidentAct).
 */
public final class ActivityIncidentBinding implements ViewBinding {
	/**
	 * The same object getRoot() returns. It is the root that was passed to bind itself, not a
	 * child found by lookup.
	 */
	public final ConstraintLayout rootLayout;
	public final TitleBarBinding includeTitle;
	/**
	 * The action buttons are found on their own, not through this container. Moving them out of it
	 * keeps bind working as long as they stay under the root.
	 */
	public final LinearLayout llBottom;
	public final RecyclerView rvImageList;
	public final RecyclerView rvReplyList;
	/**
	 * tvBoot, tvEventStatusDesc, tvFinish, tvJoin, tvRejectBoot and tvRejectJoin are
	 * ShapeTextView. The generic lookup casts to the field type, so declaring any of them as a
	 * plain TextView in the layout makes bind throw ClassCastException.
	 */
	public final ShapeTextView tvBoot;
	public final TextView tvBootUserInfo;
	public final TextView tvBootUserJob;
	public final TextView tvBootUserName;
	public final TextView tvDescri;
	public final TextView tvEndingDes;
	public final TextView tvEventName;
	public final ShapeTextView tvEventStatusDesc;
	public final ShapeTextView tvFinish;
	public final TextView tvGmtCreate;
	public final TextView tvInitiatorJob;
	public final TextView tvInitiatorName;
	public final ShapeTextView tvJoin;
	public final TextView tvLocationName;
	public final ShapeTextView tvRejectBoot;
	public final ShapeTextView tvRejectJoin;
	public final TextView tvUnitName;
	public final TextView tvWarnName;
	/**
	 * Declared as a bare View, so any widget class under this ID satisfies the lookup; only its
	 * absence fails.
	 */
	public final View vBootUserLine;
	
	public ActivityIncidentBinding(ConstraintLayout rootLayout, TitleBarBinding includeTitle, LinearLayout llBottom, RecyclerView rvImageList, RecyclerView rvReplyList, ShapeTextView tvBoot, TextView tvBootUserInfo, TextView tvBootUserJob, TextView tvBootUserName, TextView tvDescri, TextView tvEndingDes, TextView tvEventName, ShapeTextView tvEventStatusDesc, ShapeTextView tvFinish, TextView tvGmtCreate, TextView tvInitiatorJob, TextView tvInitiatorName, ShapeTextView tvJoin, TextView tvLocationName, ShapeTextView tvRejectBoot, ShapeTextView tvRejectJoin, TextView tvUnitName, TextView tvWarnName, View vBootUserLine) {
		this.rootLayout = rootLayout;
		this.includeTitle = includeTitle;
		this.llBottom = llBottom;
		this.rvImageList = rvImageList;
		this.rvReplyList = rvReplyList;
		this.tvBoot = tvBoot;
		this.tvBootUserInfo = tvBootUserInfo;
		this.tvBootUserJob = tvBootUserJob;
		this.tvBootUserName = tvBootUserName;
		this.tvDescri = tvDescri;
		this.tvEndingDes = tvEndingDes;
		this.tvEventName = tvEventName;
		this.tvEventStatusDesc = tvEventStatusDesc;
		this.tvFinish = tvFinish;
		this.tvGmtCreate = tvGmtCreate;
		this.tvInitiatorJob = tvInitiatorJob;
		this.tvInitiatorName = tvInitiatorName;
		this.tvJoin = tvJoin;
		this.tvLocationName = tvLocationName;
		this.tvRejectBoot = tvRejectBoot;
		this.tvRejectJoin = tvRejectJoin;
		this.tvUnitName = tvUnitName;
		this.tvWarnName = tvWarnName;
		this.vBootUserLine = vBootUserLine;
	}
	
	public static ActivityIncidentBinding inflate(LayoutInflater inflater) {
		// The root comes back detached; the caller must set it as content or add it to a
		// container.
		return bind(inflater.inflate(R.layout.activity_incident, null, false));
	}
	
	/**
	 * Accepts any already-inflated root that holds all listed IDs below it. The lookups search the
	 * root's descendants, not the root's own ID.
	 */
	public static ActivityIncidentBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			// The include's root goes to TitleBarBinding.bind before llBottom and the later IDs
			// are searched, so its own checks run first.
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			id = R.id.llBottom;
			LinearLayout llBottom = ViewBindings.findChildViewById(view, R.id.llBottom);
			if (llBottom == null) break bind;
			id = R.id.rvImageList;
			RecyclerView rvImageList = ViewBindings.findChildViewById(view, R.id.rvImageList);
			if (rvImageList == null) break bind;
			id = R.id.rvReplyList;
			RecyclerView rvReplyList = ViewBindings.findChildViewById(view, R.id.rvReplyList);
			if (rvReplyList == null) break bind;
			id = R.id.tvBoot;
			ShapeTextView tvBoot = ViewBindings.findChildViewById(view, R.id.tvBoot);
			if (tvBoot == null) break bind;
			id = R.id.tvBootUserInfo;
			TextView tvBootUserInfo = ViewBindings.findChildViewById(view, R.id.tvBootUserInfo);
			if (tvBootUserInfo == null) break bind;
			id = R.id.tvBootUserJob;
			TextView tvBootUserJob = ViewBindings.findChildViewById(view, R.id.tvBootUserJob);
			if (tvBootUserJob == null) break bind;
			id = R.id.tvBootUserName;
			TextView tvBootUserName = ViewBindings.findChildViewById(view, R.id.tvBootUserName);
			if (tvBootUserName == null) break bind;
			id = R.id.tvDescri;
			TextView tvDescri = ViewBindings.findChildViewById(view, R.id.tvDescri);
			if (tvDescri == null) break bind;
			id = R.id.tvEndingDes;
			TextView tvEndingDes = ViewBindings.findChildViewById(view, R.id.tvEndingDes);
			if (tvEndingDes == null) break bind;
			id = R.id.tvEventName;
			TextView tvEventName = ViewBindings.findChildViewById(view, R.id.tvEventName);
			if (tvEventName == null) break bind;
			id = R.id.tvEventStatusDesc;
			ShapeTextView tvEventStatusDesc = ViewBindings.findChildViewById(view, R.id.tvEventStatusDesc);
			if (tvEventStatusDesc == null) break bind;
			id = R.id.tvFinish;
			ShapeTextView tvFinish = ViewBindings.findChildViewById(view, R.id.tvFinish);
			if (tvFinish == null) break bind;
			id = R.id.tvGmtCreate;
			TextView tvGmtCreate = ViewBindings.findChildViewById(view, R.id.tvGmtCreate);
			if (tvGmtCreate == null) break bind;
			id = R.id.tvInitiatorJob;
			TextView tvInitiatorJob = ViewBindings.findChildViewById(view, R.id.tvInitiatorJob);
			if (tvInitiatorJob == null) break bind;
			id = R.id.tvInitiatorName;
			TextView tvInitiatorName = ViewBindings.findChildViewById(view, R.id.tvInitiatorName);
			if (tvInitiatorName == null) break bind;
			id = R.id.tvJoin;
			ShapeTextView tvJoin = ViewBindings.findChildViewById(view, R.id.tvJoin);
			if (tvJoin == null) break bind;
			id = R.id.tvLocationName;
			TextView tvLocationName = ViewBindings.findChildViewById(view, R.id.tvLocationName);
			if (tvLocationName == null) break bind;
			id = R.id.tvRejectBoot;
			ShapeTextView tvRejectBoot = ViewBindings.findChildViewById(view, R.id.tvRejectBoot);
			if (tvRejectBoot == null) break bind;
			id = R.id.tvRejectJoin;
			ShapeTextView tvRejectJoin = ViewBindings.findChildViewById(view, R.id.tvRejectJoin);
			if (tvRejectJoin == null) break bind;
			id = R.id.tvUnitName;
			TextView tvUnitName = ViewBindings.findChildViewById(view, R.id.tvUnitName);
			if (tvUnitName == null) break bind;
			id = R.id.tvWarnName;
			TextView tvWarnName = ViewBindings.findChildViewById(view, R.id.tvWarnName);
			if (tvWarnName == null) break bind;
			id = R.id.vBootUserLine;
			View vBootUserLine = ViewBindings.findChildViewById(view, R.id.vBootUserLine);
			// Last check. Reaching the constructor means all twenty-three lookups returned
			// non-null.
			if (vBootUserLine == null) break bind;
			// Arguments follow the field order. Several neighbours share the type TextView, so
			// swapping two of them would compile and silently bind the wrong views.
			return new ActivityIncidentBinding((ConstraintLayout) view, includeTitle, llBottom, rvImageList, rvReplyList, tvBoot, tvBootUserInfo, tvBootUserJob, tvBootUserName, tvDescri, tvEndingDes, tvEventName, tvEventStatusDesc, tvFinish, tvGmtCreate, tvInitiatorJob, tvInitiatorName, tvJoin, tvLocationName, tvRejectBoot, tvRejectJoin, tvUnitName, tvWarnName, vBootUserLine);
		}
		// Example: with tvJoin missing, id was last set to R.id.tvJoin, so getResourceName yields
		// its package:id/tvJoin name for the message. Nothing after tvJoin was searched.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
