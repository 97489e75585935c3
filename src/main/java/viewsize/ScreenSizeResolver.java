/*
 * Resolves to a square size with both sides equal to the longer screen edge. The edge is read from
 * the context's display metrics each time resolve runs, and the call returns without suspending.
 * Equality and hash follow the stored context.
 */
package viewsize;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * 基于屏幕尺寸的尺寸解析器
 *
 * <p>尺寸值取屏幕宽高的较大值。</p>
 *
 * @property context 用于获取屏幕尺寸的上下文
 */
public final class ScreenSizeResolver implements SizeResolver {
	
	public final Context context;
	
	public ScreenSizeResolver(Context context) {
		this.context = context;
	}
	
	@Override
	public final Object resolve(Continuation continuation) {
		DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
		// For a 1080 by 2400 screen this gives 2400, and the same PxDimension serves as both width
		// and height.
		int screenSize = Math.max(metrics.widthPixels, metrics.heightPixels);
		PxDimension px = new PxDimension(screenSize);
		return new Size(px, px);
	}
	
	@Override
	public final boolean equals(Object another) {
		if (this == another) return true;
		return another instanceof ScreenSizeResolver
				&& Intrinsics.areEqual(this.context, ((ScreenSizeResolver) another).context);
	}
	
	@Override
	public final int hashCode() {
		return this.context.hashCode();
	}
}
