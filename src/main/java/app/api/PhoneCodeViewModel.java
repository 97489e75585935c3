/*
 * Checks that a phone number is exactly 11 characters long. If it is, launches a coroutine scoped
 * to this ViewModel that sends a code request and receives the caller's callback. Three public
 * names share a single LiveData container.
 */
package app.api;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import app.push.util.MessagePushHelper;
import app.coroutine.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 手机验证码视图模型
 */
public final class PhoneCodeViewModel extends ViewModel {

    public final MutableLiveData codeSource = new MutableLiveData();

    /**
     * Alias of codeSource, so a value set through code, result or codeSource reaches the same
     * observers.
     */
    public final MutableLiveData code = codeSource;

    public final MutableLiveData result = codeSource;

    /**
     * 校验手机号后发起请求
     * @param phone 11 位手机号
     * @param callback 回调
     */
    public final void sendCode(String phone, Function2 callback) {
        // A null phone throws here, before the length check runs.
        Intrinsics.checkNotNullParameter(phone, "phone");

        // 简单的参数校验：这里要求必须严格为 11 位
        if (phone.length() != 11) {
            // 提示用户输入正确的手机号
            MessagePushHelper.Companion helper = MessagePushHelper.Companion;
            // The early return means SendCodeRequest is never built and the callback is never
            // handed on; a 10-digit input only shows this message.
            MessagePushHelper.showMessageIfForeground(helper, "请输入正确的手机号");
            return;
        }

        // 启动协程发送请求
        CoroutineUtils.launch(
                this,
                new SendCodeRequest(callback, phone, null)
        );
    }
}
