/*
 * A positive pixel length used as one side of a Size. Equality and hash use the pixel count, and
 * toString prints the bare number, so a 260-pixel width shows as 260.
 */
package viewsize;

import x.AdapterUtilsKt;

/**
 * 具体像素尺寸
 *
 * @property px 尺寸值（像素）
 */
public final class PxDimension extends AdapterUtilsKt {
	public final int px;
	
	public PxDimension(int px) {
		super();
		this.px = px;
		
		// Zero and negative values throw IllegalArgumentException, so a view measuring 0 pixels
		// can never become a PxDimension.
		if (px <= 0) throw new IllegalArgumentException("px must be > 0.");
	}
	
	@Override
	public final boolean equals(Object another) {
		if (this == another) return true;
		return another instanceof PxDimension
				&& this.px == ((PxDimension) another).px;
	}
	
	@Override
	public final int hashCode() {
		return this.px;
	}
	
	@Override
	public final String toString() {
		return String.valueOf(this.px);
	}
}
