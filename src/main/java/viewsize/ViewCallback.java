package viewsize;

import android.view.View;
import android.view.ViewTreeObserver;

import a.ViewUtilsKt;
import app.context.ContextChain;
import app.list.ItemHolder;
import app.util2.ResultUtils;
import c1.Handle;
import c5.ClickBinding;
import c5.ListenerDefaults;
import c5.k_2;
import coroutine.CallbackHolder;
import m5.BiAction;
import m5.IntervalCallback;

import java.util.Map;

// 按caseIndex分派: 0 取消时移除预绘制监听, 1 节流点击回调, 其余处理取消
public final class ViewCallback extends n5.i_2 implements IntervalCallback {
	public final Object owner;
	public final Object observer;
	public final Object listener;
	public final int caseIndex;

	/**
	 * What owner, observer and listener hold depends on caseIndex.
	 */
	public ViewCallback(Object owner, int caseIndex, Object observer, Object listener) {
		super(1);
		this.caseIndex = caseIndex;
		this.owner = owner;
		this.observer = observer;
		this.listener = listener;
	}

	@Override
	public final Object invoke(Object argument) {
		k_2 unit = k_2.a;
		switch (this.caseIndex) {
			// Arrow cases do not fall through; every case except 1 goes to handleCancel.
			case 0 -> {
				handleCancel((Throwable) argument);
				return unit;
			}
			case 1 -> {
				View view = (View) argument;
				s2.a_2.i(view, "$this$throttleClick");
				// Here owner is a map entry whose value holds the click action, and listener is
				// the item holder.
				Map.Entry entry = (Map.Entry) this.owner;
				BiAction biAction = (BiAction) ((ClickBinding) entry.getValue()).action;
				if (biAction == null) {
					((x2.d_2) this.observer).getClass();
					ListenerDefaults defaults = x2.d_2.listenerDefaults;
					biAction = null;
				}
				if (biAction != null) {
					// The action receives the holder and the clicked view's id.
					biAction.invoke((ItemHolder) this.listener, view.getId());
				}
				return unit;
			}
			case 2 -> {
				handleCancel((Throwable) argument);
				return unit;
			}
			default -> {
				handleCancel((Throwable) argument);
				return unit;
			}
		}
	}

    public final void handleCancel(Throwable cause) {
        switch (caseIndex) {
            case 0 -> {
                ViewSizeResolver sizeResolver = (ViewSizeResolver) this.owner;
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) this.observer;
                PreDrawListener preDrawListener = (PreDrawListener) this.listener;
                sizeResolver.getClass();
                // Removing from a dead observer throws, so the view's current observer is fetched
                // instead.
                if (!viewTreeObserver.isAlive()) {
                    viewTreeObserver = sizeResolver.view.getViewTreeObserver();
                }
                viewTreeObserver.removeOnPreDrawListener(preDrawListener);
            }
            case 2 -> {
                if (this.owner != x5.d_2.l) {
                    IntervalCallback callback = ((CallbackHolder) this.observer).callback;
                    ViewUtilsKt.cancelCallback(this.listener);
                    throw null;
                }
            }
            // Reached for any caseIndex other than 0 and 2.
            default -> {
                IntervalCallback requester = (IntervalCallback) this.owner;
                ContextChain context = (ContextChain) this.listener;
                Handle handle = ResultUtils.createHandle(requester, this.observer, null);
                // Nothing is passed on when no handle is created.
                if (handle != null) {
                    s2.a_2.t(context, handle);
                }
            }
        }
    }
}
