/*
 * The login screen also logs the user out whenever its view is set up. It finishes every other
 * live activity and unbinds the push account if a user id is set. It then clears the stored token
 * and currentUser and posts a sticky "tagNoticeStop" false event. After that it repeats the
 * terms-consent popup check used in FirstInAct and wires the click listeners. Login mode and
 * agreement state live in public fields, and the view model is exposed as a Lazy, so external
 * listener classes can reach this state.
 */
package xyz.dorvazo.hby.ui.auth

import app.dispatch.ActionLambda
import android.app.Activity
import androidx.activity.viewModels
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.lxj.xpopup.core.PopupInfo
import app.util2.currentUser
import viewbinding.ActivityLoginBinding
import app.util.AppHelper
import app.ui.callback.FunctionWrapper
import app.ui.callback.LoginClickListener
import app.ui.callback.NavClickListener
import app.ui.callback.TextLimitWatcher
import upload.PopupManager
import push.PushCallback
import app.storage.KvStore
import app.toolkit.ActivityHelper
import app.toolkit.StickyBus
import app.api.PhoneCodeViewModel
import xyz.dorvazo.hby.base.BaseBindingActivity
import xyz.dorvazo.hby.ui.dialog.FirstStartPopup

class LoginAct : BaseBindingActivity<ActivityLoginBinding>() {
    override fun createBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * Both flags start false on each new instance and are public fields without accessors.
     */
    @JvmField
    var passwordLogin = false
    @JvmField
    var agreementChecked = false
    /**
     * The private viewModel below delegates to this same Lazy, so both give one instance tied to
     * this activity.
     */
    @JvmField
    val loginViewModel: Lazy<PhoneCodeViewModel> = viewModels()
    private val viewModel: PhoneCodeViewModel by loginViewModel

    override fun setupPageData() {
        super.setupPageData()
        // The observer is bound to this activity's lifecycle, so it stops receiving values when
        // the activity is destroyed.
        viewModel.code.observe(this, FunctionWrapper(0, ActionLambda(this, 9)))
    }

    override fun setupPageView() {
        super.setupPageView()
        // 退出登录
        val finishCondition: (Activity) -> Boolean = { it !is LoginAct }
        // The lock guards the shared map during the scan. Only active activities other than
        // LoginAct are finished and removed. Entries whose reference has been cleared, and
        // inactive ones, stay in the map.
        synchronized(ActivityHelper.recentActivities) {
            val iterator = ActivityHelper.recentActivities.values.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next().get()
                if (activity != null && finishCondition(activity)) {
                    if (ActivityHelper.isActive(activity)) {
                        activity.finish()
                        iterator.remove()
                    }
                }
            }
        }
        val cloudPushService = PushServiceFactory.getCloudPushService()
        // The unbind runs only when the current user has a non-null id. The id itself is not
        // passed to the call.
        currentUser?.id?.apply {
            cloudPushService.unbindAccount(PushCallback(1))
        }
        // The stored token is cleared first, so a restart cannot log in again even if later steps
        // fail.
        AppHelper.putAllToMmkv("cacheUserToken" to null)
        currentUser = null
        StickyBus.post(false, "tagNoticeStop", this)
        // 阅读并同意合作协议
        val cache = AppHelper.decodeFromMmkv(KvStore.mmkv, Boolean::class.javaObjectType, "cacheTermsAgree") ?: false
        if (!(cache as Boolean)) {
            PopupManager.firstStartPopup?.dismiss()
            val config = PopupInfo()
            config.autoDismiss = false
            config.isDismissOnTouchOutside = false
            config.isDismissOnBackPressed = false
            val popup = FirstStartPopup(this, {
                // 同意隐私协议
                AppHelper.putAllToMmkv("cacheTermsAgree" to true)
            }, {
                // 拒绝隐私协议
                finishAffinity()
            })
            popup.popupInfo = config
            popup.show()
            PopupManager.firstStartPopup = popup
        }
        // The integer passed to each listener class selects which action that shared class
        // performs for the view.
        binding.tvSwitch.setOnClickListener(LoginClickListener(this, 0))
        binding.edtPhone.addTextChangedListener(TextLimitWatcher(this, 0))
        binding.llRegister.setOnClickListener(NavClickListener(0))
        binding.tvForgotPassword.setOnClickListener(NavClickListener(1))
        binding.ivAgree.setOnClickListener(LoginClickListener(this, 1))
        binding.tvGetCaptcha.setOnClickListener(LoginClickListener(this, 2))
        binding.ivEye.setOnClickListener(LoginClickListener(this, 3))
        binding.tvLogin.setOnClickListener(LoginClickListener(this, 4))
        binding.tvAgreement.setOnClickListener(NavClickListener(2))
        binding.tvPolicy.setOnClickListener(NavClickListener(3))
    }

    companion object {
        const val ZERO_CODE = 0

        /**
         * A static accessor for an instance's binding, callable from Java as
         * LoginAct.bindingOf(act).
         */
        @JvmStatic
        fun bindingOf(act: LoginAct): ActivityLoginBinding = act.binding
    }
}
