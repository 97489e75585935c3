package table;

/**
 * The holder shared by every table; ByteTable creates it once.
 */
public final class ByteBufferHolder {
	public static ByteBufferHolder instance;
}
