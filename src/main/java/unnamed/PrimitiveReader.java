/*
 * Declares a size, whole-byte access and reads of each primitive type, plus a string with a max,
 * at a caller-given offset.
 */
package unnamed;

public interface PrimitiveReader {

    public int size();

    public boolean getBoolean(int offset);

    public byte get(int offset);

    public byte[] getBytes();

    public short getShort(int offset);

    public int getInt(int offset);

    public long getLong(int offset);

    public float getFloat(int offset);

    public double getDouble(int offset);

    public String getString(int offset, int max);
}
