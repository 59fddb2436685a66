/*
 * Declares how ad configuration JSON is turned into entries and items for an ad type; the parsing
 * methods may throw JSONException.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public interface AdConfigParser {

    AdConfigItem buildConfigItem(String id, String adType);

    List<AdConfigEntry> parseConfigList(JSONArray data, String adType) throws JSONException;

    String parseConfig(String configStr, AdConfigItem adConfig) throws JSONException;
}
