package com.a2l.earticle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.ApiClientHolder;

import com.squareup.picasso.PicassoProvider;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

/**
 * Test support: a MockWebServer that the app's ApiClientHolder points at, answering each path with
 * the JSON given to {@link #serve}, and RxJava's io and main-thread schedulers made synchronous so
 * a request finishes inside the call that starts it.
 */
public class ServerRule extends ExternalResource {
    public final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> replies = new TreeMap<>();

    /** Answers requests whose path (without the query) is path with this JSON and HTTP code. */
    public ServerRule serve(String path, int code, String json) {
        replies.put(path, new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(json));
        return this;
    }

    public ServerRule serve(String path, String json) {
        return serve(path, 200, json);
    }

    /** The next request the app made, or null when it made none. */
    public RecordedRequest next() throws InterruptedException {
        return server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().split("\\?")[0];
                MockResponse reply = replies.get(path);
                return reply != null ? reply : new MockResponse().setResponseCode(404).setBody("{\"message\":\"no such path\"}");
            }
        });
        server.start();
        // Android creates the manifest's content providers when the app starts; Robolectric doesn't.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ApiClientHolder.baseUrl = server.url("/").toString();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        ApiClientHolder.baseUrl = null;
        try {
            server.shutdown();
        } catch (java.io.IOException ignored) {
        }
    }
}
