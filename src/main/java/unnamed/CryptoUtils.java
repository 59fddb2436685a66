package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Locale;

public final class CryptoUtils {

    // 密钥盐
    public static final String key = "";

    // DES加密
    public static String desEncrypt(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                return DesCipher.encrypt(content, buildKey());
            } catch (Exception e) {
                ErrorLogger.error("desEncrypt-" + e.getMessage());
            }
        }
        return "";
    }

    // DES解密
    public static String desDecrypt(String secretText) {
        if (!TextUtils.isEmpty(secretText)) {
            try {
                return DesCipher.decrypt(secretText, buildKey());
            } catch (Exception e) {
                ErrorLogger.error("desDecrypt-" + e.getMessage());
            }
        }
        return "";
    }

    // 字节转十六进制
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            String str = Integer.toHexString(b & 0xFF);
            if (str.length() == 1) {
                str = '0' + str;
            }
            stringBuilder.append(str.toUpperCase(
                Locale.getDefault()));
        }
        return stringBuilder.toString();
    }

    // 十六进制转字节
    public static byte[] hexToBytes(String hexString) {
        if (hexString.length() <= 0) return null;
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length() / 2; i++) {
            bytes[i] = (byte) (Integer.parseInt(
                hexString.substring(i * 2, i * 2 + 1), 16) * 16 + Integer
                .parseInt(hexString.substring(i * 2 + 1, i * 2 + 2),
                    16));
        }
        return bytes;
    }

    // 两两交换相邻字节，奇数长度时最后一个字节不动
    public static byte[] swapBytePairs(byte[] bytes) {
        int pairCounts = bytes.length % 2 == 0 ? bytes.length : bytes.length - 1;
        for (int i = 0; i < pairCounts; i += 2) {
            int temp = bytes[i];
            bytes[i] = bytes[i + 1];
            bytes[i + 1] = (byte) temp;
        }
        return bytes;
    }

    public static byte[] toUtf8Bytes(String source) {
        try {
            return source.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    public static String buildKey() {
        byte[] keyBytes = toUtf8Bytes(key);
        keyBytes = swapBytePairs(keyBytes);
        if (keyBytes != null) {
            return new String(keyBytes, Charset.forName("UTF-8"));
        }
        return "";
    }
}
