/*
 * Wraps OkHttp for blocking POST and GET calls and for an asynchronous POST that reports back
 * through HttpCallback. Before a request is built, buildUrl appends any parameter map to the URL
 * as a query string. Blocking calls rethrow every failure through sneakyThrow, checked
 * IOExceptions included, so callers get the original exception without a throws clause. get and
 * the async path take their client from HttpClientProvider, while post builds a new OkHttpClient
 * on each call.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtil {
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType binaryMediaType = MediaType.parse("application/octet-stream");

    public static String post(String url, Map<String, Object> params, String json) {
        try {
            if (params != null) {
                url = buildUrl(params, url);
            }

            Log.d("gamesdk_HttpUtil", "post: url=" + url + " json=" + json);
            OkHttpClient client = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            // With a null or empty json, no body is attached and Request.Builder sends a GET, so
            // this method only POSTs when json is given.
            if (!TextUtils.isEmpty(json)) {
                RequestBody requestBody = RequestBody.create(jsonMediaType, json);

                requestBuilder.post(requestBody);
            }
            Request request = requestBuilder.url(url).build();
            Call call = client.newCall(request);
            Response response = call.execute();
            return response.body().string();
        } catch (Throwable error) {
            // The RuntimeException return type only lets this line compile as a throw. sneakyThrow
            // always throws first, so the original exception escapes unwrapped.
            throw sneakyThrow(error);
        }
    }

    /**
     * 异步 POST 请求
     */
    public static void postAsync(String baseUrl, RequestBody requestBody, final HttpCallback callback) {

        postAsyncWithHeaders(baseUrl, null, requestBody, callback);
    }

    public static void postAsyncWithHeaders(String baseUrl, Headers headers, RequestBody requestBody, final HttpCallback callback) {
        // An empty URL returns silently and the callback is never invoked.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        Request.Builder builder = new Request.Builder()
                .url(baseUrl)
                .post(requestBody);
        if (headers != null) {
            // Passed headers replace the builder's whole header set instead of being added to it.
            builder.headers(headers);
        }
        Request request = builder.build();

        OkHttpClient client = HttpClientProvider.getInstance().getClient();

        Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        if (callback != null) {
                            // A non-2xx status reaches the caller only as the status message
                            // wrapped in an IOException. The numeric code is not passed on.
                            callback.onFailure(new IOException(response.message()));
                        }
                        Log.e("gamesdk_HttpUtil", "failure " + response.message());
                        return;
                    }
                    if (callback != null) {
                        ResponseBody body = response.body();
                        // With a null body, neither callback method is called.
                        if (body != null) {
                            callback.onSuccess(body.string());
                        }
                    }
                } catch (Throwable error) {
                    // This runs on OkHttp's dispatcher thread, so a throw from reading the body or
                    // from the callback surfaces there, not to the caller. The finally block still
                    // closes the response.
                    throw sneakyThrow(error);
                } finally {
                    response.close();
                }
            }
        });
    }


    public static <T> T get(String url,
                             Map<String, Object> params,
                             Class<T> clazz) {
        if (TextUtils.isEmpty(url)) {
            throw new RuntimeException("Url can not be null.");
        }
        if (params != null) {
            url = buildUrl(params, url);
        }

        Log.d("gamesdk_HttpUtil", "get: " + url);
        OkHttpClient client = HttpClientProvider.getInstance().getClient();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .header("Content-Type", "application/json")
               .build();
        Call call = client.newCall(request);

        try {
            Response response = call.execute();
            if (!response.isSuccessful()) {
                response.close();
                // The status code stays readable after close because it comes from the already
                // parsed status line. The catch below rethrows this exception unchanged.
                throw new RuntimeException("Request failed. Http code = " + response.code());
            }
            ResponseBody body = response.body();
            if (body != null) {
                String responseBody = body.string();

                Log.d("gamesdk_HttpUtil", "code:" + response.code() + "  url:" + url + "  responseBody: " + responseBody);
                // An empty body yields null. Otherwise Gson maps the JSON onto clazz, and a parse
                // error leaves through the catch block.
                return TextUtils.isEmpty(responseBody) ? null : new Gson().fromJson(responseBody, clazz);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }

        // Reached only when the response has no body.
        return null;
    }

    public static String buildUrl(Map<String, Object> params, String url) {
        if (params == null || params.isEmpty() || TextUtils.isEmpty(url)) {
            return url;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(url);
        builder.append("?");
        Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            Object value = entry.getValue();
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(Uri.encode(String.valueOf(value)));

            if (iterator.hasNext()) {
                builder.append("&");
            }
        }
        return builder.toString();
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail and the thrown object is the
        // original one.
        throw (T) thrown;
    }

    /**
     * Receives the async POST outcome on OkHttp's background thread.
     */
    public interface HttpCallback {
        void onSuccess(String result);

        void onFailure(Throwable e);
    }
}
