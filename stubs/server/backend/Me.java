package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the me tab (NewMeFragment through app.wallet.WalletRepository): the profile, the
 * order counts per status, the latest delivery message of each order and the wallets. State:
 * "profiles", "favorites", "history", "orders", "express" and "wallets" (stubs/seed/me.json),
 * each row keyed by "user_id" (express rows by "order_id"), and the shop's "shop_orders" and
 * "shop_favorites".
 */
public class Me {

    public static void register(Backend backend) {
        // user/user/getUserInfo: the user with its profile; the counters count its favourites
        // (products, followed shops) and its browsing history.
        backend.routes.put("user/user/getUserInfo", call -> {
            JsonObject user = call.user();
            int id = user.get("id").getAsInt();
            JsonObject out = new JsonObject();
            out.addProperty("username", user.get("username").getAsString());
            out.addProperty("nickname", user.get("nickname").getAsString());
            JsonObject profile = first(backend.list("profiles"), id);
            if (profile != null) {
                for (String key : profile.keySet()) {
                    if (!key.equals("user_id")) {
                        out.add(key.equals("is_sign") ? "isSign" : key, profile.get(key));
                    }
                }
            }
            // The product screen's favourites count too (fav_type "0" product, "1" shop).
            out.addProperty("fav_product_num", String.valueOf(count(backend.list("favorites"), id, "kind", "product")
                    + count(backend.list("shop_favorites"), id, "fav_type", "0")));
            out.addProperty("fav_supply_num", String.valueOf(count(backend.list("favorites"), id, "kind", "supply")
                    + count(backend.list("shop_favorites"), id, "fav_type", "1")));
            out.addProperty("history_num", String.valueOf(count(backend.list("history"), id, null, null)));
            return out;
        });

        // buyer/order/GetStatusCount: for each status of the comma-separated "status", how many of
        // the user's orders have it; the unpaid orders that confirm-order submits count as status 0.
        backend.routes.put("buyer/order/GetStatusCount", call -> {
            int id = call.user().get("id").getAsInt();
            if (call.param("status").trim().isEmpty()) {
                throw new Backend.Refusal("缺少订单状态");
            }
            JsonArray out = new JsonArray();
            for (String status : call.param("status").split(",")) {
                int n;
                try {
                    int code = Integer.parseInt(status.trim());
                    n = count(backend.list("orders"), id, "status", String.valueOf(code))
                            + (code == 0 ? count(backend.list("shop_orders"), id, "status", "unpaid") : 0);
                } catch (NumberFormatException e) {
                    throw new Backend.Refusal("订单状态有误: " + status);
                }
                out.add(n);
            }
            return out;
        });

        // buyer/order/ExpressCur: the latest delivery message of each of the user's orders that
        // has one, newest first.
        backend.routes.put("buyer/order/ExpressCur", call -> {
            int id = call.user().get("id").getAsInt();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement o : rows(backend.list("orders"), id)) {
                JsonObject order = o.getAsJsonObject();
                JsonObject latest = null;
                for (JsonElement e : backend.list("express")) {
                    JsonObject msg = e.getAsJsonObject();
                    if (msg.get("order_id").getAsInt() == order.get("id").getAsInt()
                            && (latest == null || msg.get("time").getAsLong() > latest.get("time").getAsLong())) {
                        latest = msg;
                    }
                }
                if (latest != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("order_id", order.get("id").getAsString());
                    row.addProperty("order_no", order.get("order_no").getAsString());
                    row.addProperty("logistics_info", latest.get("info").getAsString());
                    row.addProperty("logistics_time", latest.get("time").getAsString());
                    row.addProperty("product_image", order.get("product_image").getAsString());
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("logistics_time").getAsLong(), a.get("logistics_time").getAsLong()));
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return out;
        });

        // user/money/Wallet: the user's wallets with their balances (the transfers change them).
        backend.routes.put("user/money/Wallet", call -> {
            JsonArray wallets = new JsonArray();
            for (JsonElement w : rows(backend.list("wallets"), call.user().get("id").getAsInt())) {
                JsonObject wallet = w.getAsJsonObject().deepCopy();
                wallet.remove("user_id");
                wallets.add(wallet);
            }
            JsonObject out = new JsonObject();
            out.add("wallets", wallets);
            return out;
        });
    }

    /** The rows of the user. */
    static JsonArray rows(JsonArray all, int userId) {
        JsonArray out = new JsonArray();
        if (all != null) {
            for (JsonElement e : all) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == userId) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    static JsonObject first(JsonArray all, int userId) {
        JsonArray rows = rows(all, userId);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    /** How many rows of the user have key = value (all of them when key is null). */
    static int count(JsonArray all, int userId, String key, String value) {
        int n = 0;
        for (JsonElement e : rows(all, userId)) {
            if (key == null || value.equals(e.getAsJsonObject().get(key).getAsString())) {
                n++;
            }
        }
        return n;
    }
}
