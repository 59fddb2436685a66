package unnamed;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client {@link HttpUtil} sends its requests with.
 */
public final class HttpClientProvider {
    private static final HttpClientProvider instance = new HttpClientProvider();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpClientProvider getInstance() {
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
