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
	public final ConstraintLayout rootLayout;
	public final TitleBarBinding includeTitle;
	public final LinearLayout llBottom;
	public final RecyclerView rvImageList;
	public final RecyclerView rvReplyList;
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
		return bind(inflater.inflate(R.layout.activity_incident, null, false));
	}
	
	public static ActivityIncidentBinding bind(View view) {
		// i tracks the ID being looked up, so the error names the missing view.
		int i;
		bind: {
			i = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			i = R.id.llBottom;
			LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBottom);
			if (llBottom == null) break bind;
			i = R.id.rvImageList;
			RecyclerView rvImageList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvImageList);
			if (rvImageList == null) break bind;
			i = R.id.rvReplyList;
			RecyclerView rvReplyList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvReplyList);
			if (rvReplyList == null) break bind;
			i = R.id.tvBoot;
			ShapeTextView tvBoot = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvBoot);
			if (tvBoot == null) break bind;
			i = R.id.tvBootUserInfo;
			TextView tvBootUserInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tvBootUserInfo);
			if (tvBootUserInfo == null) break bind;
			i = R.id.tvBootUserJob;
			TextView tvBootUserJob = (TextView) ViewBindings.findChildViewById(view, R.id.tvBootUserJob);
			if (tvBootUserJob == null) break bind;
			i = R.id.tvBootUserName;
			TextView tvBootUserName = (TextView) ViewBindings.findChildViewById(view, R.id.tvBootUserName);
			if (tvBootUserName == null) break bind;
			i = R.id.tvDescri;
			TextView tvDescri = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescri);
			if (tvDescri == null) break bind;
			i = R.id.tvEndingDes;
			TextView tvEndingDes = (TextView) ViewBindings.findChildViewById(view, R.id.tvEndingDes);
			if (tvEndingDes == null) break bind;
			i = R.id.tvEventName;
			TextView tvEventName = (TextView) ViewBindings.findChildViewById(view, R.id.tvEventName);
			if (tvEventName == null) break bind;
			i = R.id.tvEventStatusDesc;
			ShapeTextView tvEventStatusDesc = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvEventStatusDesc);
			if (tvEventStatusDesc == null) break bind;
			i = R.id.tvFinish;
			ShapeTextView tvFinish = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvFinish);
			if (tvFinish == null) break bind;
			i = R.id.tvGmtCreate;
			TextView tvGmtCreate = (TextView) ViewBindings.findChildViewById(view, R.id.tvGmtCreate);
			if (tvGmtCreate == null) break bind;
			i = R.id.tvInitiatorJob;
			TextView tvInitiatorJob = (TextView) ViewBindings.findChildViewById(view, R.id.tvInitiatorJob);
			if (tvInitiatorJob == null) break bind;
			i = R.id.tvInitiatorName;
			TextView tvInitiatorName = (TextView) ViewBindings.findChildViewById(view, R.id.tvInitiatorName);
			if (tvInitiatorName == null) break bind;
			i = R.id.tvJoin;
			ShapeTextView tvJoin = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvJoin);
			if (tvJoin == null) break bind;
			i = R.id.tvLocationName;
			TextView tvLocationName = (TextView) ViewBindings.findChildViewById(view, R.id.tvLocationName);
			if (tvLocationName == null) break bind;
			i = R.id.tvRejectBoot;
			ShapeTextView tvRejectBoot = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvRejectBoot);
			if (tvRejectBoot == null) break bind;
			i = R.id.tvRejectJoin;
			ShapeTextView tvRejectJoin = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvRejectJoin);
			if (tvRejectJoin == null) break bind;
			i = R.id.tvUnitName;
			TextView tvUnitName = (TextView) ViewBindings.findChildViewById(view, R.id.tvUnitName);
			if (tvUnitName == null) break bind;
			i = R.id.tvWarnName;
			TextView tvWarnName = (TextView) ViewBindings.findChildViewById(view, R.id.tvWarnName);
			if (tvWarnName == null) break bind;
			i = R.id.vBootUserLine;
			View vBootUserLine = ViewBindings.findChildViewById(view, R.id.vBootUserLine);
			if (vBootUserLine == null) break bind;
			return new ActivityIncidentBinding((ConstraintLayout) view, includeTitle, llBottom, rvImageList, rvReplyList, tvBoot, tvBootUserInfo, tvBootUserJob, tvBootUserName, tvDescri, tvEndingDes, tvEventName, tvEventStatusDesc, tvFinish, tvGmtCreate, tvInitiatorJob, tvInitiatorName, tvJoin, tvLocationName, tvRejectBoot, tvRejectJoin, tvUnitName, tvWarnName, vBootUserLine);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
