/*
 * An immutable pair of width and height, where each side is either a positive pixel dimension or
 * the undefined marker. Equality compares the widths first, then the heights. UNDEFINED_SIZE is
 * one shared instance with both sides undefined.
 */
package viewsize;

import x.AdapterUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * 尺寸抽象
 *
 * <p>定义宽高尺寸，支持像素尺寸和未定义尺寸的组合。</p>
 *
 * <p>特殊尺寸值：
 * <ul>
 *   <li>PxDimension：具体像素尺寸</li>
 *   <li>UndefinedDimension：未定义尺寸</li>
 * </ul>
 * </p>
 *
 * @property width 宽度，使用{@link AdapterUtilsKt}类型表示
 * @property height 高度，使用{@link AdapterUtilsKt}类型表示
 */
public final class Size {
	public final AdapterUtilsKt width;
	public final AdapterUtilsKt height;
	
	public Size(AdapterUtilsKt width, AdapterUtilsKt height) {
		this.width = width;
		this.height = height;
	}
	
	/**
	 * 判断两个尺寸是否相等
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Size)) return false;
		if (!Intrinsics.areEqual(this.width, ((Size) other).width)) return false;
		
		return Intrinsics.areEqual(this.height, ((Size) other).height);
	}
	
	/**
	 * 计算尺寸的哈希值
	 */
	@Override
	public final int hashCode() {
		// For a width of 100 pixels and a height of 50 pixels, the hash is 31 * 100 + 50 = 3150.
		return (31 * this.width.hashCode()) + this.height.hashCode();
	}
	
	/**
	 * 获取尺寸的字符串表示
	 */
	@Override
	public final String toString() {
		return "Size(width=" + this.width + ", height=" + this.height + ")";
	}
	
	static {
		// The static block assigns the field declared below it; Java allows this, and the value is
		// set before any code can use the class.
		UNDEFINED_SIZE = new Size(UndefinedDimension.INSTANCE, UndefinedDimension.INSTANCE);
	}
	
	public static final Size UNDEFINED_SIZE;
}
