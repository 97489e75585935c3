/*
 * Waits until a view can be measured, then resumes a suspended size request. ViewSizeResolver
 * registers one listener for each pending request. On every pre-draw pass the listener re-measures
 * through its owner; once a size comes back, it unregisters itself and resumes the continuation
 * with that size.
 */
package viewsize;

import android.view.ViewTreeObserver;

import kotlin.coroutines.Continuation;

/**
 * 监听视图预绘制事件的监听器
 *
 * <p>在视图完成布局，准备进行绘制的过程中被调用。
 * 用于在视图测量完成但尚未绘制前获取View尺寸。</p>
 *
 * <p>实现{@link ViewTreeObserver.OnPreDrawListener}，
 * 实现{@link #onPreDraw()}方法。</p>
 *
 * @property owner 当前监听器所属的ViewSizeResolver实例，用于结果回调
 * @property observer 视图树观察器，用于移除监听
 * @property continuation 可取消的协程续体，用于返回测量结果
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	
	public final ViewSizeResolver owner;
	public final ViewTreeObserver observer;
	public final Continuation continuation;
	/**
	 * Set on the first resume so the continuation is never resumed a second time.
	 */
	public boolean resumed;
	
	public PreDrawListener(ViewSizeResolver owner, ViewTreeObserver observer, Continuation continuation) {
		this.owner = owner;
		this.observer = observer;
		this.continuation = continuation;
	}
	
	/**
	 * 视图预绘制回调方法，当View完成布局且准备进行绘制时被调用。
	 *
	 * <p>主要功能：
	 * <ul>
	 *   <li>测量View的精确尺寸</li>
	 *   <li>移除DrawListener</li>
	 *   <li>通过协程延续函数返回测量结果</li>
	 * </ul>
	 * </p>
	 *
	 * @return boolean 始终返回true，允许绘制继续执行
	 */
	@Override
	public final boolean onPreDraw() {
		// A null size means layout is not ready yet; the listener stays registered and tries again
		// on the next pass.
		Size size = ViewSizeResolver.sizeOf(this.owner);
		if (size != null) {
			ViewTreeObserver viewTreeObserver = this.observer;
			// A ViewTreeObserver that is no longer alive throws when used, so the view's current
			// observer is taken instead.
			if (!viewTreeObserver.isAlive()) {
				viewTreeObserver = this.owner.view.getViewTreeObserver();
			}
			
			viewTreeObserver.removeOnPreDrawListener(this);
			if (!this.resumed) {
				this.resumed = true;
				// The measured Size goes straight to the waiting resolve call as its result.
				this.continuation.resumeWith(size);
			}
		}
		// Returning true lets the current draw go ahead whether or not a size was found.
		return true;
	}
}
