/*
 * Stand-in for the cipher behind unnamed.StringDecryptor, which hides some of the app's strings.
 * The project's rules keep those strings hidden: this stand-in decodes nothing and returns each
 * text as given.
 */
package unnamed;

public final class StringCipher {
    public String encrypt(String text, String key) {
        return text;
    }

    public String decrypt(String text, String key) {
        return text;
    }

    public boolean isEncrypted(String text, String key) {
        return false;
    }
}
