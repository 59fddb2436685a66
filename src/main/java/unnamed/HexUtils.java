package unnamed;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * 16进制工具类
 */
public abstract class HexUtils {

    private static final String HEX_CHARS_STRING = "0123456789ABCDEF";

    public static byte hexDigitValue(char hexDigitAsChar) {
        return (byte)HEX_CHARS_STRING.indexOf(hexDigitAsChar);
    }

    /**
     * Generates 16 random bytes from  {@link SecureRandom} and then returns the String hex token of those bytes
     */
    public static String generateHexToken16() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] token = new byte[16];

        //generate 16 random bytes and build a nice hex string
        secureRandom.nextBytes(token);
        return HexUtils.toHexString(token);
    }

    /**
     * Generates 128 random bytes from  {@link SecureRandom} and then returns the String hex token of those bytes
     */
    public static String generateHexToken128() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] token = new byte[128];

        // generate 128 random bytes and build a nice hex string
        secureRandom.nextBytes(token);
        return HexUtils.toHexString(token);
    }

    /**
     * Converts a hex string back to the bytes that make it up!
     */
    public static byte[] hexToBytes(final String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return new byte[0];
        }

        String hexStringUpper = hexString.toUpperCase(Locale.ENGLISH);
        int len = hexStringUpper.length() ;
        byte[] result = new byte[len/2];
        char[]hexChars = hexStringUpper.toCharArray();

        for(int i = 0; i < result.length; ++i) {
            byte firstDigit = hexDigitValue(hexChars[2*i]);
            byte secondDigit = hexDigitValue(hexChars[2*i +1]);
            result[i] = (byte)(firstDigit << 4 | secondDigit);
        }
        return result;
    }

    public static String toHexString(byte[] bytes) {
        return HexEncoder.encode(bytes);
    }

    public static String getBlankValue2() {
        return "";
    }

    public static String getBlankValue() {
        return "";
    }

}
