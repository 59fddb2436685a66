/*
 * Sends JSON requests through the request builder inherited from BaseRequest. Each request method
 * resolves its URL with getUrl from two decoded strings, sets a JSON body, hands success and
 * failure to the caller's listeners, uses method code 1, and then fires the built request.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiRequest extends BaseRequest {

    /**
     * Log tag for JSON errors; the tag parameter of requestWithParams shadows it, which is why the
     * catch block uses this.tag.
     */
    public final String tag = StringDecoder.decode("");

    public JsonApiRequest(Context context) {
        super(context);
    }


    @Override
    public String getFunName() {
        // Returns the decoded function name that BaseRequest asks for.
        return StringDecoder.decode("");
    }


    public void requestJsonObject(
            @NonNull JSONObject object,
            NetResponse.ResponseListener<JSONObject> listener,
            NetResponse.ErrorListener errorListener) {

        String url = getUrl(StringDecoder.decode(""),StringDecoder.decode(""));
        requestBuilder()
                .url(url)
                .json(object)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
    }


    public void requestWithParams(int positionId,String type, String sourceId, String tag, String posId,
                                  NetResponse.ResponseListener<JSONObject> listener,
                                  NetResponse.ErrorListener errorListener) {

        String url = getUrl(StringDecoder.decode(""),StringDecoder.decode(""));
        // If any put throws JSONException, no request is built and neither listener is called; the
        // error is only logged.
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), positionId);
            params.put(StringDecoder.decode(""),type);
            params.put(StringDecoder.decode(""),sourceId);
            // This is the method's tag parameter, not the field.
            params.put(StringDecoder.decode(""),tag);
            params.put(StringDecoder.decode(""),posId);

            requestBuilder()
                    .url(url)
                    .json(params)
                    .success(listener)
                    .fail(errorListener)
                    .method(1)
                    .build()
                    .request();

        } catch (JSONException e) {
            LogUtils.loge(this.tag, e);
            e.printStackTrace();
        }
    }
}
