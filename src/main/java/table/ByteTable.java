package table;

import java.nio.ByteBuffer;


/**
 * 表格基类
 */
public abstract class ByteTable {
	/**
	 * 数据缓冲
	 */
	public ByteBuffer buffer;
	/**
	 * 字段偏移表开始位置
	 */
	public int start;
	/**
	 * 字段偏移表长度
	 */
	public int length;
	/**
	 * 表在缓冲中的位置
	 */
	public int offset;
	
	/**
	 * The first table created makes the shared holder; later tables reuse it.
	 */
	public ByteTable() {
		if (ByteBufferHolder.instance == null) {
			ByteBufferHolder.instance = new ByteBufferHolder();
		}
	}
	
	/**
	 * 读取指定偏移的short
	 *
	 * @param offset 相对于{@link #start}的偏移量
	 * @return 读取的short值，越界返回0
	 */
	public final int readShort(int offset) {
		// Offsets at or beyond length read as 0, the same as an absent field.
		return offset < length ? buffer.getShort(start + offset) : 0;
	}
}
