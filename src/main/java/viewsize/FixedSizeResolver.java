/*
 * Resolves to a size given at construction. resolve returns it at once, without suspending or
 * resuming the continuation. Two resolvers are equal when their sizes are equal, and the hash is
 * the size's hash.
 */
package viewsize;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * 固定尺寸的尺寸解析器
 *
 * <p>直接返回预设的尺寸值，不进行任何计算或测量。</p>
 *
 * @property size 预设的尺寸值，包含宽高信息
 */
public final class FixedSizeResolver implements SizeResolver {
	
	public final Size size;
	
	public FixedSizeResolver(Size size) {
		this.size = size;
	}
	
	@Override
	public final Object resolve(Continuation continuation) {
		return this.size;
	}
	
	@Override
	public final boolean equals(Object another) {
		if (this == another) return true;
		return another instanceof FixedSizeResolver
				&& Intrinsics.areEqual(this.size, ((FixedSizeResolver) another).size);
	}
	
	@Override
	public final int hashCode() {
		return this.size.hashCode();
	}
}
