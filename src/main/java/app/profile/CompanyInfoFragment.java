package app.profile;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n1_2;
import androidx.lifecycle.b1_2;
import androidx.recyclerview.widget.RecyclerView;

import binding.PageBinding;

import app.ui.callback.NavClickListener;
import callback.ObserverAdapter;

import checks.Intrinsics;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeLinearLayout;

import core.LazyValue;

import coroutines.CoroutineUtils;

import app.util2.RequestTagC;

import app.util.AppHelper;

import app.list.SetupLambda;

import recycler.AdapterUtilsKt;

import runtime.ClassRefs;

import app.home.tenant.CreationExtrasLambda;
import app.home.tenant.FragmentFactoryLambda;
import app.home.tenant.OwnerStoreLambda;
import app.home.tenant.ViewModelStoreLambda;

import units.DensityUtils;

import viewbinding.ListBinding;

import app.api.FormViewModel;
import app.api.TenantListLoader;

import views.ViewFinder;

import xyz.dorvazo.hby.base.BaseBindingFragment;

/**
 * Company screen showing the tenant list and a join entry. FormViewModel is created lazily on
 * first access.
 */
public final class CompanyInfoFragment extends BaseBindingFragment {
    public static final int DEFAULT_ID = 0;
    public final b1_2 viewModel;

    public CompanyInfoFragment() {
        n1_2 owner = new n1_2(this, 5);
        LazyValue store = AppHelper.createStrategy(new OwnerStoreLambda(owner, 4));
        // The int arguments tie these lambdas to this screen's store. Keep them matched with each
        // other when editing.
        viewModel = RequestTagC.viewModels(this, ClassRefs.kotlinClass(FormViewModel.class), new ViewModelStoreLambda(store, 4), new CreationExtrasLambda(store, 4), new FragmentFactoryLambda(this, store, 4));
    }

    @Override // xyz.dorvazo.hby.base.BaseBindingFragment
    public final PageBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_company_info, null, false);
        int i = R.id.layTenantJoin;
        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewFinder.find(R.id.layTenantJoin, inflate);
        if (shapeLinearLayout != null) {
            i = R.id.rvTenant;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.find(R.id.rvTenant, inflate);
            if (recyclerView != null) {
                return new ListBinding((ConstraintLayout) inflate, shapeLinearLayout, recyclerView);
            }
        }
        // Reached when layTenantJoin or rvTenant is missing. i names the first id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final FormViewModel getViewModel() {
        // The first call creates the view model, and later calls return the same instance.
        return (FormViewModel) this.viewModel.getValue();
    }

    @Override // xyz.dorvazo.hby.base.BaseBindingFragment
    public final void setupData() {
        super.setupData();
        FormViewModel viewModel = getViewModel();
        // The observer is bound to getViewLifecycleOwner(), not the fragment, so it follows the
        // view's lifetime. It is attached before the load below is launched.
        viewModel.fourth.e(getViewLifecycleOwner(), new ObserverAdapter(4, new TenantListLambda(this, 0)));
        FormViewModel viewModel2 = getViewModel();
        viewModel2.getClass();
        CoroutineUtils.launch(viewModel2, new TenantListLoader(null, null, viewModel2));
    }

    @Override // xyz.dorvazo.hby.base.BaseBindingFragment
    public final void setupView() {
        super.setupView();
        RecyclerView recyclerView = ((ListBinding) getBinding()).rvTenant;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvTenant");
        AdapterUtilsKt.setLinearLayoutManager(recyclerView);
        // DensityUtils.dp(10) supplies the spacing between tenant items.
        AdapterUtilsKt.addSpaceDecoration(recyclerView, DensityUtils.dp(10));
        AdapterUtilsKt.setupAdapter(recyclerView, new SetupLambda(this, 7));
        ((ListBinding) getBinding()).layTenantJoin.setOnClickListener(new NavClickListener(8));
    }
}
