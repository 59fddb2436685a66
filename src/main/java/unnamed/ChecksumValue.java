/*
 * Extends java.util.zip.Checksum so a checksum's current value can also be read as a BigInteger, a
 * long, hex text or bytes.
 */
package unnamed;

import java.math.BigInteger;
import java.util.zip.Checksum;

/**
 * Common interface for checksum implementations.
 */
public interface ChecksumValue extends Checksum {

    BigInteger toBigInteger();
    long getCrc();

    String toHexString();

    byte[] getRawBytes();
    byte[] getEncoded();
}
