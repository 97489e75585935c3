package viewsize;

import kotlin.coroutines.Continuation;

/**
 * 尺寸解析接口
 *
 * <p>用于解析尺寸。</p>
 *
 * <p>实现：
 * <ul>
 *   <li>{@link ViewSizeResolver}：基于View尺寸解析</li>
 *   <li>{@link ScreenSizeResolver}：基于屏幕尺寸解析</li>
 *   <li>{@link FixedSizeResolver}：固定尺寸解析</li>
 * </ul>
 * </p>
 */
public interface SizeResolver {
	
	/**
	 * Returns a Size, or whatever the continuation wrapper yields while waiting.
	 */
	public abstract Object resolve(Continuation continuation);
}
