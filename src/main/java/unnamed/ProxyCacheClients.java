/*
 * Shares one HttpProxyCache per url among concurrent socket clients. processRequest creates the
 * cache on demand, counts the client in, serves the request and counts the client out; the last
 * client out shuts the cache down. Cache progress goes to MainThreadPublisher, which reposts it on
 * the main looper and passes it to every registered CacheListener. The listener list is
 * copy-on-write, so it can change while being iterated. The synchronized methods keep creation,
 * release and shutdown from running at the same time.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.danikula.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Proxy for {@link SourceInfo} with ability cache it.
 *
 * 代理SourceInfo并具有缓存能力
 */
public final class ProxyCacheClients {

    public final String url;
    public final SourceConfig config;
    public final CacheListener publisher;
    /**
     * Number of requests currently inside processRequest. It is incremented after the cache exists
     * and decremented in finally.
     */
    public final AtomicInteger clientCount = new AtomicInteger(0);
    public final List<CacheListener> listeners = new CopyOnWriteArrayList<>();

    public volatile HttpProxyCache proxyCache;

    public ProxyCacheClients(String url, SourceConfig sourceConfig) {
        this.url = ProxyUtils.checkNotNull(url);
        this.config = ProxyUtils.checkNotNull(sourceConfig);
        this.publisher = new MainThreadPublisher(url, listeners);
    }

    /**
     * 处理请求
     */
    public void processRequest(HttpRequest request, Socket socket) throws ProxyCacheException, IOException {
        // The cache is ensured before the count rises, so a failure to create it throws without
        // touching clientCount.
        getOrCreateProxyCache();
        try {
            clientCount.incrementAndGet();
            proxyCache.processRequest(request, socket);
        } finally {
            // finally makes sure the count is decremented even when serving fails, so a failed
            // client cannot keep the cache alive.
            releaseClient();
        }
    }

    /**
     * 注册监听器
     */
    public void registerListener(CacheListener cacheListener) {
        listeners.add(cacheListener);
    }

    /**
     * 取消注册监听器
     */
    public void unregisterListener(CacheListener cacheListener) {
        listeners.remove(cacheListener);
    }

    /**
     * 关闭并释放缓存
     */
    public synchronized void shutdown() {
        listeners.clear();
        if (proxyCache != null) {
            proxyCache.setCacheListener((CacheListener) null);
            proxyCache.shutdown();
            proxyCache = null;
        }
        // Resetting to 0 while requests are still running lets their later releases push the count
        // below zero; releaseClient's <= 0 check still treats that as no clients.
        clientCount.set(0);
    }

    /**
     * 释放客户端，客户端数为0时关闭缓存
     */
    private synchronized void releaseClient() {
        int clients = clientCount.decrementAndGet();
        // Example: with two clients in, the first release gives 1 and keeps the cache, and the
        // second gives 0 and shuts it down. The next request then builds a fresh cache.
        if (clients <= 0 && proxyCache != null) {
            proxyCache.shutdown();
            proxyCache = null;
        }
    }

    /**
     * 获取或者创建缓存---线程安全的获取或是创建缓存
     */
    public synchronized HttpProxyCache getOrCreateProxyCache() throws ProxyCacheException {
        // Reuses the existing cache or builds one. Because the method is synchronized, two callers
        // cannot each create a cache for the same url.
        HttpProxyCache result = proxyCache == null ? createProxyCache() : proxyCache;
        proxyCache = result;
        return result;
    }

    /**
     * 创建缓存
     */
    private HttpProxyCache createProxyCache() throws ProxyCacheException {
        // Takes the info storage, header provider, per-url cache file and cache policy from
        // config, and wires them into a new cache whose progress is sent to publisher.
        SourceInfo sourceInfo = new SourceInfo(url, config.infoStorage, config.headerProvider);
        HttpSource source = new HttpSource(config.getCacheFile(url), config.cachePolicy);
        HttpProxyCache proxyCache = new HttpProxyCache(sourceInfo, source);
        proxyCache.setCacheListener(publisher);
        return proxyCache;
    }

    /**
     * 获取客户端数量
     */
    public int getClientsCount() {
        return clientCount.get();
    }

    public static final class MainThreadPublisher extends Handler implements CacheListener {

        public final String url;
        public final List<CacheListener> listeners;

        public MainThreadPublisher(String url, List<CacheListener> listeners) {
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void onCacheAvailable(File file, String url, int percentsAvailable) {
            // Only the percentage and the file travel in the message; listeners receive the
            // publisher's own url field, not this argument.
            Message message = obtainMessage();
            message.arg1 = percentsAvailable;
            message.obj = file;
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread and iterates the same list the outer class changes, which
            // copy-on-write iteration allows.
            for (CacheListener cacheListener : listeners) {
                cacheListener.onCacheAvailable((File) msg.obj, url, msg.arg1);
            }
        }
    }
}
