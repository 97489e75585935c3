/*
 * Resolves the size of a view, optionally minus its padding, and suspends until layout when the
 * view cannot be measured yet. resolve first calls measure and returns any non-null result
 * directly. Otherwise it builds a cancellable continuation and registers a PreDrawListener, which
 * re-measures through sizeOf and resumes with the first non-null size. It also registers a
 * ViewCallback that removes the listener if the request is cancelled.
 */
package viewsize;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;
import x.AdapterUtilsKt;

/**
 * 基于 View 尺寸的尺寸解析器
 *
 * <p>通过测量 View 的尺寸来确定解析尺寸，支持减去 padding 的选项。</p>
 *
 * @property view 用于测量尺寸的 View 实例
 * @property subtractPadding 是否从测量结果中减去 padding 值
 */
public final class ViewSizeResolver implements SizeResolver {
	
	public final View view;
	public final boolean subtractPadding;
	
	public ViewSizeResolver(View view, boolean subtractPadding) {
		this.view = view;
		this.subtractPadding = subtractPadding;
	}
	
	/**
	 * 测量View的实际绘制尺寸
	 */
	private Size measure() {
		// 获取宽度并减去padding
		ViewGroup.LayoutParams params = this.view.getLayoutParams();
		// Missing layout params count as MATCH_PARENT, which falls back to the laid-out width.
		int paramWidth = (params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT);
		int realWidth = this.view.getWidth();
		int horizontalPadding = (this.subtractPadding) ? this.view.getPaddingLeft() + this.view.getPaddingRight() : 0;
		
		//处理宽度
		// WRAP_CONTENT gives an undefined width instead of a pixel value.
		AdapterUtilsKt width = (paramWidth == ViewGroup.LayoutParams.WRAP_CONTENT) ? UndefinedDimension.INSTANCE : null;
		if (width == null) {
			// A fixed width larger than the padding is used first; MATCH_PARENT (-1), or a width
			// not larger than the padding, falls back to getWidth. Example: MATCH_PARENT, width
			// 300 and padding 20 plus 20 give 300 - 40 = 260.
			paramWidth = (paramWidth - horizontalPadding > 0) ? (paramWidth - horizontalPadding) : (realWidth - horizontalPadding);
			width = paramWidth > 0 ? new PxDimension(paramWidth) : null;
		}
		// A view not yet laid out has width 0, so 0 minus the padding is not positive and measure
		// returns null, which makes resolve wait.
		if (width == null) return null;
		
		//处理高度
		params = this.view.getLayoutParams();
		int paramHeight = params != null ? params.height : ViewGroup.LayoutParams.MATCH_PARENT;
		int realHeight = this.view.getHeight();
		int verticalPadding = (this.subtractPadding) ? this.view.getPaddingTop() + this.view.getPaddingBottom() : 0;
		AdapterUtilsKt height = (paramHeight == ViewGroup.LayoutParams.WRAP_CONTENT) ? UndefinedDimension.INSTANCE : null;
		if (height == null) {
			// Height follows the same rule as width, using the top and bottom padding; for
			// example, a fixed height of 100 with padding 10 plus 10 gives 80.
			paramHeight = (paramHeight - verticalPadding > 0) ? (paramHeight - verticalPadding) : (realHeight - verticalPadding);
			height = paramHeight > 0 ? new PxDimension(paramHeight) : null;
		}
		if (height == null) return null;
		
		return new Size(width, height);
	}
	
	@Override
	public final Object resolve(Continuation continuation) {
		// When the view is already measurable, the result returns at once and no listener is
		// registered.
		Object layoutSize = this.measure();
		//如果布局已准备好,直接返回原始尺寸
		if (layoutSize != null) return layoutSize;
		
		//如果布局未准备好,使用ViewTreeObserver等待绘制,异步等待布局完成
		CancellableContinuationImpl cc = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
		// This ties the continuation to the caller's job, so cancelling that job cancels the wait
		// and runs the handler registered below.
		cc.initCancellability();
		ViewTreeObserver observer = this.view.getViewTreeObserver();
		// The listener keeps the observer it was added to, so it can remove itself from that same
		// observer.
		PreDrawListener listener = new PreDrawListener(this, observer, cc);
		observer.addOnPreDrawListener(listener);
		
		cc.invokeOnCancellation(new ViewCallback(this, 0, observer, listener));
		// getResult gives the size if the continuation has already been resumed, and otherwise the
		// suspension marker that makes the caller wait.
		return cc.getResult();
	}
	
	@Override
	public final boolean equals(Object another) {
		if (this == another) return true;
		return another instanceof ViewSizeResolver
				&& Intrinsics.areEqual(this.view, ((ViewSizeResolver) another).view)
				&& this.subtractPadding == ((ViewSizeResolver) another).subtractPadding;
	}
	
	@Override
	public final int hashCode() {
		// The boolean adds 1231 for true or 1237 for false to 31 times the view's hash.
		return (31 * this.view.hashCode()) + Boolean.hashCode(this.subtractPadding);
	}
	
	/**
	 * Gives PreDrawListener, a separate class, access to the private measure method.
	 */
	public static Size sizeOf(ViewSizeResolver viewSizeResolver) {
		return viewSizeResolver.measure();
	}
}
