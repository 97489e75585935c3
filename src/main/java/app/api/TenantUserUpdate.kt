/*
 * Fetches a tenant user by id and stores it as the current user's tenant user and in the form view
 * model. It then calls back with the response's data and description.
 */
package app.api

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.core.ApiPaths
import app.util2.currentUser
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import xyz.dorvazo.hby.vm.model.TenantUserModel

suspend fun CoroutineScope.TenantUserUpdate(
    tenantId: Long?,
    tenantsViewModel: FormViewModel,
    callback: ((TenantUserModel?, String?) -> Any?)?
) {
    val response = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        FetchTenantUser(
            url = "${ApiPaths.TENANT_USER}/${tenantId}",
            block = RequestLambda.tenantUser
        )
    }).await()
    // Skipped when there is no current user; a null data value still replaces the previous tenant
    // user.
    currentUser?.currentTenantUser = response.data
    tenantsViewModel.secondState.value = response.data
    callback?.invoke(response.data, response.desc)
}

/** The job form of [TenantUserUpdate] that screens launch in a view model. */
class TenantUserUpdate(
    private val tenantId: Long?,
    private val tenantsViewModel: FormViewModel,
    private val callback: ((TenantUserModel?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) = scope.TenantUserUpdate(tenantId, tenantsViewModel, callback)
}
