package app.api;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiClient. The server address is set in one place, here: baseUrl if a run or test has
 * set it, else the system property "earticle.baseUrl", else DEFAULT_BASE_URL (the stub server in
 * stubs/server on this machine). Each holder reads the setting when it is created.
 */
public final class ApiClientHolder {

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

    public static final String BASE_URL_PROPERTY = "earticle.baseUrl";

    /**
     * Set this before the screens are created to point the app at another server, for example a
     * MockWebServer in a test. null means the system property or the default.
     */
    public static volatile String baseUrl = null;

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private static final ConcurrentMap<String, ApiClient> CLIENTS = new ConcurrentHashMap<>();

    public final ApiClient apiClient;

    public ApiClientHolder() {
        this(currentBaseUrl());
    }

    public ApiClientHolder(String baseUrl) {
        this.apiClient = create(baseUrl);
    }

    /** The base URL the next holder will use, always ending in "/". */
    public static String currentBaseUrl() {
        String url = baseUrl;
        if (url == null || url.isEmpty()) {
            url = System.getProperty(BASE_URL_PROPERTY);
        }
        if (url == null || url.isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** One client per base URL, shared by the holders that use it. */
    public static ApiClient create(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        ApiClient client = CLIENTS.get(url);
        if (client == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(HTTP_CLIENT)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            client = retrofit.create(ApiClient.class);
            ApiClient previous = CLIENTS.putIfAbsent(url, client);
            if (previous != null) {
                client = previous;
            }
        }
        return client;
    }
}
