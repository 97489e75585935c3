/*
 * Reads the int that the table's field at slot offset 6 points to, or 0 when that field is absent
 * or past the slot table.
 */
package table;

/**
 * 表格读取器
 * 继承{@link ByteTable}, 实现{@link #readValue()}方法
 *
 * 读取值字段，处理可能的间接引用
 */
public final class TableReader extends ByteTable {
	public final int readValue() {
		int slot = readShort(6);
		if (slot != 0) {
			int pos = slot + offset;
			// Example: table offset 100 and slot 8 read a relative offset at 108; if that is 12,
			// the value comes from 120.
			int relOffset = buffer.getInt(pos);
			return buffer.getInt(pos + relOffset);
		}
		return 0;
	}
}
