package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Endpoints of the backend replacement for the Home tab and the screens it opens: adverts by slot,
 * notices, recommended products, the red packet and the camera list. Seeded from stubs/seed/home.json.
 */
public class Home {

    public static final int PER_PAGE = 10;

    public static void register(Backend backend) {
        // The home menu entries join the shared navigation list that basic/nav/Lists serves.
        backend.list("nav").addAll(backend.list("home_nav"));
        // So do the home adverts join the adverts other parts seed.
        if (!backend.state.has("adverts")) {
            backend.state.add("adverts", new JsonArray());
        }
        backend.list("adverts").addAll(backend.list("home_adverts"));

        // MYApi.API_GET_BANNER: for each slot named in flag_str, its adverts.
        backend.routes.put("basic/atvert/Lists", call -> {
            JsonObject out = new JsonObject();
            for (String flag : call.param("flag_str").split(",")) {
                if (flag.trim().isEmpty()) {
                    continue;
                }
                JsonArray slot = new JsonArray();
                for (JsonElement e : backend.list("adverts")) {
                    if (flag.trim().equals(e.getAsJsonObject().get("flag").getAsString())) {
                        slot.add(absolute(backend, e.getAsJsonObject(), "link_objid"));
                    }
                }
                out.add(flag.trim(), slot);
            }
            return out;
        });

        // MYApi.API_NOTICE: the notices, newest first, one page (page 1 when none is sent).
        backend.routes.put("basic/notice/Lists", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : backend.list("notices")) {
                rows.add(e);
            }
            JsonArray sorted = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                sorted.add(rows.get(i));
            }
            return Backend.page(sorted, call.intParam("page", 1), PER_PAGE);
        });

        // MYApi.API_PRODUCT_LIST: the catalogue's recommended products (recommend=1) or all, one page.
        backend.routes.put("basic/product/Listss", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : backend.list("shop_products")) {
                JsonElement recommend = e.getAsJsonObject().get("recommend");
                if (!"1".equals(call.param("recommend")) || (recommend != null && recommend.getAsInt() == 1)) {
                    rows.add(e);
                }
            }
            return Backend.page(rows, call.intParam("page", 1), PER_PAGE);
        });

        // MYApi.API_GET_HONGBAO_CONFIG: the user's claimable amount and running total.
        backend.routes.put("whmy/red/GetConf", call -> redPacket(backend, call.user()));

        // MYApi.API_GET_HONGBAO: moves the claimable amount into the running total.
        backend.routes.put("whmy/red/Receive", call -> {
            JsonObject packet = redPacket(backend, call.user());
            BigDecimal number = new BigDecimal(packet.get("number").getAsString());
            if (number.signum() <= 0) {
                throw new Backend.Refusal("暂无可领取的红包");
            }
            BigDecimal total = new BigDecimal(packet.get("lj_number").getAsString()).add(number);
            packet.addProperty("number", money(BigDecimal.ZERO));
            packet.addProperty("lj_number", money(total));
            JsonObject out = new JsonObject();
            out.addProperty("number", money(number));
            out.addProperty("lj_number", money(total));
            return out;
        });

        // MYApi.API_GET_JIANKONG_LIST: one page of cameras as a plain list.
        backend.routes.put("whmy/hik/Lists", call -> {
            call.user();
            JsonArray rows = new JsonArray();
            for (JsonElement e : backend.list("cameras")) {
                rows.add(absolute(backend, e.getAsJsonObject(), "h5_url"));
            }
            return Backend.page(rows, call.intParam("page", 1), PER_PAGE).get("data");
        });
    }

    /** The user's red packet record; a user without one gets an empty one. */
    static JsonObject redPacket(Backend backend, JsonObject user) {
        int id = user.get("id").getAsInt();
        for (JsonElement e : backend.list("red_packets")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        JsonObject packet = new JsonObject();
        packet.addProperty("user_id", id);
        packet.addProperty("number", money(BigDecimal.ZERO));
        packet.addProperty("lj_number", money(BigDecimal.ZERO));
        backend.list("red_packets").add(packet);
        return packet;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A copy of row whose site-relative link (starting with '/') is made absolute on this server. */
    static JsonObject absolute(Backend backend, JsonObject row, String field) {
        JsonObject copy = row.deepCopy();
        String link = copy.get(field).getAsString();
        if (link.startsWith("/")) {
            copy.addProperty(field, backend.url() + link.substring(1));
        }
        return copy;
    }
}
