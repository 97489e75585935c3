/*
 * A single shared marker for a side with no fixed size, such as a WRAP_CONTENT width.
 */
package viewsize;

import x.AdapterUtilsKt;

/**
 * 未定义尺寸
 */
public final class UndefinedDimension extends AdapterUtilsKt {
	public static final UndefinedDimension INSTANCE = new UndefinedDimension();
	
	@Override
	public final String toString() {
		return "Dimension.Undefined";
	}
}
