/*
 * Builds a page for entering an incident result: an edit field with a text watcher, a throttled
 * submit button, and a back button in the title bar. It uses IncidentViewModel through a
 * ViewModelLazy and holds an incidentId in a Lazy. Both are created in the constructor and
 * initialized only when first read.
 */
package xyz.dorvazo.hby.ui.index.me;

import app.ui.callback.ScreenClickListener;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.TargetLambda;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;

import app.api.IncidentViewModel;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import app.dispatch.ActionLambda;

import app.util.AppHelper;

import kotlin.jvm.internal.Reflection;

import viewbinding.ActivityIncidentResultBinding;
import viewbinding.TitleBarBinding;

import app.toolkit.ViewExtKt;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.ActivityViewModelProvider;
import app.ui.callback.TextLimitWatcher;

import androidx.viewbinding.ViewBindings;

import xyz.dorvazo.hby.base.BaseBindingActivity;

public final class IncidentResultAct extends BaseBindingActivity {
   public static final int DEFAULT_VALUE = 0;
   public final ViewModelLazy incidentViewModel;
   /**
    * A Lazy computes its value on first access and keeps that value afterwards, so the id is fixed
    * from the first read on.
    */
   public final Lazy incidentId;

   public IncidentResultAct() {
      ActivityViewModelProvider incidentFactory = new ActivityViewModelProvider(this, 26);
      // Arguments are the class, the store producer, the factory producer and the creation-extras
      // producer. So provider 27 supplies the store and incidentFactory, provider 26, supplies the
      // factory.
      this.incidentViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IncidentViewModel.class), new ActivityViewModelProvider(this, 27), incidentFactory, new ActivityCreationExtrasProvider(this, 13));
      this.incidentId = AppHelper.createLazy(new TargetLambda(this, 13));
   }

   @Override
   public final ViewBinding createBinding() {
      View root = this.getLayoutInflater().inflate(R.layout.activity_incident_result, null, false);
      // missingId tracks the view about to be looked up, so the thrown message names the first
      // absent one. vBg is only checked for presence and gets no binding field.
      int missingId = R.id.edtResult;
      // stops at the first required view that is missing from the layout
      bind: {
         ShapeEditText edtResult = ViewBindings.findChildViewById(root, R.id.edtResult);
         if (edtResult == null) break bind;
         missingId = R.id.includeTitle;
         View titleView = ViewBindings.findChildViewById(root, R.id.includeTitle);
         if (titleView == null) break bind;
         TitleBarBinding includeTitle = TitleBarBinding.bind(titleView);
         missingId = R.id.tvSubmit;
         ShapeTextView tvSubmit = ViewBindings.findChildViewById(root, R.id.tvSubmit);
         if (tvSubmit == null) break bind;
         missingId = R.id.tvSurplusText;
         TextView tvSurplusText = ViewBindings.findChildViewById(root, R.id.tvSurplusText);
         if (tvSurplusText == null) break bind;
         missingId = R.id.vBg;
         if (ViewBindings.findChildViewById(root, R.id.vBg) == null) break bind;
         // The root cast needs the layout's top-level view to be a ConstraintLayout.
         return new ActivityIncidentResultBinding((ConstraintLayout)root, edtResult, includeTitle, tvSubmit, tvSurplusText);
      }
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupPageView() {
      super.setupPageView();
      ((ActivityIncidentResultBinding)this.getBinding()).includeTitle.tvTitle.setText("填写结果");
      ((ActivityIncidentResultBinding)this.getBinding()).includeTitle.ivBack.setOnClickListener(new ScreenClickListener(this, 12));
      ShapeTextView tvSubmit = ((ActivityIncidentResultBinding)this.getBinding()).tvSubmit;
      ViewExtKt.setThrottleClickListener(tvSubmit, new ActionLambda(this, 13));
      // Typed here as TextView. ShapeEditText is an EditText and therefore a TextView, which
      // declares addTextChangedListener.
      TextView edtResult = ((ActivityIncidentResultBinding)this.getBinding()).edtResult;
      // The watcher sees every later change to the field's text, whether typed or set in code.
      edtResult.addTextChangedListener(new TextLimitWatcher(this, 2));
   }
}
