package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Endpoints of the mall tab: the product list and search (paged, filtered by keyword, shop,
 * category and "new"), the product counts and the categories. Products are the shop's
 * (shop_products, more in stubs/seed/mall.json); the mall's menu entries, liked adverts and
 * categories are seeded there too.
 */
public class Mall {

    public static final int PER_PAGE = 10;

    public static void register(Backend backend) {
        // MallHomeViewModel.PRODUCT_LIST: keyword (in the name, any case), supply_id, category_id,
        // recommend "4" (new products only); one page.
        backend.routes.put("basic/product/Lists", call -> {
            String keyword = call.param("keyword").trim().toLowerCase(Locale.ROOT);
            JsonArray rows = new JsonArray();
            for (JsonElement e : backend.list("shop_products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("product_name").getAsString().toLowerCase(Locale.ROOT).contains(keyword)
                        && (call.param("supply_id").isEmpty() || p.get("supply_id").getAsString().equals(call.param("supply_id")))
                        && (call.param("category_id").isEmpty() || p.get("category_id").getAsString().equals(call.param("category_id")))
                        && (!"4".equals(call.param("recommend")) || p.get("is_new").getAsInt() == 1)) {
                    rows.add(Shop.entity(p));
                }
            }
            return Backend.page(rows, call.intParam("page", 1), PER_PAGE);
        });

        // MallHomeViewModel.PRODUCT_COUNT: how many products, and how many of them are new.
        backend.routes.put("basic/product/Count", call -> {
            int all = 0;
            int news = 0;
            for (JsonElement e : backend.list("shop_products")) {
                all++;
                news += e.getAsJsonObject().get("is_new").getAsInt();
            }
            JsonObject count = new JsonObject();
            count.addProperty("product_total", all);
            count.addProperty("product_new_total", news);
            JsonObject out = new JsonObject();
            out.add("product_count", count);
            return out;
        });

        // MallHomeViewModel.CATEGORY_LIST: the categories of one level.
        backend.routes.put("basic/category/Lists", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : backend.list("mall_categories")) {
                if (e.getAsJsonObject().get("level").getAsInt() == call.intParam("level", 1)) {
                    out.add(e);
                }
            }
            return out;
        });
    }
}
