/*
 * Posts form parameters to the backend with OkHttp and parses the JSON envelope's status, info and
 * data. It then calls onSuccess, onFaile or onError of an ApiNetResponse, always through
 * mainHandler, so callbacks run on the main thread. The type that data is parsed into comes from
 * the callback's own generic declaration, through dataType. Base URL, client and Gson all come
 * from the HttpMethods singleton.
 */
package common.app.base.model.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;

import app.core.AccountManager;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * Sends a request to the backend and hands its envelope {status, info, data} to the callback on the
 * main thread.
 */
public class HttpDataRepositoryBase {

    /**
     * This one handler is shared by all instances and by the static deliverError, so every result
     * reaches the callback on the main looper in the order it was posted.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpDataRepositoryBase() {
    }

    /**
     * POSTs the params to the base URL + path. status 1 → onSuccess(data), otherwise
     * onFaile(info, data, null); a transport or parse error → onError.
     */
    public <T> void toRequestApi(String path, Map params, final ApiNetResponse<T> callback) {
        // Read once, before the asynchronous call, from the callback's class. See dataType for
        // when this falls back to Object.
        final Type type = dataType(callback);
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Object entry : params.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // Entries with a null key or value are dropped rather than sent as the string
                // "null". Other keys and values are turned into text with String.valueOf.
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        }
        // When a signed-in account has an access token, it goes into every request as the form
        // field "device".
        Account account = AccountManager.getInstance().getAccount();
        if (account != null && account.getAccessToken() != null) {
            form.add("device", account.getAccessToken());
        }
        // The default locale's language code goes into every request as "lang", whatever the
        // caller passed.
        form.add("lang", HttpMethods.getNowSettingLanguage());
        okhttp3.Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a string that is not a valid
            // URL, for example when BASE_SITE is still empty and the URL starts with "/". That
            // case ends in onError instead of a crash.
            request = new okhttp3.Request.Builder().url(HttpMethods.getBaseUrl() + path).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            deliverError(callback, e);
            return;
        }
        // enqueue runs the call on OkHttp's worker threads, so both methods below run off the main
        // thread and must post their results.
        HttpMethods.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Timeouts, connection failures and cancellations all arrive here and reach the
                // callback as onError.
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
                    JsonElement data = envelope.get("data");
                    Gson gson = HttpMethods.getInstance().getGson();
                    // A missing or JSON-null data field gives null without asking Gson. Otherwise
                    // data is parsed into the callback's type, so a mismatch throws and ends in
                    // onError.
                    final T value = data == null || data.isJsonNull() ? null : gson.<T>fromJson(data, type);
                    // A missing status makes get return null, and the NullPointerException falls
                    // to the catch below, so the callback gets onError, not onFaile.
                    final int status = envelope.get("status").getAsInt();
                    // A missing or null info becomes the empty string, so onFaile never receives
                    // null for info.
                    final String info = envelope.has("info") && !envelope.get("info").isJsonNull()
                            ? envelope.get("info").getAsString() : "";
                    // All parsing is finished before posting, so only the callback itself runs on
                    // the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (status == 1) {
                                callback.onSuccess(value);
                            } else {
                                callback.onFaile(info, value, null);
                            }
                        }
                    });
                } catch (Exception e) {
                    deliverError(callback, e);
                } finally {
                    // Closing in finally releases the connection even when reading or parsing
                    // threw.
                    response.close();
                }
            }
        });
    }

    public static void deliverError(final ApiNetResponse<?> callback, final Throwable error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    /** The type argument that the callback's class gives ApiNetResponse. */
    public static Type dataType(ApiNetResponse<?> callback) {
        // Works when the callback is an instance of a class that directly extends a parameterized
        // type, as with new ApiNetResponse<Foo>(owner) {}. That superclass is ApiNetResponse<Foo>,
        // so Foo is returned.
        Type superType = callback.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        // When the direct superclass is not parameterized, Gson parses data into its generic forms
        // (maps, lists, strings, doubles).
        return Object.class;
    }
}
