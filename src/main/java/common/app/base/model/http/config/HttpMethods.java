/*
 * Holds the backend's base URL in static state and one lazily built instance that owns the shared
 * OkHttp client and Gson. HttpDataRepositoryBase joins getBaseUrl with a path and sends the call
 * through getClient. The helpers build parameter maps, key-sorted through TreeMap.
 */
package common.app.base.model.http.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.app.base.model.http.bean.Request;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The backend's base URL, as the API setting holds it, and the shared HTTP client and Gson.
 */
public class HttpMethods {

    /** The backend's site, without a trailing '/'; set from the API setting. */
    public static String BASE_SITE = "";

    public static HttpMethods instance;

    /**
     * One client for all requests: connecting may take 15 seconds, and reading the answer 30.
     */
    public OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    public Gson gson = new Gson();

    public static synchronized HttpMethods getInstance() {
        if (instance == null) {
            instance = new HttpMethods();
        }
        return instance;
    }

    public static void setBaseUrl(String url) {
        // Strips every trailing slash, so "host/api//" is stored as "host/api". getBaseUrl then
        // adds exactly one, and paths should not start with "/". Null is stored as the empty
        // string.
        BASE_SITE = url == null ? "" : url.replaceAll("/+$", "");
    }

    /** The base URL that request paths are appended to. */
    public static String getBaseUrl() {
        return BASE_SITE + "/";
    }

    public static String getNowSettingLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public Gson getGson() {
        return gson;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Pairs key[i] with val[i] in a TreeMap, so keys come out sorted, and a repeated key keeps its
     * last value. val must be at least as long as key, or indexing throws.
     */
    public Request getRequest(String[] key, String[] val) {
        Map<String, String> params = new TreeMap<>();
        for (int i = 0; i < key.length; i++) {
            params.put(key[i], val[i]);
        }
        return new Request(params);
    }

    /** The bean's fields as request parameters. */
    public Map<String, Object> convertToMap(Object bean) {
        // Round-trips the bean through JSON. Gson leaves out null fields, and numbers come back as
        // Double in an Object-valued map, so 3 becomes 3.0.
        return gson.fromJson(gson.toJson(bean), new TypeToken<TreeMap<String, Object>>() {
        }.getType());
    }
}
