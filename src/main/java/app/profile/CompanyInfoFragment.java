/*
 * Shows a tenant list in a RecyclerView next to a second view that has its own click target, using
 * a FormViewModel resolved through the lazy owner chain built in the constructor. createBinding
 * inflates fragment_company_info and requires both children before it builds a ListBinding.
 * setupView makes the list linear with a 10dp divider, delegates item setup to SetupLambda and
 * sets a NavClickListener on the binding's container. setupData observes the view model's fourth
 * LiveData on the view lifecycle and then launches a TenantListLoader coroutine on that same view
 * model.
 */
package app.profile;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentOwnerProducer;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.ui.callback.NavClickListener;
import app.ui.callback.FunctionWrapper;

import kotlin.jvm.internal.Intrinsics;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeLinearLayout;

import kotlin.Lazy;

import app.coroutine.CoroutineUtils;

import kotlin.jvm.internal.Reflection;

import app.util.AppHelper;

import app.list.SetupLambda;

import com.drake.brv.utils.RecyclerUtilsKt;

import kotlin.Unit;

import app.home.tenant.CreationExtrasLambda;
import app.home.tenant.FragmentFactoryLambda;
import app.home.tenant.OwnerStoreLambda;
import app.home.tenant.ViewModelStoreLambda;

import utils.DensityUtils;

import viewbinding.ListBinding;

import app.api.FormViewModel;
import app.api.TenantListLoader;

import androidx.viewbinding.ViewBindings;

import xyz.dorvazo.hby.base.BaseBindingFragment;

public final class CompanyInfoFragment extends BaseBindingFragment {
    public static final int DEFAULT_ID = 0;
    public final Lazy viewModel;

    public CompanyInfoFragment() {
        // The same store Lazy goes to the store, creation-extras and factory lambdas, so all three
        // read from one owner, which is resolved when first used.
        FragmentOwnerProducer owner = new FragmentOwnerProducer(this, 5);
        Lazy store = AppHelper.createLazy(new OwnerStoreLambda(owner, 4));
        // createViewModelLazy builds nothing here; the FormViewModel is created on the first
        // getValue, after the fragment is attached, not while it is being constructed.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FormViewModel.class), new ViewModelStoreLambda(store, 4), new CreationExtrasLambda(store, 4), new FragmentFactoryLambda(this, store, 4));
    }

    @Override // xyz.dorvazo.hby.base.BaseBindingFragment
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so no container layout params are
        // applied at this point.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_company_info, null, false);
        int missingId = R.id.layTenantJoin;
        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(inflate, R.id.layTenantJoin);
        if (shapeLinearLayout != null) {
            missingId = R.id.rvTenant;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvTenant);
            if (recyclerView != null) {
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // type throws ClassCastException instead of the missing-view exception.
                return new ListBinding((ConstraintLayout) inflate, shapeLinearLayout, recyclerView);
            }
        }
        // Reached when layTenantJoin or rvTenant is missing. missingId names the first id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final FormViewModel getViewModel() {
        // Every call after the first returns the instance the Lazy already holds.
        return (FormViewModel) this.viewModel.getValue();
    }

    @Override // xyz.dorvazo.hby.base.BaseBindingFragment
    public final void setupData() {
        super.setupData();
        FormViewModel viewModel = getViewModel();
        // Using getViewLifecycleOwner rather than the fragment ties the observer to the view, so
        // it is dropped when the view is destroyed.
        viewModel.fourth.observe(getViewLifecycleOwner(), new FunctionWrapper(4, new TenantListLambda(this, 0)));
        FormViewModel viewModel2 = getViewModel();
        // getClass() is called only for its null check on viewModel2.
        viewModel2.getClass();
        // Launched only after the observer above is registered; the loader receives the view model
        // itself as its last argument.
        CoroutineUtils.launch(viewModel2, new TenantListLoader(null, null, viewModel2));
    }

    @Override // xyz.dorvazo.hby.base.BaseBindingFragment
    public final void setupView() {
        super.setupView();
        RecyclerView recyclerView = ((ListBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvTenant");
        RecyclerUtilsKt.linear(recyclerView);
        // The spacing is 10dp converted to pixels by DensityUtils.dp, and false is passed to
        // setDivider unchanged.
        RecyclerUtilsKt.divider(recyclerView, decoration -> { decoration.setDivider(DensityUtils.dp(10), false); return Unit.INSTANCE; });
        // Item types and row binding for the list are left to SetupLambda, with this fragment as
        // its host.
        RecyclerUtilsKt.setup(recyclerView, new SetupLambda(this, 7));
        ((ListBinding) getBinding()).container.setOnClickListener(new NavClickListener(8));
    }
}
