/*
 * Names a cache file by the result of CacheNames.fromUrl, adding the URL's extension when it has a
 * short one after the last slash. Otherwise the bare name is returned.
 */
package unnamed;

public class UrlFileNameGenerator implements FileNameStrategy {

    public static final int MAX_EXTENSION_LENGTH = 4;

    private String getFileExtension(String url) {
        String extension = "";
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // The dot must come after the last slash and leave at most MAX_EXTENSION_LENGTH characters
        // after it. For a 20-character URL with the dot at 15: 15+2+4=21 > 20, so a 4-character
        // extension is kept. With the dot at 14, 20 is not > 20, so the 5-character extension is
        // rejected.
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        }
        return extension;
    }

    @Override
    public String generateFileName(String url) {
        String extension = getFileExtension(url);
        String name = CacheNames.fromUrl(url);
        return extension.isEmpty() ? name : name + "." + extension;
    }
}
