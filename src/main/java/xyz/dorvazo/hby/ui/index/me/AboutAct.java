/*
 * Shows the "about" screen. createBinding inflates the layout, checks that each required child
 * view is present and builds the typed binding. setupPageData registers the back-press callback.
 * setupPageView fills in the title and version text and attaches a click handler to the back arrow
 * and to each of the agreement, policy and version rows.
 */
package xyz.dorvazo.hby.ui.index.me;

import app.ui.callback.ScreenClickListener;
import app.toolkit.ViewExtKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBinding;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.ActivityViewModelProvider;
import app.ui.callback.NavClickListener;

import com.hby.hby.R;

import app.dispatch.ActionLambda;

import kotlin.jvm.internal.Reflection;

import app.push.util.MessagePushHelper;

import app.ui.callback.BackPressCallback;

import viewbinding.AboutBinding;
import viewbinding.TitleBarBinding;

import app.api.DataViewModel;

import androidx.viewbinding.ViewBindings;

import xyz.dorvazo.hby.base.BaseBindingActivity;

public final class AboutAct extends BaseBindingActivity {
   public static final int DEFAULT_VALUE = 0;
   /**
    * Built lazily by ViewModelLazy. By argument position, the first provider supplies the
    * ViewModelStore, the second the factory and the third the creation extras. The model is only
    * created on the first getValue().
    */
   public final ViewModelLazy viewModel = new ViewModelLazy(
      Reflection.getOrCreateKotlinClass(DataViewModel.class),
      new ActivityViewModelProvider(this, 15),
      new ActivityViewModelProvider(this, 14),
      new ActivityCreationExtrasProvider(this, 7)
   );
   /**
    * Kept in a field so that setupPageData registers this same instance, which can then be
    * referred to again later.
    */
   public final BackPressCallback backCallback = new BackPressCallback(1);

   @Override
   public final ViewBinding createBinding() {
      // Inflated with a null parent and attachToRoot false, so the root is detached until the base
      // activity sets it as content.
      View root = this.getLayoutInflater().inflate(R.layout.activity_about, null, false);
      // missingId always holds the ID being checked next. If a lookup returns null, control falls
      // through to the throw, which reports that exact ID.
      int missingId = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(root, R.id.includeTitle);
      if (includeTitle != null) {
         TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
         // ivAgreementRight, ivLogo, ivPolicyRight, ivVersionRight and tvLogo are only
         // null-checked and never passed on, but the layout must still contain them or binding
         // fails.
         missingId = R.id.ivAgreementRight;
         if ((ImageView)ViewBindings.findChildViewById(root, R.id.ivAgreementRight) != null) {
            missingId = R.id.ivLogo;
            if ((ImageView)ViewBindings.findChildViewById(root, R.id.ivLogo) != null) {
               missingId = R.id.ivPolicyRight;
               if ((ImageView)ViewBindings.findChildViewById(root, R.id.ivPolicyRight) != null) {
                  missingId = R.id.ivVersionRight;
                  if ((ImageView)ViewBindings.findChildViewById(root, R.id.ivVersionRight) != null) {
                     missingId = R.id.tvAgreement;
                     TextView tvAgreement = ViewBindings.findChildViewById(root, R.id.tvAgreement);
                     if (tvAgreement != null) {
                        missingId = R.id.tvLogo;
                        if ((TextView)ViewBindings.findChildViewById(root, R.id.tvLogo) != null) {
                           missingId = R.id.tvPolicy;
                           TextView tvPolicy = ViewBindings.findChildViewById(root, R.id.tvPolicy);
                           if (tvPolicy != null) {
                              missingId = R.id.tvVersion;
                              TextView tvVersion = ViewBindings.findChildViewById(root, R.id.tvVersion);
                              if (tvVersion != null) {
                                 missingId = R.id.tvVersionCode;
                                 TextView tvVersionCode = ViewBindings.findChildViewById(root, R.id.tvVersionCode);
                                 if (tvVersionCode != null) {
                                    // Casts the root to ConstraintLayout, so the root element of
                                    // activity_about must be that type.
                                    return new AboutBinding((ConstraintLayout)root, titleBar, tvAgreement, tvPolicy, tvVersion, tvVersionCode);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached as soon as any lookup fails. For example, if tvPolicy is absent, missingId is
      // R.id.tvPolicy and the message names that resource entry.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupPageData() {
      super.setupPageData();
      // Added without a lifecycle owner, so the dispatcher keeps the callback until it is removed
      // explicitly.
      this.getOnBackPressedDispatcher().addCallback(this.backCallback);
   }

   @Override
   public final void setupPageView() {
      // Each getBinding() cast below relies on createBinding having already produced an
      // AboutBinding.
      super.setupPageView();
      ((AboutBinding)this.getBinding()).includeTitle.tvTitle.setText("\u5173\u4e8e\u6211\u4eec");
      ((AboutBinding)this.getBinding()).tvVersionCode.setText("V ".concat(MessagePushHelper.getVersionName()));
      ((AboutBinding)this.getBinding()).includeTitle.ivBack.setOnClickListener(new ScreenClickListener(this, 9));
      ((AboutBinding)this.getBinding()).tvAgreement.setOnClickListener(new NavClickListener(6));
      ((AboutBinding)this.getBinding()).tvPolicy.setOnClickListener(new NavClickListener(7));
      TextView tvVersion = ((AboutBinding)this.getBinding()).tvVersion;
      // Only the version row uses the throttled listener helper; the agreement and policy rows use
      // plain setOnClickListener.
      ViewExtKt.setThrottleClickListener(tvVersion, new ActionLambda(this, 12));
   }
}
