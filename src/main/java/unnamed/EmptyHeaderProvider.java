/*
 * Supplies no headers: each call returns a new empty HashMap, whatever the path.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 不设置任何header信息的Header提供实现
 */
public class EmptyHeaderProvider implements HeaderProvider {

    @Override
    public Map<String, String> getHeaders(String path) {
        return new HashMap<>();
    }
}
