/*
 * Callbacks for CompanyInfoFragment's tenant list, invoked as a Function1. Kind 0 takes the loaded
 * BaseResponse, shows or hides the recycler view and hands the data to its binding adapter. The
 * other kind binds one list holder to its TenantModel. It sets the logo and name, and gives the
 * leave button a throttled click handler that carries the fragment and that tenant.
 */
package app.profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;

import java.util.Collection;
import java.util.List;

import com.drake.brv.utils.RecyclerUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.actions.ClickLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.list.ItemHolder;
import app.toolkit.ViewExtKt;
import app.util.AppHelper;
import kotlin.jvm.internal.Lambda;
import viewbinding.ListBinding;
import viewbinding.OrgCardBinding;
import xyz.dorvazo.hby.base.BaseBindingFragment;
import xyz.dorvazo.hby.base.BaseResponse;
import xyz.dorvazo.hby.utils.view.CircleImageView;
import xyz.dorvazo.hby.vm.model.TenantModel;

// Kind 0 shows the loaded tenant list, the other kind binds one tenant item.
public final class TenantListLambda extends Lambda implements Function1 {
    public final int kind;
    public final CompanyInfoFragment fragment;

    public TenantListLambda(CompanyInfoFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BaseBindingFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                BaseResponse response = (BaseResponse) obj;
                View listView = ((ListBinding) fragment.getBinding()).recyclerView;
                Collection collection = response != null ? (List) response.getData() : null;
                // A null response, null data or an empty list hides the list; three tenants, for
                // example, make it VISIBLE.
                listView.setVisibility(collection != null && !collection.isEmpty() ? View.VISIBLE : View.GONE);
                RecyclerView recyclerView = ((ListBinding) fragment.getBinding()).recyclerView;
                List models = response != null ? (List) response.getData() : null;
                // The data is handed over even when it is null or empty, after visibility has been
                // decided.
                RecyclerUtilsKt.getBindingAdapter(recyclerView).setModels(models);
                return unit;
            }
            default: {
                ItemHolder holder = (ItemHolder) obj;
                // The holder data must be a TenantModel, otherwise the cast throws
                // ClassCastException.
                TenantModel model = (TenantModel) holder.getData();
                // The item binding is rebuilt from itemView on every bind.
                OrgCardBinding itemBinding = OrgCardBinding.bind(holder.itemView);
                CircleImageView ivOrgLogo = (CircleImageView) itemBinding.ivOrgLogo;
                AppHelper.loadCircleImage(ivOrgLogo, model.getLogo());
                ((AppCompatTextView) itemBinding.tvOrgName).setText(model.getName());
                View tvLeave = (ShapeTextView) itemBinding.tvLeave;
                // Set visible on every bind, so a reused item view always shows the leave button.
                tvLeave.setVisibility(View.VISIBLE);
                ViewExtKt.setThrottleClickListener(tvLeave, new ClickLambda(5, fragment, model));
                return unit;
            }
        }
    }
}
