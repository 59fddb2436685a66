package com.obraren.callshow.util;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.obraren.callshow.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import result.ResultCallback;

/**
 * Requests to the content server: a form POST of the parameters (plus the app's versionCode) to
 * baseUrl + path, the JSON answer parsed into the given type.
 */
public class RequestUtil {

    /**
     * The content server: the stand-in on this machine (README, "Content server"). Tests point it
     * at the port of the stand-in they start.
     */
    public static String baseUrl = "http://127.0.0.1:18080";

    private static final OkHttpClient client = new OkHttpClient();

    /** Sends the request in the background and hands the result to callback on the main thread. */
    public static <T> void request(String path, Class<T> type, Consumer<Map<String, Object>> params,
                                   Consumer<ResultCallback<T>> callback) {
        Map<String, Object> map = new LinkedHashMap<>();
        params.accept(map);
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(newRequest(path, map)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.accept(new ResultCallback<>(null)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result = parse(response, type);
                main.post(() -> callback.accept(new ResultCallback<>(result)));
            }
        });
    }

    /** Sends the request on this thread; null when it fails or the answer does not parse. */
    public static <T> T execute(String path, Class<T> type, Map<String, Object> params) {
        try {
            return parse(client.newCall(newRequest(path, params)).execute(), type);
        } catch (IOException e) {
            return null;
        }
    }

    /** Downloads url into file on this thread; false when it fails. */
    public static boolean download(String url, File file) {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) return false;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }

    /** This device's IPv4 address on its network, "" when it has none. */
    public static String getCip() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return "";
    }

    private static Request newRequest(String path, Map<String, Object> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        form.add("versionCode", String.valueOf(versionCode()));
        return new Request.Builder().url(baseUrl + path).post(form.build()).build();
    }

    private static int versionCode() {
        try {
            App app = App.getInstance();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static <T> T parse(Response response, Class<T> type) {
        try (Response r = response) {
            ResponseBody body = r.body();
            return body == null ? null : JSON.parseObject(body.string(), type);
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
