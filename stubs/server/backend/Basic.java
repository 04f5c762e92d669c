package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of the backend replacement shared by several screens: the navigation lists.
 */
public class Basic {

    public static void register(Backend backend) {
        // Common.NAV_LIST: the entries of one "type", at most "limit" of them.
        backend.routes.put("basic/nav/Lists", call -> {
            JsonArray out = new JsonArray();
            int limit = call.intParam("limit", Integer.MAX_VALUE);
            for (JsonElement e : backend.list("nav")) {
                JsonObject nav = e.getAsJsonObject();
                if (out.size() < limit && nav.get("type").getAsString().equals(call.param("type"))) {
                    out.add(nav);
                }
            }
            return out;
        });
    }
}
