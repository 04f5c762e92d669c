/*
 * Builds request parameters, sends them through the inherited toRequestApi and passes each
 * successful answer to every registered BusinessResponse in the order they were added. Listeners
 * are never removed, and the request code is the only thing that tells a listener which call an
 * answer belongs to. Failures reach no listener, since only onSuccess is overridden.
 */
package common.app.model.net.okhttps;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Posts to the backend and hands each successful answer's data, as JSON text, to the listeners
 * with the request code it was sent with.
 */
public class OkHttps extends HttpDataRepositoryBase {

    public Context context;
    public List<BusinessResponse> listeners = new ArrayList<>();

    public OkHttps(Context context) {
        this.context = context;
    }

    public void addResponseListener(BusinessResponse listener) {
        listeners.add(listener);
    }

    /**
     * Pairs keys[i] with values[i] in a TreeMap, so the result is sorted by key: keys {"b","a"}
     * with values {"2","1"} give {a=1, b=2}. A repeated key keeps its last value, and a values
     * array shorter than keys throws.
     */
    public Map<String, String> getCanshuPaixu(String[] keys, String[] values) {
        Map<String, String> params = new TreeMap<>();
        for (int i = 0; i < keys.length; i++) {
            params.put(keys[i], values[i]);
        }
        return params;
    }

    public void httppost(String url, Map<String, String> params, boolean showDialog, final int requestCode) {
        toRequestApi(url, params, new ApiNetResponse<JsonElement>(null) {
            @Override
            public void onSuccess(JsonElement data) {
                for (BusinessResponse listener : listeners) {
                    // String.valueOf turns the data back into JSON text; a null data becomes the
                    // text "null".
                    listener.OnMessageResponse(requestCode, String.valueOf(data));
                }
            }
        });
    }

    public Gson getGson() {
        return HttpMethods.getInstance().getGson();
    }
}
