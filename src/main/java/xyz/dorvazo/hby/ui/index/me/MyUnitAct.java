/*
 * Shows a page with unit and duty text views above a list inside a page refresh layout.
 * setupPageData observes unitList on a lazily created ListStateHolder and hands each value to a
 * MyUnitBinder. setupPageView sets the title and the two click listeners, pads and configures the
 * list, and starts MyUnitLoadJob in the activity's lifecycle scope. The job and the observer share
 * only the view model, and LiveData replays its latest value to an observer added after it was
 * set.
 */
package xyz.dorvazo.hby.ui.index.me;

import app.ui.callback.ScreenClickListener;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.api.ListStateHolder;

import com.drake.brv.PageRefreshLayout;
import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

import utils.DensityUtils;

import kotlin.jvm.internal.Reflection;

import viewbinding.ActivityMyUnitBinding;
import viewbinding.TitleBarBinding;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.FunctionWrapper;
import app.ui.callback.NavClickListener;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.profile.MyUnitBinder;
import app.profile.MyUnitLoadJob;
import app.profile.ViewModelLambda;

import com.drake.brv.utils.RecyclerUtilsKt;

import app.list.SetupLambda;

import xyz.dorvazo.hby.base.BaseBindingActivity;

public final class MyUnitAct extends BaseBindingActivity {
   public static final int DEFAULT_VALUE = 0;
   public final ViewModelLazy unitViewModel;

   public MyUnitAct() {
      // Store and factory come from ViewModelLambda instances, 1 for the store and 0 for the
      // factory, in ViewModelLazy's order of class, store, factory, extras.
      this.unitViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ListStateHolder.class), new ViewModelLambda(this, 1), new ViewModelLambda(this, 0), new ActivityCreationExtrasProvider(this, 15));
   }

   @Override
   public final ViewBinding createBinding() {
      View root = this.getLayoutInflater().inflate(R.layout.activity_my_unit, null, false);
      // missingId names the view about to be looked up, so the thrown message reports the first
      // absent one, starting with the included title bar.
      int missingId = R.id.includeTitle;
      // stops at the first required view that is missing from the layout
      bind: {
         View titleView = ViewBindings.findChildViewById(root, R.id.includeTitle);
         if (titleView == null) break bind;
         TitleBarBinding includeTitle = TitleBarBinding.bind(titleView);
         missingId = R.id.layUnitInfo;
         if ((ShapeConstraintLayout)ViewBindings.findChildViewById(root, R.id.layUnitInfo) == null) break bind;
         missingId = R.id.refreshLayout;
         PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, R.id.refreshLayout);
         if (refreshLayout == null) break bind;
         missingId = R.id.rv;
         RecyclerView rv = ViewBindings.findChildViewById(root, R.id.rv);
         if (rv == null) break bind;
         missingId = R.id.tvCheckAll;
         AppCompatTextView tvCheckAll = ViewBindings.findChildViewById(root, R.id.tvCheckAll);
         if (tvCheckAll == null) break bind;
         missingId = R.id.tvDutyNumber;
         TextView tvDutyNumber = ViewBindings.findChildViewById(root, R.id.tvDutyNumber);
         if (tvDutyNumber == null) break bind;
         missingId = R.id.tvDutyTitle;
         if ((TextView)ViewBindings.findChildViewById(root, R.id.tvDutyTitle) == null) break bind;
         missingId = R.id.tvTenantName;
         TextView tvTenantName = ViewBindings.findChildViewById(root, R.id.tvTenantName);
         if (tvTenantName == null) break bind;
         missingId = R.id.tvUnitName;
         TextView tvUnitName = ViewBindings.findChildViewById(root, R.id.tvUnitName);
         if (tvUnitName == null) break bind;
         missingId = R.id.tvUnitTitle;
         if ((TextView)ViewBindings.findChildViewById(root, R.id.tvUnitTitle) == null) break bind;
         missingId = R.id.vDutyLeft;
         if ((ShapeView)ViewBindings.findChildViewById(root, R.id.vDutyLeft) == null) break bind;
         missingId = R.id.vDutyLine;
         if (ViewBindings.findChildViewById(root, R.id.vDutyLine) == null) break bind;
         missingId = R.id.vUnitLeft;
         if ((ShapeView)ViewBindings.findChildViewById(root, R.id.vUnitLeft) == null) break bind;
         missingId = R.id.vUnitLine;
         if (ViewBindings.findChildViewById(root, R.id.vUnitLine) == null) break bind;
         // Only seven views plus the root are kept. layUnitInfo, the two title text views and the
         // four v-prefixed views are checked for presence only.
         return new ActivityMyUnitBinding((ConstraintLayout)root, includeTitle, refreshLayout, rv, tvCheckAll, tvDutyNumber, tvTenantName, tvUnitName);
      }
      // getResourceName returns the package:type/entry form, so a missing rv gives a message
      // ending in id/rv.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupPageData() {
      super.setupPageData();
      // getValue creates the view model on first use.
      LiveData unitList = ((ListStateHolder)this.unitViewModel.getValue()).unitList;
      MyUnitBinder unitBinder = new MyUnitBinder(this, 1);
      // The observer is bound to this activity. It gets the current value if one is set, then each
      // later value while the page is at least started.
      unitList.observe(this, new FunctionWrapper(7, unitBinder));
   }

   @Override
   public final void setupPageView() {
      super.setupPageView();
      ((ActivityMyUnitBinding)this.getBinding()).includeTitle.tvTitle.setText("我的应急单元");
      ((ActivityMyUnitBinding)this.getBinding()).includeTitle.ivBack.setOnClickListener(new ScreenClickListener(this, 16));
      ((ActivityMyUnitBinding)this.getBinding()).tvCheckAll.setOnClickListener(new NavClickListener(16));
      ((ActivityMyUnitBinding)this.getBinding()).rv.setPadding(DensityUtils.dp(0), DensityUtils.dp(10), DensityUtils.dp(0), DensityUtils.dp(10));
      RecyclerView rv = ((ActivityMyUnitBinding)this.getBinding()).rv;
      // linear gives the list a vertical LinearLayoutManager, and setup then creates and attaches
      // its adapter, configured by SetupLambda.
      RecyclerUtilsKt.linear(rv);
      RecyclerUtilsKt.setup(rv, new SetupLambda(this, 9));
      // lifecycleScope cancels this job when the activity is destroyed. EmptyCoroutineContext and
      // CoroutineStart.DEFAULT add nothing, so the job runs on the scope's main-thread dispatcher
      // and is scheduled at once. A new job starts each time setupPageView runs.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MyUnitLoadJob(this, null));
   }
}
