/*
 * A one-argument function whose field types depend on caseIndex, so owner, observer and listener
 * hold different objects in each case. In case 0 they are a ViewSizeResolver, its ViewTreeObserver
 * and the PreDrawListener. In case 1 they are a map entry, a BindingAdapter and an ItemHolder. In
 * case 2 they are a channel element, a BufferedChannel and a select instance. Otherwise they are
 * an undelivered-element callback, the element and a coroutine context. invoke hands every case
 * except 1 to handleCancel.
 */
package viewsize;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.selects.SelectInstance;
import app.context.ContextChain;
import app.list.ItemHolder;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.Pair;
import com.drake.brv.BindingAdapter;
import kotlin.Unit;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.channels.BufferedChannelKt;

import java.util.Map;

// 按caseIndex分派: 0 取消时移除预绘制监听, 1 节流点击回调, 其余处理取消
public final class ViewCallback extends Lambda implements Function1 {
	public final Object owner;
	public final Object observer;
	public final Object listener;
	/**
	 * Fixed at construction; it decides both how invoke reads its argument and how the three
	 * object fields are cast.
	 */
	public final int caseIndex;

	public ViewCallback(Object owner, int caseIndex, Object observer, Object listener) {
		super(1);
		this.caseIndex = caseIndex;
		this.owner = owner;
		this.observer = observer;
		this.listener = listener;
	}

	@Override
	public final Object invoke(Object argument) {
		Unit unit = Unit.INSTANCE;
		switch (this.caseIndex) {
			case 0 -> {
				handleCancel((Throwable) argument);
				return unit;
			}
			case 1 -> {
				View view = (View) argument;
				// The argument must be a non-null View; its ID is passed on to the click handler.
				Intrinsics.checkNotNullParameter(view, "$this$throttleClick");
				Map.Entry entry = (Map.Entry) this.owner;
				// The entry's value is a Pair whose first item is a click handler for that entry,
				// and this handler may be null.
				Function2 onClick = (Function2) ((Pair) entry.getValue()).getFirst();
				// With no handler for the entry, the adapter's shared onClick is used; if that is
				// null too, the click does nothing.
				if (onClick == null) {
					((BindingAdapter) this.observer).getClass();
					onClick = ((BindingAdapter) this.observer).getOnClick();
				}
				if (onClick != null) {
					// The handler receives the item holder and the clicked view's ID.
					onClick.invoke((ItemHolder) this.listener, view.getId());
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
        // Arrow cases do not fall through, so only one branch runs on each call.
        switch (caseIndex) {
            case 0 -> {
                ViewSizeResolver sizeResolver = (ViewSizeResolver) this.owner;
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) this.observer;
                PreDrawListener preDrawListener = (PreDrawListener) this.listener;
                sizeResolver.getClass();
                // Removing a listener from a dead observer throws, so the view's current observer
                // is used once the stored one has expired.
                if (!viewTreeObserver.isAlive()) {
                    viewTreeObserver = sizeResolver.view.getViewTreeObserver();
                }
                // This runs when the waiting size request is cancelled, so the listener cannot
                // fire for a caller that no longer waits.
                viewTreeObserver.removeOnPreDrawListener(preDrawListener);
            }
            case 2 -> {
                // The closed-channel marker carries no element, so nothing is handed to the
                // undelivered-element callback for it.
                if (this.owner != BufferedChannelKt.getCHANNEL_CLOSED()) {
                    Function1 callback = ((BufferedChannel) this.observer).onUndeliveredElement;
                    // The callback receives the element and runs with the select instance's
                    // coroutine context.
                    OnUndeliveredElementKt.callUndeliveredElement(callback, this.owner, ((SelectInstance) this.listener).getContext());
                }
            }
            default -> {
                Function1 requester = (Function1) this.owner;
                CoroutineContext context = (CoroutineContext) this.listener;
                // The callback is called with the element. An exception it throws comes back
                // wrapped instead of propagating, and is then reported to the context's coroutine
                // exception handler.
                UndeliveredElementException handle = OnUndeliveredElementKt.callUndeliveredElementCatchingException(requester, this.observer, null);
                if (handle != null) {
                    CoroutineExceptionHandlerKt.handleCoroutineException(context, handle);
                }
            }
        }
    }
}
