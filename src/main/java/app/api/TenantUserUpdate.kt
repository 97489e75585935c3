package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import xyz.dorvazo.hby.vm.model.TenantUserModel

suspend fun CoroutineScope.TenantUserUpdate(
    tenantId: Long?,
    tenantsViewModel: FormViewModel,
    callback: ((TenantUserModel?, String?) -> Unit)?
) {
    val async = i3.b_2(async(a.a_2.h(v5.b0_2.c, v5.b0_2.c)) {
        FetchTenantUser(
            url = "${v5.t_2.x}/${tenantId}",
            dataIntervalCallback = RequestLambda.tenantUser
        )
    }).d()
    // The holder is set only when it is non-null. It is set before the view model and the callback
    // receive the same data.
    m3.d_2.e?.currentTenantUser = async.data
    tenantsViewModel.secondState.j(async.data)
    callback?.invoke(async.data, async.desc)
}
