/*
 * Serves product lists, details, favourites, brands and share data from seeded JSON lists held by
 * the Backend, computing the money fields on each call. Every list endpoint gathers matches
 * through products() with a predicate from filter(), sorts them, and slices them with page(),
 * which gives an empty list past the end. It then maps them through productShape() or homeShape(),
 * which take the price after coupon from finalPrice() and the commission from profit(). For
 * example, price 59.9, coupon 10 and rate 20 give 49.90 and 9.98. A keyword on a first page raises
 * its count in tbk_hot_words, which HotWords ranks.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Endpoints of the taobaoke screens (MainRespostory): products, brands, the mall's banner and "you
 * like" list, share tokens and the promotion authorisation URL. Products are seeded in tbk.json
 * with their list price, coupon, commission rate and sales; the prices after coupon and the
 * commission are computed here.
 */
public class Tbk {

    static final int PER_PAGE = 10;

    public static void register(Backend backend) {
        // The taobaoke search, menu and category entries join the shared navigation list (those it
        // already holds are not added twice).
        for (JsonElement nav : backend.list("tbk_nav")) {
            if (!backend.list("nav").contains(nav)) {
                backend.list("nav").add(nav);
            }
        }

        // The search screen's hot words: the most searched keywords first, at most 10.
        backend.routes.put("tbk/search/HotWords", call -> {
            List<java.util.Map.Entry<String, JsonElement>> words = new ArrayList<>(backend.state.getAsJsonObject("tbk_hot_words").entrySet());
            words.sort(Comparator.comparingInt((java.util.Map.Entry<String, JsonElement> e) -> e.getValue().getAsInt()).reversed());
            JsonArray out = new JsonArray();
            for (int i = 0; i < words.size() && i < 10; i++) {
                out.add(words.get(i).getKey());
            }
            return out;
        });
        backend.routes.put("tbk/index/Banner", call -> backend.list("tbk_banner"));

        // The mall's "you like" list: best sellers first, 6 a page.
        backend.routes.put("tbk/index/YouLike", call -> {
            List<JsonObject> rows = products(backend, p -> true);
            rows.sort(Comparator.comparingInt((JsonObject p) -> p.get("volume").getAsInt()).reversed());
            return homeShape(page(rows, call.intParam("page", 1), 6));
        });

        // CommodityListTbk: cid, keyword, brand_id, shop (1 Tmall only), pm (1 with coupon only),
        // sort "" / rand / tk_rate / total_sales / price, sord asc / des.
        backend.routes.put("tbk/product/Lists", call -> {
            countSearch(backend, call.param("keyword"), call.intParam("page", 1));
            List<JsonObject> rows = products(backend, filter(call.param("cid"), call.param("keyword"),
                    call.param("brand_id"), "1".equals(call.param("shop")), "1".equals(call.param("pm"))));
            String sort = call.param("sort");
            boolean desc = "des".equals(call.param("sord"));
            Comparator<JsonObject> order = null;
            if ("rand".equals(sort)) {
                // A fixed shuffle, so that the pages of one listing do not overlap.
                order = Comparator.comparingInt(p -> Integer.reverse(p.get("num_iid").getAsString().hashCode()));
            } else if ("tk_rate".equals(sort)) {
                order = Comparator.comparingDouble(p -> p.get("tk_rate").getAsDouble());
            } else if ("total_sales".equals(sort)) {
                order = Comparator.comparingInt(p -> p.get("volume").getAsInt());
            } else if ("price".equals(sort)) {
                order = Comparator.comparing(Tbk::finalPrice);
            }
            if (order != null) {
                rows.sort(desc && !"rand".equals(sort) ? order.reversed() : order);
            }
            return productShape(page(rows, call.intParam("page", 1), PER_PAGE));
        });

        // HomeListTbk: cid, keyword, flag (1 Tmall only), sort "0".."5".
        backend.routes.put("tbk/product/HomeLists", call -> {
            List<JsonObject> rows = products(backend, filter(call.param("cid"), call.param("keyword"), "",
                    "1".equals(call.param("flag")), false));
            String sort = call.param("sort");
            Comparator<JsonObject> sales = Comparator.comparingInt(p -> p.get("volume").getAsInt());
            if ("1".equals(sort)) {
                rows.sort(sales.reversed());
            } else if ("2".equals(sort)) {
                rows.sort(sales);
            } else if ("3".equals(sort)) {
                rows.sort(Comparator.comparing(Tbk::finalPrice));
            } else if ("4".equals(sort)) {
                rows.sort(Comparator.comparingInt((JsonObject p) -> p.get("coupon").getAsInt()).reversed());
            } else if ("5".equals(sort)) {
                rows.sort(Comparator.comparing(Tbk::profit).reversed());
            }
            return homeShape(page(rows, call.intParam("page", 1), PER_PAGE));
        });

        // The detail's "you like": products of the category ("0" or none: all), at most limit.
        backend.routes.put("tbk/product/DetailLike", call -> {
            String cid = "0".equals(call.param("cid")) ? "" : call.param("cid");
            List<JsonObject> rows = products(backend, filter(cid, "", "", false, false));
            if ("rand".equals(call.param("order_type"))) {
                rows.sort(Comparator.comparingInt(p -> Integer.reverse(p.get("num_iid").getAsString().hashCode())));
            }
            return productShape(rows.subList(0, Math.min(rows.size(), call.intParam("limit", PER_PAGE))));
        });

        // The detail: the product as the lists give it, with its video and whether the signed-in
        // user keeps it among the favourites ("1") or not ("0").
        backend.routes.put("tbk/product/Detail", call -> {
            JsonObject p = product(backend, call.param("num_iid"));
            JsonObject out = productShape(List.of(p)).get(0).getAsJsonObject();
            out.addProperty("video", p.get("video").getAsString());
            boolean signedIn = !call.param("device").isEmpty();
            out.addProperty("is_fav", signedIn && favorite(backend, call.user(), p) != null ? "1" : "0");
            return out;
        });
        // Each user's favourites, one row {user_id, num_iid} each.
        backend.routes.put("tbk/product/Collect", call -> {
            JsonObject user = call.user();
            JsonObject p = product(backend, call.param("num_iid"));
            if (favorite(backend, user, p) != null) {
                throw new Backend.Refusal("已收藏");
            }
            JsonObject fav = new JsonObject();
            fav.add("user_id", user.get("id"));
            fav.add("num_iid", p.get("num_iid"));
            backend.list("tbk_favorites").add(fav);
            return fav;
        });
        backend.routes.put("tbk/product/CancelCollect", call -> {
            JsonObject fav = favorite(backend, call.user(), product(backend, call.param("num_iid")));
            if (fav == null) {
                throw new Backend.Refusal("未收藏");
            }
            backend.list("tbk_favorites").remove(fav);
            return fav;
        });

        backend.routes.put("tbk/brand/Lists", call -> {
            JsonArray rows = new JsonArray();
            String keyword = call.param("keyword").trim();
            for (JsonElement e : backend.list("tbk_brands")) {
                if (e.getAsJsonObject().get("name").getAsString().contains(keyword)) {
                    rows.add(e);
                }
            }
            return Backend.page(rows, call.intParam("page", 1), PER_PAGE);
        });

        // The share token of a product for the signed-in user, with the user's ad zone ("0": not
        // authorised yet).
        backend.routes.put("tbk/share/KouLing", call -> {
            JsonObject user = call.user();
            JsonObject product = product(backend, call.param("num_iid"));
            JsonObject out = new JsonObject();
            out.addProperty("pict_url", product.get("pict_url").getAsString());
            String code = Long.toString(Math.abs(((long) product.get("num_iid").getAsString().hashCode() << 16)
                    ^ user.get("id").getAsLong() * 7919L), 36).toUpperCase(Locale.ROOT);
            out.addProperty("pwd", "￥" + code + "￥");
            out.addProperty("profit_title", "预估收益：");
            out.addProperty("profit", money(profit(product)));
            out.addProperty("my_adzone_id", adzone(backend, user));
            return out;
        });

        // Where a user not yet authorised goes to authorise promotion.
        backend.routes.put("tbk/share/AuthUrl", call -> {
            JsonObject user = call.user();
            if (!"0".equals(adzone(backend, user))) {
                throw new Backend.Refusal("已开通推广");
            }
            return backend.url() + "wap/#/tbk/auth?device=" + user.get("token").getAsString();
        });
    }

    /** A first page asked for with a keyword counts as one search of that word. */
    static void countSearch(Backend backend, String keyword, int page) {
        JsonObject words = backend.state.getAsJsonObject("tbk_hot_words");
        if (page == 1 && !keyword.trim().isEmpty()) {
            String word = keyword.trim();
            words.addProperty(word, words.has(word) ? words.get(word).getAsInt() + 1 : 1);
        }
    }

    static String adzone(Backend backend, JsonObject user) {
        JsonObject zones = backend.state.getAsJsonObject("tbk_adzones");
        String name = user.get("username").getAsString();
        return zones != null && zones.has(name) ? zones.get(name).getAsString() : "0";
    }

    static Predicate<JsonObject> filter(String cid, String keyword, String brandId, boolean tmallOnly, boolean couponOnly) {
        return p -> (cid.isEmpty() || p.get("cid").getAsString().equals(cid))
                && (keyword.trim().isEmpty() || p.get("title").getAsString().toLowerCase(Locale.ROOT)
                .contains(keyword.trim().toLowerCase(Locale.ROOT)))
                && (brandId.isEmpty() || p.get("brand_id").getAsString().equals(brandId))
                && (!tmallOnly || "B".equals(p.get("user_type").getAsString()))
                && (!couponOnly || p.get("coupon").getAsInt() > 0);
    }

    static List<JsonObject> products(Backend backend, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : backend.list("tbk_products")) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject product(Backend backend, String numIid) {
        for (JsonObject p : products(backend, p -> p.get("num_iid").getAsString().equals(numIid))) {
            return p;
        }
        throw new Backend.Refusal("商品不存在");
    }

    static JsonObject favorite(Backend backend, JsonObject user, JsonObject product) {
        for (JsonElement e : backend.list("tbk_favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("user_id").equals(user.get("id")) && f.get("num_iid").equals(product.get("num_iid"))) {
                return f;
            }
        }
        return null;
    }

    static List<JsonObject> page(List<JsonObject> rows, int page, int perPage) {
        int from = Math.max(page - 1, 0) * perPage;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + perPage));
    }

    static BigDecimal finalPrice(JsonObject p) {
        return p.get("price").getAsBigDecimal().subtract(BigDecimal.valueOf(p.get("coupon").getAsInt())).max(BigDecimal.ZERO);
    }

    /** The commission: the price after coupon times the rate (percent). */
    static BigDecimal profit(JsonObject p) {
        return finalPrice(p).multiply(p.get("tk_rate").getAsBigDecimal()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static JsonObject images(JsonObject p) {
        JsonObject images = new JsonObject();
        images.add("string", p.get("small_images"));
        return images;
    }

    /** Products as the searched lists read them (ProductEntity). */
    static JsonArray productShape(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject p : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("num_iid", p.get("num_iid").getAsString());
            o.addProperty("title", p.get("title").getAsString());
            o.addProperty("pict_url", p.get("pict_url").getAsString());
            o.addProperty("zk_final_price", money(p.get("price").getAsBigDecimal()));
            o.addProperty("coupon_final_price", money(finalPrice(p)));
            o.addProperty("volume", p.get("volume").getAsString());
            o.addProperty("coupon", p.get("coupon").getAsString());
            o.addProperty("shoptype", p.get("user_type").getAsString());
            o.addProperty("coupon_click_url", "https://uland.example/coupon?id=" + p.get("num_iid").getAsString());
            o.addProperty("coupon_share_url", "https://uland.example/share?id=" + p.get("num_iid").getAsString());
            o.addProperty("item_url", "https://item.example/item?id=" + p.get("num_iid").getAsString());
            o.addProperty("profit", money(profit(p)));
            o.addProperty("category_id", p.get("cid").getAsInt());
            o.addProperty("show_profit", 1);
            o.add("small_images", images(p));
            out.add(o);
        }
        return out;
    }

    /** Products as the home lists read them (HomeListBean.HomeListDataBean). */
    static JsonArray homeShape(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject p : rows) {
            JsonObject o = new JsonObject();
            String video = p.get("video").getAsString();
            o.addProperty("type", video.isEmpty() ? "1" : "10");
            o.addProperty("video", video);
            o.addProperty("itemid", p.get("num_iid").getAsString());
            o.addProperty("itemtitle", p.get("title").getAsString());
            o.addProperty("itempic", p.get("pict_url").getAsString());
            o.addProperty("itemprice", money(p.get("price").getAsBigDecimal()));
            o.addProperty("itemendprice", money(finalPrice(p)));
            o.addProperty("itemsale", p.get("volume").getAsString());
            o.addProperty("couponmoney", p.get("coupon").getAsString());
            o.addProperty("tkmoney", money(profit(p)));
            o.addProperty("shoptype", p.get("user_type").getAsString());
            o.addProperty("couponurl", "https://uland.example/coupon?id=" + p.get("num_iid").getAsString());
            o.addProperty("coupon_share_url", "https://uland.example/share?id=" + p.get("num_iid").getAsString());
            o.addProperty("item_url", "https://item.example/item?id=" + p.get("num_iid").getAsString());
            o.addProperty("discount", money(p.get("price").getAsBigDecimal().subtract(finalPrice(p))));
            o.addProperty("show_profit", 1);
            o.addProperty("category_id", p.get("cid").getAsInt());
            o.add("small_images", images(p));
            out.add(o);
        }
        return out;
    }
}
