package unnamed;

/**
 * The hidden-strings decoder under the name some files use: the same as {@link StringDecryptor},
 * which keeps those strings hidden (it decodes nothing).
 */
public final class StringDecoder {
    public static String decode(String text) {
        return StringDecryptor.decrypt(text);
    }
}
