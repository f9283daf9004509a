/*
 * Application subclass that, at startup, publishes itself as a static instance, starts error
 * logging, replaces the shared HTTP client with one that has a disk cache and 60-second timeouts,
 * prepares the image loader and image cache, and installs a crash handler. Lifecycle callbacks
 * track the activity that is currently resumed. Network requests go through a queue built lazily
 * on first use: addToRequestQueue tags, numbers and routes each request to the cache or network
 * queue, where the dispatchers started by getRequestQueue pick them up.
 */
package com.norvalia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.C_2;

import crash.CrashHandler;

import dispatch.CacheDispatcher;
import dispatch.NetworkDispatcher;
import dispatch.RequestQueue;

import networking.Network;
import network.NetworkRequest;
import networking.ResponseDelivery;

import httpclient.Cache;
import httpclient.HttpClient;
import httpclient.HttpClientBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import netlib.HttpClients;
import netlib.ImageCache;
import netlib.ImageLoader;

import logging.LogManager;

import logging.ErrorLogger;

public class AppController extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set at the start of onCreate and null before that, so getInstance returns null if called
     * earlier.
     */
    public static AppController instance;
    /**
     * Null until the first getRequestQueue call builds it.
     */
    public RequestQueue requestQueue;
    /**
     * The activity between resume and pause, otherwise null; see the callbacks below.
     */
    public Activity currentActivity;

    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * Registers req with the shared queue and places it on the cache or network queue; the queue
     * is built on first use.
     */
    public final void addToRequestQueue(NetworkRequest req, String tag) {
        // set the default tag if tag is empty
        req.tag = TextUtils.isEmpty(tag) ? "AppController" : tag;
        RequestQueue queue = getRequestQueue();
        req.requestQueue = queue;
        // The add runs under the set's lock because requests can be queued from several threads.
        synchronized (queue.currentRequests) {
            queue.currentRequests.add(req);
        }
        // Each call takes the next number from the shared atomic counter, one above the last, even
        // when threads race.
        req.sequence = queue.sequenceGenerator.incrementAndGet();
        req.addMarker("add-to-queue");
        queue.onRequestQueued();
        // requests that skip the cache go straight to the network queue
        if (!req.shouldCache) {
            queue.networkQueue.add(req);
        } else {
            // Cacheable requests wait in cacheQueue, which the cache dispatcher reads; it was
            // given networkQueue as well.
            queue.cacheQueue.add(req);
        }
    }

    /**
     * Builds the queue and its dispatchers on the first call and returns that same queue on later
     * calls.
     */
    public final RequestQueue getRequestQueue() {

        if (requestQueue == null) {

            Context applicationContext = this.getApplicationContext();

            ResponseDelivery baseDelivery = new ResponseDelivery(new C_2(5));

            applicationContext = applicationContext.getApplicationContext();
            ResponseDelivery responseDelivery = new ResponseDelivery(2, applicationContext);

            RequestQueue networkExecutor = new RequestQueue(new Network(responseDelivery), baseDelivery);

            // stop any dispatchers that are already running before starting new ones
            CacheDispatcher oldCacheDispatcher = networkExecutor.cacheDispatcher;
            if (oldCacheDispatcher != null) {
                oldCacheDispatcher.quit();
            }

            // Every non-null slot has quit set and is interrupted before the slots are refilled
            // below.
            for (int i = 0; i < networkExecutor.networkDispatchers.length; i++) {
                if (networkExecutor.networkDispatchers[i] != null) {
                    networkExecutor.networkDispatchers[i].quit = true;
                    networkExecutor.networkDispatchers[i].interrupt();
                }
            }
            // Started before the network dispatchers; all of them share networkExecutor's network
            // and responseHandler.
            networkExecutor.cacheDispatcher = new CacheDispatcher(networkExecutor.cacheQueue, networkExecutor.networkQueue, networkExecutor.network, networkExecutor.responseHandler);
            networkExecutor.cacheDispatcher.start();

            // One network dispatcher per array slot, all reading the same networkQueue, so the
            // array length sets how many run side by side.
            for (int i = 0; i < networkExecutor.networkDispatchers.length; i++) {
                NetworkDispatcher networkDispatcher = new NetworkDispatcher(networkExecutor.networkQueue, networkExecutor.delivery, networkExecutor.network, networkExecutor.responseHandler);
                networkExecutor.networkDispatchers[i] = networkDispatcher;
                networkDispatcher.start();
            }
            // Stored only after every dispatcher has started, so later calls reuse the running
            // queue.
            requestQueue = networkExecutor;
        }
        return requestQueue;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned first because the next line reads it through getInstance.
        instance = this;

        Looper mLooper = AppController.getInstance().getMainLooper();
        new Handler(mLooper);
        LogManager.start(this, new ErrorLogger());

        Context context = this.getApplicationContext().getApplicationContext();
        HttpClient client = HttpClients.client;
        HttpClient prev = new HttpClient();
        HttpClientBuilder builder = new HttpClientBuilder(prev);

        // Get the default directory for caching within the application's
        // context
        File cacheDir = context.getCacheDir();

        // Create directory named 'cache_an'
        cacheDir = new File(cacheDir, "cache_an");

        // Create a cache with a size of 10MB
        Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);

        builder.cache = cache;
        builder.proxy = null;

        // Set the connection timeout to 60 seconds
        builder.setConnectTimeout(60, TimeUnit.SECONDS);

        // Set the read timeout to 60 seconds
        builder.setReadTimeout(60, TimeUnit.SECONDS);

        // Set the write timeout to 60 seconds
        builder.setWriteTimeout(60, TimeUnit.SECONDS);

        // Every later user of HttpClients.client gets this configured client.
        HttpClients.client = new HttpClient(builder);
        ImageLoader.initialize();
        // Double-checked creation: the outer test skips locking once the cache exists, and the
        // inner one stops a thread that waited on the lock from building a second cache.
        if (ImageCache.instance == null) {
            synchronized (ImageCache.class) {
                if (ImageCache.instance == null) {
                    ImageCache cache2;
                    // A non-positive ImageCache.maxSize makes onCreate fail with
                    // IllegalArgumentException before instance is set.
                    if (ImageCache.maxSize <= 0) {
                        throw new IllegalArgumentException("maxSize <= 0");
                    }
                    float p = 0.75f;
                    boolean accessOrder = true;
                    new LinkedHashMap(0, p, accessOrder);
                    cache2 = new ImageCache();
                    new HashMap();
                    new HashMap();
                    Looper mainLooper1 = Looper.getMainLooper();
                    new Handler(mainLooper1);
                    new BitmapFactory.Options();

                    ImageCache.instance = cache2;
                }
            }
        }
        // From here on, every activity's lifecycle events reach the callbacks below.
        registerActivityLifecycleCallbacks(this);
        // Set last; it replaces the default uncaught-exception handler for all threads, so crashes
        // before this line are not routed to it.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Do nothing
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Do nothing
    }

    /**
     * When activity A opens B, A pauses (field becomes null) before B resumes (field becomes B),
     * so afterwards the field points at B.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity; // assign current activity on resume
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        currentActivity = null; // clear the current activity on pause
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Do nothing
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Do nothing
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Do nothing
    }
}
