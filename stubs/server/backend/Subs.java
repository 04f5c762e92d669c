/*
 * Turns each seeded row's days_ago into a Unix-seconds timestamp once, at registration, so view()
 * can count days left against the real clock. Subscribing passes its checks in order: pay
 * password, number, minimum, step multiple, the pool's remainder, then the balance. Only after all
 * of them does it debit the wallet and append a row whose id is one above the largest present.
 * Renewal marks a running row so that view() counts two cycles. wallet() adds a zero-balance row
 * the first time a user is looked up, so balance() and setBalance() always act on the same row.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Endpoints of the backend replacement for subscriptions (the pool, the user's subscriptions,
 * renewal, joining) and the adoption and raising orders. Seed: stubs/seed/subs.json. Seeded rows
 * give "days_ago"; their w_time / create_time is set from it when the replacement starts.
 */
public class Subs {

    public static final int PER_PAGE = 10;
    public static final long DAY = 86400;

    public static void register(Backend backend) {
        long now = System.currentTimeMillis() / 1000;
        for (String name : new String[]{"subscribes", "renyang_orders", "siyang_orders"}) {
            for (JsonElement e : backend.list(name)) {
                JsonObject row = e.getAsJsonObject();
                if (row.has("days_ago")) {
                    long t = now - row.remove("days_ago").getAsLong() * DAY;
                    row.addProperty(name.equals("subscribes") ? "w_time" : "create_time", t);
                }
            }
        }

        // API_GET_SHENGOU_CONFIG: the pool's totals and rules, with the user's balance and total.
        backend.routes.put("whmy/subscribe/GetPrePayConf", call -> {
            JsonObject user = call.user();
            JsonObject conf = conf(backend);
            BigDecimal total = new BigDecimal(conf.get("subscribe_total").getAsString());
            BigDecimal subscribed = BigDecimal.ZERO;
            BigDecimal mine = BigDecimal.ZERO;
            for (JsonElement e : backend.list("subscribes")) {
                JsonObject row = e.getAsJsonObject();
                subscribed = subscribed.add(row.get("number").getAsBigDecimal());
                if (row.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                    mine = mine.add(row.get("number").getAsBigDecimal());
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("subscribed", subscribed.toPlainString());
            out.addProperty("subscribe_total", total.toPlainString());
            out.addProperty("surplus", total.subtract(subscribed).max(BigDecimal.ZERO).toPlainString());
            out.addProperty("ren", balance(backend, user).toPlainString());
            out.addProperty("ljnum", mine.toPlainString());
            for (String key : new String[]{"desc", "rate", "cycle", "minnum", "intnum", "min_int_desc"}) {
                out.add(key, conf.get(key));
            }
            return out;
        });

        // API_GET_SHENGOU_LIST: the user's subscriptions, newest first.
        backend.routes.put("whmy/subscribe/Lists", call -> {
            JsonObject user = call.user();
            JsonArray rows = new JsonArray();
            JsonArray all = backend.list("subscribes");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject row = all.get(i).getAsJsonObject();
                if (row.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                    rows.add(view(row));
                }
            }
            return Backend.page(rows, call.intParam("page", 1), PER_PAGE);
        });

        // API_SHENGOU_XUQI: renews one running subscription of the user for another cycle.
        backend.routes.put("whmy/subscribe/Renewal", call -> {
            JsonObject user = call.user();
            JsonObject row = null;
            for (JsonElement e : backend.list("subscribes")) {
                JsonObject r = e.getAsJsonObject();
                if (String.valueOf(r.get("id").getAsInt()).equals(call.param("id"))
                        && r.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                    row = r;
                }
            }
            if (row == null) {
                throw new Backend.Refusal("申购记录不存在");
            }
            if (row.get("renewal").getAsInt() == 1) {
                throw new Backend.Refusal("该申购已续期");
            }
            if (view(row).get("status").getAsInt() != 0) {
                throw new Backend.Refusal("该申购已结束");
            }
            row.addProperty("renewal", 1);
            return row.get("id");
        });

        // API_SHENGOU_CREATE: checks the pay password and the amount, then subscribes.
        backend.routes.put("whmy/subscribe/Create", call -> {
            JsonObject user = call.user();
            Backend.checkPayPassword(user, call.param("pay_pwd_set"));
            JsonObject conf = conf(backend);
            BigDecimal number;
            try {
                number = new BigDecimal(call.param("number").trim());
            } catch (NumberFormatException e) {
                throw new Backend.Refusal("请输入正确的申购数量");
            }
            BigDecimal min = new BigDecimal(conf.get("minnum").getAsString());
            BigDecimal step = new BigDecimal(conf.get("intnum").getAsString());
            if (number.compareTo(min) < 0) {
                throw new Backend.Refusal("申购数量不能少于" + min.toPlainString());
            }
            if (step.signum() > 0 && number.remainder(step).signum() != 0) {
                throw new Backend.Refusal("申购数量须为" + step.toPlainString() + "的整数倍");
            }
            BigDecimal subscribed = BigDecimal.ZERO;
            for (JsonElement e : backend.list("subscribes")) {
                subscribed = subscribed.add(e.getAsJsonObject().get("number").getAsBigDecimal());
            }
            if (number.compareTo(new BigDecimal(conf.get("subscribe_total").getAsString()).subtract(subscribed)) > 0) {
                throw new Backend.Refusal("剩余申购额度不足");
            }
            BigDecimal balance = balance(backend, user);
            if (number.compareTo(balance) > 0) {
                throw new Backend.Refusal("认购余额不足");
            }
            setBalance(backend, user, balance.subtract(number));
            int id = 1;
            for (JsonElement e : backend.list("subscribes")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("user_id", user.get("id").getAsInt());
            row.addProperty("number", number.toPlainString());
            row.addProperty("rate", conf.get("rate").getAsString());
            row.addProperty("cycle", conf.get("cycle").getAsInt());
            row.addProperty("renewal", 0);
            row.addProperty("w_time", System.currentTimeMillis() / 1000);
            backend.list("subscribes").add(row);
            return id;
        });

        // API_GET_RENYANG_ORDER_LIST: the user's adoption orders, in progress (out=0) or out (1).
        backend.routes.put("whmy/order/Lists", call -> {
            JsonObject user = call.user();
            int out = call.intParam("out", 0);
            JsonArray rows = new JsonArray();
            for (JsonElement e : backend.list("renyang_orders")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("user_id").getAsInt() == user.get("id").getAsInt() && row.get("js_out").getAsInt() == out) {
                    rows.add(row);
                }
            }
            return Backend.page(rows, call.intParam("page", 1), PER_PAGE);
        });

        // API_GET_SIYANG_ORDER_LIST: the user's raising orders.
        backend.routes.put("whmy/order/ChildLists", call -> {
            JsonObject user = call.user();
            JsonArray rows = new JsonArray();
            for (JsonElement e : backend.list("siyang_orders")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                    rows.add(row);
                }
            }
            return Backend.page(rows, call.intParam("page", 1), PER_PAGE);
        });
    }

    public static JsonObject conf(Backend backend) {
        return backend.state.getAsJsonObject("subscribe_conf");
    }

    /** A subscription as the list shows it: days left of its cycles (two once renewed) and status. */
    public static JsonObject view(JsonObject row) {
        JsonObject out = row.deepCopy();
        long cycles = row.get("renewal").getAsInt() == 1 ? 2 : 1;
        long end = row.get("w_time").getAsLong() + cycles * row.get("cycle").getAsLong() * DAY;
        long left = Math.max(0, (end - System.currentTimeMillis() / 1000 + DAY - 1) / DAY);
        out.addProperty("day", String.valueOf(left));
        out.addProperty("status", left > 0 ? 0 : 1);
        return out;
    }

    public static JsonObject wallet(Backend backend, JsonObject user) {
        for (JsonElement e : backend.list("subscribe_balance")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == user.get("id").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        JsonObject wallet = new JsonObject();
        wallet.addProperty("user_id", user.get("id").getAsInt());
        wallet.addProperty("balance", "0");
        backend.list("subscribe_balance").add(wallet);
        return wallet;
    }

    public static BigDecimal balance(Backend backend, JsonObject user) {
        return new BigDecimal(wallet(backend, user).get("balance").getAsString());
    }

    public static void setBalance(Backend backend, JsonObject user, BigDecimal balance) {
        wallet(backend, user).addProperty("balance", balance.toPlainString());
    }
}
