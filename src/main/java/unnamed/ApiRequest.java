/*
 * Builds and sends one signed JSON request through a Volley RequestQueue. A caller fills an
 * ApiRequest.Builder, whose build() supplies an empty params object and rejects a missing url, and
 * the ApiRequest constructor copies every builder field. request() or requestOpen() then builds a
 * header string, picks the body in buildParams, and wraps both with the callbacks in a
 * HeaderJsonRequest. It then sets a retry policy and adds the request to the queue. The success
 * and error callbacks log the request and forward to the caller's listeners when they are set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds the settings copied from one Builder; its public fields are read again when
 * the request is built and inside the callbacks.
 */
public class ApiRequest {

    public static final String TAG = StringDecryptor.decrypt("");

    public JSONObject baseParams;
    public JSONArray paramArray;
    /**
     * Not null when the instance comes from Builder.build, which throws on a null url.
     */
    @NonNull
    public
    String url;
    public NetResponse.ResponseListener<JSONObject> responseListener;
    public NetResponse.ErrorListener errorListener;
    public Context context;
    public DefaultRetryPolicy retryPolicy;
    public RequestQueue requestQueue;
    public int method;
    /**
     * Holds the builder's timeout value and is passed as the last HeaderJsonRequest argument; it
     * plays no part in the retry policy chosen in createRequest.
     */
    public int maxRetries;

    public ApiRequest(Builder builder) {
        baseParams = Builder.getParams(builder);
        paramArray = Builder.getParamArray(builder);
        url = Builder.getUrl(builder);
        responseListener = Builder.getResponseListener(builder);
        errorListener = Builder.getErrorListener(builder);
        context = Builder.getContext(builder);
        retryPolicy = Builder.getRetryPolicy(builder);
        requestQueue = Builder.getRequestQueue(builder);
        method = Builder.getMethod(builder);
        maxRetries = Builder.getTimeout(builder);
    }

    /**
     * 创建请求参数对象
     */
    public JSONObject buildParams() {
        // A non-empty paramArray wins; a null or empty array falls back to baseParams, which
        // build() makes non-null.
        if (paramArray != null && paramArray.length() > 0) {
            return ProcessNameUtils.wrapArray(paramArray);
        } else {
            return ProcessNameUtils.wrapObject(baseParams);
        }
    }

    /**
     * 请求数据
     */
    public final void request() {
        try {
            // Any JSONException raised while building the header skips the rest of this block.
            String transformedHeader = transformHearer(false);
            JSONObject requestParams = buildParams();
            Request<?> request = createRequest(transformedHeader, requestParams);
            // Adding to the Volley queue returns at once; the result arrives later through the
            // callbacks set in createRequest.
            requestQueue.add(request);
        } catch (JSONException e) {
            // The exception is only printed, so nothing is queued and neither listener is ever
            // called for this request.
            e.printStackTrace();
        }
    }

    /**
     * Same steps as request(); the only difference is that transformHearer gets true, which
     * selects the other signing call.
     */
    public final void requestOpen() {
        try {
            String transformedHeader = transformHearer(true);
            JSONObject requestParams = buildParams();
            Request<?> request = createRequest(transformedHeader, requestParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求头信息
     */
    public String transformHearer(boolean isOpen) throws JSONException {
        // Starts from the header JSON built for this context, then adds the current time in
        // milliseconds before signing.
        JSONObject headerObject = ProcessNameUtils.buildHeader(context);
        headerObject.put(StringDecryptor.decrypt(""), System.currentTimeMillis());
        // The timestamp is already in headerObject when it is signed; isOpen chooses signOpen over
        // sign.
        String sign = isOpen ? EncodeUtils.signOpen(headerObject) : EncodeUtils.sign(headerObject);
        // The signature is put into the same object only after signing, so it is not part of the
        // signed input.
        headerObject.put(StringDecryptor.decrypt(""), sign);
        // The returned string is headerObject serialized after process runs, so any changes
        // process makes to that object are included.
        HeaderProcessor.process(headerObject);
        return headerObject.toString();
    }

    /**
     * 创建网络请求对象
     */
    public Request<?> createRequest(final String hearer, JSONObject paramObject) {
        // The header travels as a single JSON string; each lambda logs method, url, params and
        // header before forwarding the outcome.
        Request<JSONObject> request = new HeaderJsonRequest(method, url, paramObject, hearer,
                response -> {
                    LogUtils.logv(TAG, StringDecryptor.decrypt(""));
                    LogUtils.logv(TAG, StringDecryptor.decrypt(""));
                    LogUtils.logv(TAG,  StringDecryptor.decrypt("") + method);
                    LogUtils.logv(TAG,  StringDecryptor.decrypt("") + url);
                    LogUtils.logv(TAG,  StringDecryptor.decrypt("") + (baseParams != null ? baseParams.toString() : ""));
                    LogUtils.logv(TAG,  StringDecryptor.decrypt("") + hearer);

                    LogUtils.logv(TAG,  StringDecryptor.decrypt("") + (response != null ? response.toString() : ""));
                    LogUtils.logv(TAG, StringDecryptor.decrypt(""));
                    // With no response listener set, the response is only logged.
                    if (responseListener != null) {
                        responseListener.onResponse(response);
                    }
                },
                error -> {
                    LogUtils.logv(TAG, StringDecryptor.decrypt(""));
                    LogUtils.logv(TAG, StringDecryptor.decrypt(""));
                    LogUtils.logv(TAG,  StringDecryptor.decrypt("") + method);
                    LogUtils.logv(TAG,  StringDecryptor.decrypt("") + url);
                    LogUtils.logv(TAG,  StringDecryptor.decrypt("") + (baseParams != null ? baseParams.toString() : ""));
                    LogUtils.logv(TAG,  StringDecryptor.decrypt("") + hearer);

                    LogUtils.logv(TAG,  StringDecryptor.decrypt("") + (error != null ? error.getMessage() : ""));
                    LogUtils.logv(TAG, StringDecryptor.decrypt(""));
                    // The error is logged with a null guard but forwarded to errorListener exactly
                    // as received.
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                },
                maxRetries
        );

        // A caller-supplied policy replaces the fallback entirely.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Fallback: 30000 ms initial timeout, at most 1 retry, backoff multiplier 1.0; Volley
            // then grows the retry's timeout to 30000 + 30000 × 1.0 = 60000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        }
        LogUtils.logv(TAG, StringDecryptor.decrypt(""));
        LogUtils.logv(TAG,  StringDecryptor.decrypt(""));

        LogUtils.logv(TAG,  StringDecryptor.decrypt("") + method);
        LogUtils.logv(TAG,  StringDecryptor.decrypt("") + url);
        // The send-time log shows paramArray whenever one was set, otherwise baseParams.
        if (paramArray != null) {
            LogUtils.logv(TAG,  StringDecryptor.decrypt("") + paramArray.toString());
        } else {
            LogUtils.logv(TAG,  StringDecryptor.decrypt("") + (baseParams != null ? baseParams.toString() : ""));
        }
        LogUtils.logv(TAG,  StringDecryptor.decrypt("") + hearer);

        LogUtils.logv(TAG, StringDecryptor.decrypt(""));
        return request;
    }

    /**
     * Builders made here already carry the queue from RequestQueueProvider, which request() and
     * requestOpen() add to.
     */
    public static Builder newBuilder(Context context) {
        return Builder.create(context, RequestQueueProvider.getRequestQueue(context));
    }


    /**
     * Chainable settings, where each setter returns this; the static getters let the ApiRequest
     * constructor read every field from the builder passed in.
     */
    public static class Builder {

        public RequestQueue requestQueue;
        public JSONObject params;
        public JSONArray paramArray;
        public Context context;
        public String url;
        public NetResponse.ResponseListener<JSONObject> responseListener;
        public DefaultRetryPolicy retryPolicy;
        public NetResponse.ErrorListener errorListener;
        /**
         * 1 is Volley's Request.Method.POST, so requests are posted unless setMethod changes it.
         */
        public int method = 1;
        /**
         * Stays 0 unless setTimeout is called; it reaches HeaderJsonRequest through
         * ApiRequest.maxRetries.
         */
        public int timeout = 0;

        /**
         * Leaves requestQueue null while request() adds to that queue, so use create or
         * newBuilder, which set it, when the request will be sent.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public static JSONObject getParams(Builder builder) {
            return builder.params;
        }

        public static JSONArray getParamArray(Builder builder) {
            return builder.paramArray;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static NetResponse.ResponseListener getResponseListener(Builder builder) {
            return builder.responseListener;
        }

        public static NetResponse.ErrorListener getErrorListener(Builder builder) {
            return builder.errorListener;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
            return builder.retryPolicy;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            return builder.requestQueue;
        }

        public static int getMethod(Builder builder) {
            return builder.method;
        }

        public static int getTimeout(Builder builder) {
            return builder.timeout;
        }

        public static Builder create(Context context, RequestQueue requestQueue) {
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            return builder;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        /**
         * An array with at least one element is sent in place of params.
         */
        public Builder setParamArray(JSONArray paramArray) {
            this.paramArray = paramArray;
            return this;
        }


        public Builder setResponseListener(NetResponse.ResponseListener<JSONObject> listener) {
            this.responseListener = listener;
            return this;
        }

        public Builder setErrorListener(NetResponse.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy policy) {
            this.retryPolicy = policy;
            return this;
        }

        /**
         * 请求类型
         */
        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public ApiRequest build() {
            // A missing params becomes an empty object, so buildParams always has a body when
            // paramArray is null or empty.
            if (params == null) {
                params = new JSONObject();
            }
            // url is the only required setting; an empty string passes this check and only null
            // throws.
            if (url == null) {
                throw new IllegalArgumentException(
                        StringDecryptor.decrypt("")
                );
            }
            return new ApiRequest(this);
        }
    }
}
