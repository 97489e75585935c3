package xyz.dorvazo.hby.ui.index.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.u0_2;

import b2.PageBinding;

import c5.LazyValue;

import app.api.IncidentViewModel;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import app.dispatch.ActionLambda;

import app.util.AppHelper;

import n5.Reflection;

import viewbinding.ActivityIncidentResultBinding;
import viewbinding.TitleBarBinding;

import s2.CommonExt;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.ActivityViewModelProvider;
import app.ui.callback.TextLimitWatcher;

import v5.ViewFinder;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * Result entry page. The binding fails fast if any of its five required views is missing from the
 * layout.
 */
public final class IncidentResultAct extends BaseBindingActivity {
   public final ViewModelLazy incidentViewModel$delegate;
   public final LazyValue lazyDelegate;

   public IncidentResultAct() {
      ActivityViewModelProvider incidentFactory = new ActivityViewModelProvider(this, 26);
      this.incidentViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IncidentViewModel.class), new ActivityViewModelProvider(this, 27), incidentFactory, new ActivityCreationExtrasProvider(this, 13));
      this.lazyDelegate = AppHelper.lazyStrategy(new u0_2(this, 13));
   }

   @Override
   public final PageBinding createBinding() {
      View root = this.getLayoutInflater().inflate(R.layout.activity_incident_result, null, false);
      // missingId is updated before each lookup, so the thrown message names the view that was
      // being looked up.
      int missingId = R.id.edtResult;
      // stops at the first required view that is missing from the layout
      bind: {
         ShapeEditText edtResult = (ShapeEditText)ViewFinder.findChildViewById(R.id.edtResult, root);
         if (edtResult == null) break bind;
         missingId = R.id.includeTitle;
         View titleView = ViewFinder.findChildViewById(R.id.includeTitle, root);
         if (titleView == null) break bind;
         TitleBarBinding includeTitle = TitleBarBinding.bind(titleView);
         missingId = R.id.tvSubmit;
         ShapeTextView tvSubmit = (ShapeTextView)ViewFinder.findChildViewById(R.id.tvSubmit, root);
         if (tvSubmit == null) break bind;
         missingId = R.id.tvSurplusText;
         TextView tvSurplusText = (TextView)ViewFinder.findChildViewById(R.id.tvSurplusText, root);
         if (tvSurplusText == null) break bind;
         missingId = R.id.vBg;
         if (ViewFinder.findChildViewById(R.id.vBg, root) == null) break bind;
         // vBg is only checked for presence and is not kept in the binding. The other four views
         // are passed in constructor order.
         return new ActivityIncidentResultBinding((ConstraintLayout)root, edtResult, includeTitle, tvSubmit, tvSurplusText);
      }
      // The message carries the full "package:type/entry" name of the missing id.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupPageView() {
      super.setupPageView();
      ((TextView)((ActivityIncidentResultBinding)this.getBinding()).includeTitle.tvTitle).setText("填写结果");
      ((ImageView)((ActivityIncidentResultBinding)this.getBinding()).includeTitle.ivBack).setOnClickListener(new com.luck.lib.camerax.a_2(this, 12));
      ShapeTextView tvSubmit = ((ActivityIncidentResultBinding)this.getBinding()).tvSubmit;
      CommonExt.setThrottleClick(tvSubmit, new ActionLambda(this, 13));
      TextView edtResult = ((ActivityIncidentResultBinding)this.getBinding()).edtResult;
      edtResult.addTextChangedListener(new TextLimitWatcher(this, 2));
   }
}
