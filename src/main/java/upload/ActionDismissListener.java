/*
 * Adapts a Kotlin callback to EasyWindow's lifecycle listener: when the window is cancelled, the
 * stored action runs, unless it is null.
 */
package upload;

import com.hjq.window.EasyWindow;

import kotlin.jvm.functions.Function0;

public final class ActionDismissListener implements EasyWindow.OnWindowLifecycle {
    public final Function0 action;

    public ActionDismissListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onWindowCancel(EasyWindow<?> window) {
        if (this.action != null) {
            this.action.invoke();
        }
    }
}
