package app.api;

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

    /**
     * Set this before the screens are created to point the app at another server, for example a
     * MockWebServer in a test. null means the system property or the default.
     */
    public static volatile String baseUrl = null;

    public final ApiClient apiClient;

    public ApiClientHolder() {
        String url = baseUrl;
        if (url == null || url.isEmpty()) {
            url = System.getProperty("earticle.baseUrl", DEFAULT_BASE_URL);
        }
        this.apiClient = new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiClient.class);
    }
}
