package unnamed;

import java.util.Map;

/**
 * The headers to send with a request to a path.
 */
public interface HeaderProvider {
    Map<String, String> getHeaders(String path);
}
