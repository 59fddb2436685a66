/*
 * Implements SceneApi by returning a new XiaomanApiImpl for the given entry id on each call.
 */
package unnamed;

import com.obraren.content.module.api.SceneApi;
import com.obraren.content.module.api.SceneXiaomanApi;

public final class SceneApiImpl implements SceneApi {
    @Override
    public SceneXiaomanApi launchXiaoman(String entryId) {
        return new XiaomanApiImpl(entryId);
    }
}
