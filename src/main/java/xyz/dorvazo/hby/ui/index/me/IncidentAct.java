/*
 * Shows the detail page for one incident. It works out the incident id from the launching intent,
 * binds a layout whose required views are all checked up front, and wires the title bar, the
 * action buttons and the view-model observers. The id lives in incidentId: setupPageView writes it
 * from getIntent(), onNewIntent writes it from a re-delivered intent, and onResume reads it. On
 * every resume, onResume asks IncidentViewModel to refresh that id and reload both reject-reason
 * lists. Both id readers accept either an int extra or a JSON string extra, and both fall back to
 * 0. setupPageData ties two StickyBus tags and three LiveData streams of the view model to this
 * activity's lifecycle.
 */
package xyz.dorvazo.hby.ui.index.me;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.api.EmptyViewModel;
import app.api.IncidentViewModel;
import app.api.RejectBootReasonsLoader;
import app.api.RejectJoinReasonsLoader;

import com.google.gson.JsonSyntaxException;
import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import app.toolkit.AppLogger;
import app.toolkit.GsonHolder;
import app.toolkit.StickyBus;

import kotlin.jvm.internal.Reflection;

import viewbinding.ActivityIncidentBinding;
import viewbinding.TitleBarBinding;

import app.toolkit.ViewExtKt;

import app.coroutine.CoroutineUtils;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.ActivityViewModelProvider;
import app.ui.callback.FunctionWrapper;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import app.profile.IncidentClickListener;
import app.profile.IncidentHandler;
import app.profile.IncidentLoadJob;
import app.profile.IncidentRefreshJob;

import xyz.dorvazo.hby.base.BaseBindingActivity;

import java.util.List;
import java.util.Map;

public final class IncidentAct extends BaseBindingActivity {
   public List rejectBootReasons;
   public List rejectJoinReasons;
   /**
    * Starts at -1. setupPageView and onNewIntent overwrite it, and each uses 0 when neither extra
    * yields a number.
    */
   public int incidentId = -1;
   public final ViewModelLazy eventViewModel;
   /**
    * Resolved on the first getValue through the producers given in the constructor, then reused.
    * Read through getIncidentViewModel.
    */
   public final ViewModelLazy incidentViewModel;

   public IncidentAct() {
      ActivityViewModelProvider eventFactory = new ActivityViewModelProvider(this, 22);
      // ViewModelLazy takes the class, then the store producer, the factory producer and the
      // creation-extras producer. So the separately named provider is the factory, and the one
      // built inline supplies the store.
      this.eventViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EmptyViewModel.class), new ActivityViewModelProvider(this, 23), eventFactory, new ActivityCreationExtrasProvider(this, 11));
      ActivityViewModelProvider incidentFactory = new ActivityViewModelProvider(this, 24);
      // Same argument order as above, with separate provider instances for IncidentViewModel.
      this.incidentViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IncidentViewModel.class), new ActivityViewModelProvider(this, 25), incidentFactory, new ActivityCreationExtrasProvider(this, 12));
   }

   /**
    * Static accessor for callers that hold only an IncidentAct reference. The cast holds because
    * createBinding returns an ActivityIncidentBinding.
    */
   public static final ActivityIncidentBinding incidentBinding(IncidentAct act) {
      return (ActivityIncidentBinding)act.getBinding();
   }

   @Override
   public final ViewBinding createBinding() {
      // Inflated with no parent and not attached, so the root's own layout_* attributes are not
      // applied here. The root must be a ConstraintLayout for the final cast to succeed.
      View root = this.getLayoutInflater().inflate(R.layout.activity_incident, null, false);
      // missingId is set before each lookup, so on failure it names the absent view. For example,
      // if every view up to tvBoot exists but tvBoot does not, the block breaks with missingId
      // equal to R.id.tvBoot.
      int missingId = R.id.clBaseInfo;
      // stops at the first required view that is missing from the layout
      bind: {
         // Views checked this way must exist but get no binding field. Only the views passed to
         // the constructor at the end are kept.
         if ((ShapeConstraintLayout)ViewBindings.findChildViewById(root, R.id.clBaseInfo) == null) break bind;
         missingId = R.id.clUnitInfo;
         if ((ShapeConstraintLayout)ViewBindings.findChildViewById(root, R.id.clUnitInfo) == null) break bind;
         missingId = R.id.includeTitle;
         View titleView = ViewBindings.findChildViewById(root, R.id.includeTitle);
         if (titleView == null) break bind;
         // The included title bar gets its own nested binding, which setupPageView reaches as
         // includeTitle.tvTitle and includeTitle.ivBack.
         TitleBarBinding includeTitle = TitleBarBinding.bind(titleView);
         missingId = R.id.llBottom;
         LinearLayout llBottom = ViewBindings.findChildViewById(root, R.id.llBottom);
         if (llBottom == null) break bind;
         missingId = R.id.rvImageList;
         RecyclerView rvImageList = ViewBindings.findChildViewById(root, R.id.rvImageList);
         if (rvImageList == null) break bind;
         missingId = R.id.rvReplyList;
         RecyclerView rvReplyList = ViewBindings.findChildViewById(root, R.id.rvReplyList);
         if (rvReplyList == null) break bind;
         missingId = R.id.tvBaseInfoTitle;
         if ((TextView)ViewBindings.findChildViewById(root, R.id.tvBaseInfoTitle) == null) break bind;
         missingId = R.id.tvBoot;
         ShapeTextView tvBoot = ViewBindings.findChildViewById(root, R.id.tvBoot);
         if (tvBoot == null) break bind;
         missingId = R.id.tvBootUserInfo;
         TextView tvBootUserInfo = ViewBindings.findChildViewById(root, R.id.tvBootUserInfo);
         if (tvBootUserInfo == null) break bind;
         missingId = R.id.tvBootUserJob;
         TextView tvBootUserJob = ViewBindings.findChildViewById(root, R.id.tvBootUserJob);
         if (tvBootUserJob == null) break bind;
         missingId = R.id.tvBootUserName;
         TextView tvBootUserName = ViewBindings.findChildViewById(root, R.id.tvBootUserName);
         if (tvBootUserName == null) break bind;
         missingId = R.id.tvDescri;
         TextView tvDescri = ViewBindings.findChildViewById(root, R.id.tvDescri);
         if (tvDescri == null) break bind;
         missingId = R.id.tvEndingDes;
         TextView tvEndingDes = ViewBindings.findChildViewById(root, R.id.tvEndingDes);
         if (tvEndingDes == null) break bind;
         missingId = R.id.tvEventName;
         TextView tvEventName = ViewBindings.findChildViewById(root, R.id.tvEventName);
         if (tvEventName == null) break bind;
         missingId = R.id.tvEventStatus;
         if ((TextView)ViewBindings.findChildViewById(root, R.id.tvEventStatus) == null) break bind;
         missingId = R.id.tvEventStatusDesc;
         ShapeTextView tvEventStatusDesc = ViewBindings.findChildViewById(root, R.id.tvEventStatusDesc);
         if (tvEventStatusDesc == null) break bind;
         missingId = R.id.tvFinish;
         ShapeTextView tvFinish = ViewBindings.findChildViewById(root, R.id.tvFinish);
         if (tvFinish == null) break bind;
         missingId = R.id.tvGmtCreate;
         TextView tvGmtCreate = ViewBindings.findChildViewById(root, R.id.tvGmtCreate);
         if (tvGmtCreate == null) break bind;
         missingId = R.id.tvInitiatorInfo;
         if ((TextView)ViewBindings.findChildViewById(root, R.id.tvInitiatorInfo) == null) break bind;
         missingId = R.id.tvInitiatorJob;
         TextView tvInitiatorJob = ViewBindings.findChildViewById(root, R.id.tvInitiatorJob);
         if (tvInitiatorJob == null) break bind;
         missingId = R.id.tvInitiatorName;
         TextView tvInitiatorName = ViewBindings.findChildViewById(root, R.id.tvInitiatorName);
         if (tvInitiatorName == null) break bind;
         missingId = R.id.tvJoin;
         ShapeTextView tvJoin = ViewBindings.findChildViewById(root, R.id.tvJoin);
         if (tvJoin == null) break bind;
         missingId = R.id.tvLocationName;
         TextView tvLocationName = ViewBindings.findChildViewById(root, R.id.tvLocationName);
         if (tvLocationName == null) break bind;
         missingId = R.id.tvRejectBoot;
         ShapeTextView tvRejectBoot = ViewBindings.findChildViewById(root, R.id.tvRejectBoot);
         if (tvRejectBoot == null) break bind;
         missingId = R.id.tvRejectJoin;
         ShapeTextView tvRejectJoin = ViewBindings.findChildViewById(root, R.id.tvRejectJoin);
         if (tvRejectJoin == null) break bind;
         missingId = R.id.tvReplyListInfo;
         if ((TextView)ViewBindings.findChildViewById(root, R.id.tvReplyListInfo) == null) break bind;
         missingId = R.id.tvUnitName;
         TextView tvUnitName = ViewBindings.findChildViewById(root, R.id.tvUnitName);
         if (tvUnitName == null) break bind;
         missingId = R.id.tvWarnName;
         TextView tvWarnName = ViewBindings.findChildViewById(root, R.id.tvWarnName);
         if (tvWarnName == null) break bind;
         missingId = R.id.vBaseInfoLine;
         if (ViewBindings.findChildViewById(root, R.id.vBaseInfoLine) == null) break bind;
         missingId = R.id.vBaseInfoTag;
         if ((ShapeView)ViewBindings.findChildViewById(root, R.id.vBaseInfoTag) == null) break bind;
         missingId = R.id.vBootUserLine;
         View vBootUserLine = ViewBindings.findChildViewById(root, R.id.vBootUserLine);
         if (vBootUserLine == null) break bind;
         missingId = R.id.vInitiatorLine;
         if (ViewBindings.findChildViewById(root, R.id.vInitiatorLine) == null) break bind;
         missingId = R.id.vUnitInfoLine;
         if (ViewBindings.findChildViewById(root, R.id.vUnitInfoLine) == null) break bind;
         missingId = R.id.vUnitInfoTag;
         if ((ShapeView)ViewBindings.findChildViewById(root, R.id.vUnitInfoTag) == null) break bind;
         // Argument order must match the binding constructor. The root plus 23 views are passed,
         // leaving out the presence-only checks above.
         return new ActivityIncidentBinding((ConstraintLayout)root, includeTitle, llBottom, rvImageList, rvReplyList, tvBoot, tvBootUserInfo, tvBootUserJob, tvBootUserName, tvDescri, tvEndingDes, tvEventName, tvEventStatusDesc, tvFinish, tvGmtCreate, tvInitiatorJob, tvInitiatorName, tvJoin, tvLocationName, tvRejectBoot, tvRejectJoin, tvUnitName, tvWarnName, vBootUserLine);
      }
      // getResourceName returns the package:type/entry form, so a missing tvBoot gives a message
      // ending in id/tvBoot. The page fails here at once rather than later on a null view.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final IncidentViewModel getIncidentViewModel() {
      // The first call creates or fetches the view model, and later calls return that same
      // instance.
      return (IncidentViewModel)this.incidentViewModel.getValue();
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      Object parsed = null;
      Integer extraId;
      if (intent != null) {
         // -1 is the default for a missing int extra, so an extra explicitly set to -1 counts as
         // no extra.
         extraId = intent.getIntExtra("incidentId", -1);
      } else {
         // A null intent leaves extraId null, which sends control to the extraMap branch, where
         // extraMap is then null as well.
         extraId = null;
      }
      // This 0 is the result whenever neither extra yields a number.
      int id = 0;
      if (extraId != null && extraId.intValue() == -1) {
         extraId = null;
      }
      if (extraId != null) {
         id = extraId;
      } else {
         // without the int extra, the id is read from the JSON "extraMap" extra
         try {
            String extraMap = intent != null ? intent.getStringExtra("extraMap") : null;
            try {
               // Gson returns null for a null string, leaving parsed null. Malformed JSON is
               // logged and also leaves parsed null, so map is null and id stays 0.
               parsed = GsonHolder.gson.fromJson(extraMap, Map.class);
            } catch (JsonSyntaxException e) {
               AppLogger.logJsonError(e);
            }
            Map map = (Map)parsed;
            if (map != null) {
               // Only a string value is used. With extraMap {"incidentId":"42"} the id becomes 42,
               // and a non-numeric string such as "abc" leaves id at 0. A value of another type
               // fails this cast and is caught below.
               String idText = (String)map.get("incidentId");
               if (idText != null) {
                  Integer parsedId = StringsKt.toIntOrNull(idText);
                  if (parsedId != null) {
                     id = parsedId;
                  }
               }
            }
         } catch (Exception e) {
            // Failures are printed and leave id at 0, because the assignment of parsedId is the
            // last step that could change it.
            e.printStackTrace();
         }
      }
      // Only the field changes, since getIntent() still returns the original intent. The refresh
      // in the onResume that follows uses this new id.
      this.incidentId = id;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Runs on every resume, including returns from other screens, so the page reloads whatever
      // incidentId holds at that moment.
      IncidentViewModel.launchRefresh(this.getIncidentViewModel(), this.incidentId);
      IncidentViewModel joinReasonsModel = this.getIncidentViewModel();
      // Both reject-reason loaders are started on each resume too. Each gets its own launch on the
      // same view model, with its two trailing constructor arguments passed as null.
      CoroutineUtils.launch(joinReasonsModel, new RejectJoinReasonsLoader(joinReasonsModel, null, null));
      IncidentViewModel bootReasonsModel = this.getIncidentViewModel();
      CoroutineUtils.launch(bootReasonsModel, new RejectBootReasonsLoader(bootReasonsModel, null, null));
   }

   @Override
   public final void setupPageData() {
      super.setupPageData();
      // Both bus subscriptions take this activity as owner, and each gets a job built with this
      // activity, one job per tag.
      StickyBus.observe(this, "tagIncidentResult", true, new IncidentLoadJob(this, null), 2);
      StickyBus.observe(this, "tagReadPhotoSuccessful", true, new IncidentRefreshJob(this, null), 2);
      // LiveData observers registered with this activity as owner get values only while it is at
      // least started, and they are removed when it is destroyed. Each of the three streams gets
      // an IncidentHandler built with a different int.
      LiveData fifth = this.getIncidentViewModel().fifth;
      IncidentHandler fifthHandler = new IncidentHandler(this, 0);
      fifth.observe(this, new FunctionWrapper(5, fifthHandler));
      LiveData sixth = this.getIncidentViewModel().sixth;
      IncidentHandler sixthHandler = new IncidentHandler(this, 1);
      sixth.observe(this, new FunctionWrapper(5, sixthHandler));
      LiveData first = this.getIncidentViewModel().first;
      IncidentHandler firstHandler = new IncidentHandler(this, 3);
      first.observe(this, new FunctionWrapper(5, firstHandler));
   }

   @Override
   public final void setupPageView() {
      super.setupPageView();
      // Same resolution as onNewIntent, but reading getIntent() and without a null-intent branch.
      Integer extraId = this.getIntent().getIntExtra("incidentId", -1);
      boolean noExtraId = extraId.intValue() == -1;
      Object parsed = null;
      if (noExtraId) {
         extraId = null;
      }
      int id = 0;
      if (extraId != null) {
         id = extraId;
      } else {
         // without the int extra, the id is read from the JSON "extraMap" extra
         try {
            String extraMap = this.getIntent().getStringExtra("extraMap");
            try {
               parsed = GsonHolder.gson.fromJson(extraMap, Map.class);
            } catch (JsonSyntaxException e) {
               AppLogger.logJsonError(e);
            }
            Map map = (Map)parsed;
            if (map != null) {
               String idText = (String)map.get("incidentId");
               if (idText != null) {
                  Integer parsedId = StringsKt.toIntOrNull(idText);
                  if (parsedId != null) {
                     id = parsedId;
                  }
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
            // Resets to 0 explicitly, matching the fallback used when no extra yields a number.
            id = 0;
         }
      }
      // onResume passes this value to launchRefresh.
      this.incidentId = id;
      ((ActivityIncidentBinding)this.getBinding()).includeTitle.tvTitle.setText("预警详情");
      ((ActivityIncidentBinding)this.getBinding()).includeTitle.ivBack.setOnClickListener(new IncidentClickListener(this, 0));
      ShapeTextView tvBoot = ((ActivityIncidentBinding)this.getBinding()).tvBoot;
      // The four action buttons use throttled listeners, each an IncidentHandler built with its
      // own int. The back arrow and tvFinish use plain click listeners instead.
      ViewExtKt.setThrottleClickListener(tvBoot, new IncidentHandler(this, 4));
      ShapeTextView tvRejectBoot = ((ActivityIncidentBinding)this.getBinding()).tvRejectBoot;
      ViewExtKt.setThrottleClickListener(tvRejectBoot, new IncidentHandler(this, 5));
      ShapeTextView tvJoin = ((ActivityIncidentBinding)this.getBinding()).tvJoin;
      ViewExtKt.setThrottleClickListener(tvJoin, new IncidentHandler(this, 6));
      ShapeTextView tvRejectJoin = ((ActivityIncidentBinding)this.getBinding()).tvRejectJoin;
      ViewExtKt.setThrottleClickListener(tvRejectJoin, new IncidentHandler(this, 7));
      ((ActivityIncidentBinding)this.getBinding()).tvFinish.setOnClickListener(new IncidentClickListener(this, 1));
   }
}
