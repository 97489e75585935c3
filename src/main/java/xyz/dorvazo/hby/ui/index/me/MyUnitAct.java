package xyz.dorvazo.hby.ui.index.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import b2.PageBinding;

import app.api.ListStateHolder;

import com.drake.brv.PageRefreshLayout;
import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

import j6.DensityUtils;

import n5.Reflection;

import viewbinding.ActivityMyUnitBinding;
import viewbinding.TitleBarBinding;

import s2.CommonExt;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.FunctionWrapper;
import app.ui.callback.NavClickListener;

import v5.ViewFinder;

import w.AndroidUtils;

import app.profile.MyUnitBinder;
import app.profile.UnitLoadSuspend;
import app.profile.ViewModelLambda;

import x.AdapterUtilsKt;

import app.list.SetupLambda;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * Lists units in a RecyclerView inside a PageRefreshLayout, with header fields for the unit,
 * tenant and duty count.
 */
public final class MyUnitAct extends BaseBindingActivity {
   public final ViewModelLazy unitViewModel$delegate;

   public MyUnitAct() {
      ViewModelLambda unitFactory = new ViewModelLambda(this, 0);
      this.unitViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ListStateHolder.class), new ViewModelLambda(this, 1), unitFactory, new ActivityCreationExtrasProvider(this, 15));
   }

   @Override
   public final PageBinding createBinding() {
      View root = this.getLayoutInflater().inflate(R.layout.activity_my_unit, null, false);
      // missingId is updated before each lookup, so the thrown message names the view that was
      // being looked up.
      int missingId = R.id.includeTitle;
      // stops at the first required view that is missing from the layout
      bind: {
         View titleView = ViewFinder.findChildViewById(R.id.includeTitle, root);
         if (titleView == null) break bind;
         TitleBarBinding includeTitle = TitleBarBinding.bind(titleView);
         missingId = R.id.layUnitInfo;
         if ((ShapeConstraintLayout)ViewFinder.findChildViewById(R.id.layUnitInfo, root) == null) break bind;
         missingId = R.id.refreshLayout;
         PageRefreshLayout refreshLayout = (PageRefreshLayout)ViewFinder.findChildViewById(R.id.refreshLayout, root);
         if (refreshLayout == null) break bind;
         missingId = R.id.rv;
         RecyclerView rv = (RecyclerView)ViewFinder.findChildViewById(R.id.rv, root);
         if (rv == null) break bind;
         missingId = R.id.tvCheckAll;
         AppCompatTextView tvCheckAll = (AppCompatTextView)ViewFinder.findChildViewById(R.id.tvCheckAll, root);
         if (tvCheckAll == null) break bind;
         missingId = R.id.tvDutyNumber;
         TextView tvDutyNumber = (TextView)ViewFinder.findChildViewById(R.id.tvDutyNumber, root);
         if (tvDutyNumber == null) break bind;
         missingId = R.id.tvDutyTitle;
         if ((TextView)ViewFinder.findChildViewById(R.id.tvDutyTitle, root) == null) break bind;
         missingId = R.id.tvTenantName;
         TextView tvTenantName = (TextView)ViewFinder.findChildViewById(R.id.tvTenantName, root);
         if (tvTenantName == null) break bind;
         missingId = R.id.tvUnitName;
         TextView tvUnitName = (TextView)ViewFinder.findChildViewById(R.id.tvUnitName, root);
         if (tvUnitName == null) break bind;
         missingId = R.id.tvUnitTitle;
         if ((TextView)ViewFinder.findChildViewById(R.id.tvUnitTitle, root) == null) break bind;
         missingId = R.id.vDutyLeft;
         if ((ShapeView)ViewFinder.findChildViewById(R.id.vDutyLeft, root) == null) break bind;
         missingId = R.id.vDutyLine;
         if (ViewFinder.findChildViewById(R.id.vDutyLine, root) == null) break bind;
         missingId = R.id.vUnitLeft;
         if ((ShapeView)ViewFinder.findChildViewById(R.id.vUnitLeft, root) == null) break bind;
         missingId = R.id.vUnitLine;
         if (ViewFinder.findChildViewById(R.id.vUnitLine, root) == null) break bind;
         // Only these eight views are kept. The remaining ids are presence checks that still make
         // inflation fail if removed.
         return new ActivityMyUnitBinding((ConstraintLayout)root, includeTitle, refreshLayout, rv, tvCheckAll, tvDutyNumber, tvTenantName, tvUnitName);
      }
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupPageData() {
      super.setupPageData();
      // Bound to this activity's lifecycle, so list updates are applied only while it is started
      // and stop after it is destroyed.
      LiveData unitList = ((ListStateHolder)this.unitViewModel$delegate.getValue()).unitList;
      MyUnitBinder unitBinder = new MyUnitBinder(this, 1);
      unitList.observe(this, new FunctionWrapper(7, unitBinder));
   }

   @Override
   public final void setupPageView() {
      super.setupPageView();
      ((TextView)((ActivityMyUnitBinding)this.getBinding()).includeTitle.tvTitle).setText("我的应急单元");
      ((ImageView)((ActivityMyUnitBinding)this.getBinding()).includeTitle.ivBack).setOnClickListener(new com.luck.lib.camerax.a_2(this, 16));
      ((ActivityMyUnitBinding)this.getBinding()).tvCheckAll.setOnClickListener(new NavClickListener(16));
      ((ActivityMyUnitBinding)this.getBinding()).rv.setPadding(DensityUtils.getDp(0), DensityUtils.getDp(10), DensityUtils.getDp(0), DensityUtils.getDp(10));
      RecyclerView rv = ((ActivityMyUnitBinding)this.getBinding()).rv;
      // The padding set just above gives 10 dp of space above the first row and below the last. A
      // RecyclerView lays out no rows without a layout manager, so this must come before the
      // adapter.
      AdapterUtilsKt.setLinearManager(rv);
      AdapterUtilsKt.setupAdapter(rv, new SetupLambda(this, 9));
      // Started only after the adapter is set up, so results from this load have a list to fill.
      // The scope comes from this activity's lifecycle.
      CommonExt.launch(AndroidUtils.getLifecycleScope(this), null, new UnitLoadSuspend(this, null), 3);
   }
}
