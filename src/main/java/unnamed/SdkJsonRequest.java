/*
 * Builds a JSON request on top of ApiRequest and adds a second response listener. The nested
 * Builder forwards URL, method, timeout, bodies, retry policy and error listener to an
 * ApiRequest.Builder, and keeps the two response listeners itself. The constructor replaces the
 * inherited responseListener with one that calls the extra listener and then the main one.
 * buildParams keeps the parent's result in parsedResponse. createRequest wraps everything in a
 * JsonBodyRequest whose success and error callbacks write verbose logs before forwarding.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * <pre>
 *  说明：
 *      SDK的JSON请求对象
 *
 * </pre>
 */
public final class SdkJsonRequest extends ApiRequest {

    public final Response.Listener<JSONObject> responseListener2;
    public final Response.Listener<JSONObject> extraResponseListener;
    /**
     * Holds whatever buildParams last returned; it is null until buildParams runs.
     */
    public JSONObject parsedResponse;

    /**
     * <p>
     * <pre>
     *  说明：
     *      构造器
     *
     * </pre>
     *
     * @param builder 建造器对象
     */
    public SdkJsonRequest(Builder builder) {
        // The ApiRequest.Builder filled in by withUrl, withMethod and the other forwarding setters
        // goes to the parent, which supplies the inherited url, method, params and listener
        // fields.
        super(Builder.getRequestBuilder(builder));
        responseListener2 = Builder.getResponseListener(builder);
        extraResponseListener = Builder.getExtraResponseListener(builder);

        // Overwrites the inherited responseListener, so success handlers must come through
        // setResponseListener or setExtraResponseListener. The extra listener runs first and
        // receives parsedResponse, the built parameters, not the server reply; the main listener
        // then receives the reply.
        this.responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (extraResponseListener != null) {
                    extraResponseListener.onResponse(parsedResponse);
                }

                if (responseListener2 != null) {
                    responseListener2.onResponse(response);
                }
            }
        };
    }

    @Override
    public JSONObject buildParams() {

        parsedResponse = super.buildParams();

        return parsedResponse;
    }

    @Override
    public Request<?> createRequest(String token, JSONObject params) {

        // On success the lambda logs method, URL, base parameters, token and response, then calls
        // responseListener, which is the fan-out set up in the constructor.
        Request<JSONObject> req = new JsonBodyRequest(method, url, params, token,
                response -> {
                    LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
                    LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
                    LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("") + method);
                    LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("") + url);
                    LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("")+ ((baseParams != null) ?baseParams.toString():"") );
                    LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("")+ token );
                    LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("")+ ((response != null)?response.toString():"") );
                    LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
                    if (responseListener != null) {
                        responseListener.onResponse(response);
                    }
                }, error -> {
            // errorMsg stays empty for a null error, and the error, null or not, is still passed
            // to errorListener.
            String errorMsg="";
            if (error!=null) {
                errorMsg=error.getMessage();
            }
            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("") + method);
            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("") + url);

            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("")+ ((baseParams != null) ?baseParams.toString():"") );
            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("")+ token  );


            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("")+ errorMsg );
            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
        }, maxRetries);

        // A retry policy given to the builder wins; otherwise the request gets a
        // DefaultRetryPolicy built from 30000, 0 and 1.0F.
        if (retryPolicy != null) {
            req.setRetryPolicy(retryPolicy);
        } else {
            req.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        }
        // This branch only chooses what is logged: the array body when one was set, else the base
        // parameters; the request above was already built with params either way.
        if (paramArray!=null){
            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("") + method);
            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("") + url);
            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("")+ paramArray.toString() );
            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("")+ token );
            LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
        }else{



        LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
        LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
        LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("") +method );
        LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("") +url );
        LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("")+ ((baseParams != null) ?baseParams.toString():"") );
        LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt("")+ token  );

        LogUtils.logv(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
        }
        return req;
    }

    /**
     * <p>
     * <pre>
     *  说明：
     *    用于构造 {@link SdkJsonRequest} 的构造器
     *
     * </pre>
     */
    public static class Builder {

        public final ApiRequest.Builder requestBuilder;

        public Response.Listener<JSONObject> responseListener;
        public Response.Listener<JSONObject> extraResponseListener;

        public Builder(Context context) {
            requestBuilder = ApiRequest.newBuilder(context);
        }

        /**
         * Static accessors the SdkJsonRequest constructor uses to read the builder's state; the
         * listener getters return raw types, which the constructor assigns to typed fields
         * unchecked.
         */
        public static ApiRequest.Builder getRequestBuilder(Builder builder) {
            return builder.requestBuilder;
        }

        public static Response.Listener getResponseListener(Builder builder) {
            return builder.responseListener;
        }

        public static Response.Listener getExtraResponseListener(Builder builder) {
            return builder.extraResponseListener;
        }

        public Builder withUrl(String url) {
            requestBuilder.setUrl(url);
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            requestBuilder.setRetryPolicy(retryPolicy);
            return this;
        }

        public Builder withMethod(int method) {
            requestBuilder.setMethod(method);
            return this;
        }

        public Builder withTimeout(int timeout) {
            requestBuilder.setTimeout(timeout);
            return this;
        }

        /**
         * withBody and withArrayBody fill separate fields of the ApiRequest.Builder; createRequest
         * picks its log output by whether the array field is set.
         */
        public Builder withBody(JSONObject body) {
            requestBuilder.setParams(body);
            return this;
        }
        public Builder withArrayBody(JSONArray body) {
            requestBuilder.setParamArray(body);
            return this;
        }

        /**
         * Sets the listener that receives the built parameters before the main listener runs; see
         * the constructor.
         */
        public Builder setExtraResponseListener(Response.Listener<JSONObject> responseListener) {
            this.extraResponseListener = responseListener;
            return this;
        }

        public Builder setResponseListener(Response.Listener<JSONObject> responseListener) {
            this.responseListener = responseListener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            requestBuilder.setErrorListener(errorListener);
            return this;
        }

        /**
         * The two response listeners are read here, so setting them after build has no effect on
         * the returned request.
         */
        public SdkJsonRequest build() {
            return new SdkJsonRequest(this);
        }
    }
}
