package unnamed;

public final class StringDecryptor {
    public static final StringCipher cipher = new StringCipher();
    public static String encrypt(String text) {
        return cipher.encrypt(text, "");
    }
    public static String decrypt(String text) {
        return cipher.decrypt(text, "");
    }
    /**
     * 判断指定字符串是否是加密字符串
     */
    public static boolean isEncrypted(String text) {
        return cipher.isEncrypted(text, "");
    }
}
