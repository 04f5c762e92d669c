package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of the shop: product detail (specifications, stock, shop counts, rules, favourites),
 * the cart, and the order: preview, addresses, pickup points, coupons, submission (orders stay
 * unpaid). State: the shop_* entries of stubs/seed/shop.json.
 */
public class Shop {

    static final String PICKUP = "4";

    public static void register(Backend backend) {
        Map<String, Backend.Endpoint> r = backend.routes;
        r.put("basic/product/Info", call -> detail(backend, call));
        r.put("basic/product/Desc", call -> product(backend, call.param("id")).get("content").getAsString());
        r.put("basic/product/Rule", call -> {
            JsonObject out = new JsonObject();
            out.add("content", product(backend, call.param("product_id")).get("rule"));
            return out;
        });
        r.put("basic/product/TypeInfo", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("type", call.intParam("type", 0));
            out.add("promotion", product(backend, call.param("id")).get("promotion"));
            return out;
        });
        r.put("basic/supply/Count", call -> {
            JsonObject supply = supply(backend, call.param("supply_id"));
            int all = 0;
            int news = 0;
            for (JsonElement e : backend.list("shop_products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("supply_id").getAsString().equals(supply.get("id").getAsString())) {
                    all++;
                    news += p.get("is_new").getAsInt();
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("productNumAll", all);
            out.addProperty("productNumNew", news);
            out.add("favNumSupply", supply.get("fav_num"));
            return out;
        });
        r.put("basic/product/SupplyLists", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : backend.list("shop_products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("supply_id").getAsString().equals(call.param("supply_id"))
                        && (call.param("sell_type").isEmpty() || p.get("sell_type").getAsString().equals(call.param("sell_type")))
                        && (!"4".equals(call.param("recommend")) || p.get("is_new").getAsInt() == 1)) {
                    rows.add(entity(p));
                }
            }
            return Backend.page(rows, call.intParam("page", 1), call.intParam("limit", 10));
        });
        r.put("basic/content/Rule", call -> {
            JsonElement text = backend.state.getAsJsonObject("shop_rules").get(call.param("type"));
            if (text == null) {
                throw new Backend.Refusal("没有该规则");
            }
            return text.getAsString();
        });
        r.put("basic/product/GetExt", call -> {
            JsonObject ext = extOfSpec(product(backend, call.param("id")), call.param("spec"));
            JsonObject out = new JsonObject();
            out.add("product_ext_id", ext.get("product_ext_id"));
            return out;
        });
        r.put("buyer/favorite/Insert", call -> {
            JsonObject user = call.user();
            product(backend, call.param("favId"));
            if (favorite(backend, user, call.param("favId")) != null) {
                throw new Backend.Refusal("已收藏");
            }
            JsonObject fav = new JsonObject();
            fav.add("user_id", user.get("id"));
            fav.addProperty("fav_type", call.param("favType"));
            fav.addProperty("fav_id", call.param("favId"));
            backend.list("shop_favorites").add(fav);
            return fav;
        });
        r.put("buyer/favorite/Delete", call -> {
            JsonObject fav = favorite(backend, call.user(), call.param("favId"));
            if (fav == null) {
                throw new Backend.Refusal("未收藏");
            }
            backend.list("shop_favorites").remove(fav);
            return fav;
        });
        r.put("buyer/cart/Insert", call -> {
            JsonObject user = call.user();
            JsonObject p = product(backend, call.param("pid"));
            if (p.get("can_add_cart").getAsInt() == 0) {
                throw new Backend.Refusal("该商品不能加入购物车");
            }
            JsonObject ext = ext(backend, call.param("ext_id"));
            if (!ext.get("product_id").getAsString().equals(p.get("product_id").getAsString())) {
                throw new Backend.Refusal("规格不属于该商品");
            }
            int num = call.intParam("num", 0);
            if (num <= 0) {
                throw new Backend.Refusal("数量有误");
            }
            JsonObject line = null;
            for (JsonElement e : backend.list("shop_cart")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("user_id").equals(user.get("id")) && c.get("product_ext_id").getAsString().equals(call.param("ext_id"))) {
                    line = c;
                }
            }
            int total = num + (line == null ? 0 : line.get("num").getAsInt());
            if (total > ext.get("stock").getAsInt()) {
                throw new Backend.Refusal("库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.add("user_id", user.get("id"));
                line.addProperty("product_id", call.param("pid"));
                line.addProperty("product_ext_id", call.param("ext_id"));
                backend.list("shop_cart").add(line);
            }
            line.addProperty("num", total);
            return line;
        });

        r.put("buyer/cart/Lists", call -> {
            JsonObject user = call.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : backend.list("shop_cart")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("user_id").equals(user.get("id"))) {
                    JsonObject ext = ext(backend, c.get("product_ext_id").getAsString());
                    JsonObject p = product(backend, c.get("product_id").getAsString());
                    JsonObject line = new JsonObject();
                    line.add("product_id", p.get("product_id"));
                    line.add("product_name", p.get("product_name"));
                    line.add("product_ext_id", ext.get("product_ext_id"));
                    line.add("spec_name", ext.get("spec_name"));
                    line.add("sell_price", ext.get("sell_price"));
                    line.addProperty("num", c.get("num").getAsString());
                    out.add(line);
                }
            }
            return out;
        });

        r.put("buyer/order/Confirm", call -> confirm(backend, call));
        r.put("buyer/coupon/Usable", call -> {
            JsonObject user = call.user();
            BigDecimal price = money(call.param("price"));
            JsonArray out = new JsonArray();
            for (JsonElement e : backend.list("shop_coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("user_id").equals(user.get("id")) && c.get("used").getAsInt() == 0
                        && money(c.get("limit_amount").getAsString()).compareTo(price) <= 0) {
                    JsonObject q = new JsonObject();
                    q.add("id", c.get("id"));
                    q.add("amount", c.get("amount"));
                    q.addProperty("limit_amount_str", "满" + c.get("limit_amount").getAsString() + "减" + c.get("amount").getAsString());
                    out.add(q);
                }
            }
            return out;
        });
        r.put("buyer/address/Lists", call -> {
            JsonArray out = new JsonArray();
            JsonObject user = call.user();
            for (JsonElement e : backend.list("shop_addresses")) {
                if (e.getAsJsonObject().get("user_id").equals(user.get("id"))) {
                    out.add(e);
                }
            }
            return out;
        });
        r.put("buyer/address/Info", call -> address(backend, call.user(), call.param("id")));
        r.put("buyer/address/GetDefault", call -> {
            JsonObject user = call.user();
            for (JsonElement e : backend.list("shop_addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("user_id").equals(user.get("id")) && a.get("is_default").getAsInt() == 1) {
                    return a;
                }
            }
            throw new Backend.Refusal("没有默认收货地址");
        });
        r.put("buyer/pickup/Lists", call -> {
            call.user();
            supply(backend, call.param("suid"));
            JsonArray out = new JsonArray();
            for (JsonElement e : backend.list("shop_pickup_points")) {
                if (e.getAsJsonObject().get("supply_id").getAsString().equals(call.param("suid"))) {
                    out.add(e);
                }
            }
            return out;
        });
        r.put("buyer/order/Submit", call -> submit(backend, call));
        r.put("buyer/order/PayInfo", call -> {
            JsonObject user = call.user();
            for (JsonElement e : backend.list("shop_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("order_no").getAsString().equals(call.param("order_no")) && o.get("user_id").equals(user.get("id"))) {
                    return o;
                }
            }
            throw new Backend.Refusal("订单不存在");
        });
    }

    static JsonObject product(Backend backend, String id) {
        for (JsonElement e : backend.list("shop_products")) {
            if (e.getAsJsonObject().get("product_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Refusal("商品不存在");
    }

    static JsonObject supply(Backend backend, String id) {
        for (JsonElement e : backend.list("shop_supplies")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Refusal("店铺不存在");
    }

    /** The item of that id, with its product_id added. */
    static JsonObject ext(Backend backend, String extId) {
        for (JsonElement e : backend.list("shop_products")) {
            for (JsonElement x : e.getAsJsonObject().getAsJsonArray("exts")) {
                JsonObject ext = x.getAsJsonObject();
                if (ext.get("product_ext_id").getAsString().equals(extId)) {
                    ext.add("product_id", e.getAsJsonObject().get("product_id"));
                    return ext;
                }
            }
        }
        throw new Backend.Refusal("商品规格不存在");
    }

    /** The item whose spec values are those named: "sid:vid;sid:vid" or "vid,vid". */
    static JsonObject extOfSpec(JsonObject product, String spec) {
        Set<String> wanted = new HashSet<>();
        for (String part : spec.split("[;,]")) {
            if (!part.trim().isEmpty()) {
                wanted.add(part.substring(part.indexOf(':') + 1).trim());
            }
        }
        for (JsonElement x : product.getAsJsonArray("exts")) {
            Set<String> has = new HashSet<>();
            for (JsonElement v : x.getAsJsonObject().getAsJsonArray("spec")) {
                has.add(v.getAsString());
            }
            if (has.equals(wanted)) {
                return x.getAsJsonObject();
            }
        }
        throw new Backend.Refusal("请选择商品规格");
    }

    static JsonObject favorite(Backend backend, JsonObject user, String productId) {
        for (JsonElement e : backend.list("shop_favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("user_id").equals(user.get("id")) && f.get("fav_id").getAsString().equals(productId)) {
                return f;
            }
        }
        return null;
    }

    static JsonObject address(Backend backend, JsonObject user, String id) {
        for (JsonElement e : backend.list("shop_addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("user_id").equals(user.get("id")) && a.get("id").getAsString().equals(id)) {
                return a;
            }
        }
        throw new Backend.Refusal("收货地址不存在");
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** A product as the lists show it (ProductEntity). */
    static JsonObject entity(JsonObject p) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"product_id", "product_name", "image", "symbol_price", "sell_price", "market_price", "active"}) {
            out.add(k, p.get(k));
        }
        return out;
    }

    static Object detail(Backend backend, Backend.Call call) {
        JsonObject p = product(backend, call.param("id"));
        JsonObject supply = supply(backend, p.get("supply_id").getAsString());
        JsonObject info = new JsonObject();
        for (String k : new String[]{"product_id", "product_name", "image", "video", "symbol_price", "sell_price", "market_price",
                "score", "sell_type", "can_add_cart", "category_id", "coupon", "look_num", "eva", "spec", "exts"}) {
            info.add(k, p.get(k));
        }
        int stock = 0;
        for (JsonElement x : p.getAsJsonArray("exts")) {
            stock += x.getAsJsonObject().get("stock").getAsInt();
        }
        info.addProperty("stock_virtual", stock);
        info.add("product_ext_id", p.getAsJsonArray("exts").get(0).getAsJsonObject().get("product_ext_id"));
        info.addProperty("spec_value", "");
        JsonObject wholesale = new JsonObject();
        wholesale.add("price", p.has("wholesale_price") ? p.get("wholesale_price") : new JsonArray());
        info.add("wholesale_config", wholesale);

        JsonObject supplyInfo = new JsonObject();
        for (String k : new String[]{"id", "tel", "logo", "name"}) {
            supplyInfo.add(k, supply.get(k));
        }
        JsonObject evaluation = new JsonObject();
        for (Map.Entry<String, JsonElement> e : supply.getAsJsonObject("evaluation").entrySet()) {
            JsonObject lev = new JsonObject();
            lev.add("score", e.getValue());
            evaluation.add(e.getKey(), lev);
        }
        JsonObject sum = new JsonObject();
        sum.addProperty("sum", p.getAsJsonArray("evaluations").size());

        boolean favorite = false;
        try {
            favorite = favorite(backend, call.user(), p.get("product_id").getAsString()) != null;
        } catch (Backend.Refusal signedOut) {
            // a visitor sees no favourite
        }
        JsonObject out = new JsonObject();
        out.addProperty("isFavorite", favorite ? 1 : 0);
        out.add("productInfo", info);
        out.add("supplyInfo", supplyInfo);
        out.add("promotion", p.get("promotion"));
        out.add("showfield", p.get("showfield"));
        out.add("sendAddress", supply.get("address"));
        out.add("productEvaSum", sum);
        out.add("supplyEvaluation", evaluation);
        out.add("productEvaluation", p.get("evaluations"));
        out.addProperty("productQrcode", "product/" + p.get("product_id").getAsString());
        return out;
    }

    /** The ordered items as [ext, num] pairs: ext_ids/nums CSV, or the wholesale id with its ext JSON. */
    static List<Object[]> items(Backend backend, String extIds, String nums, String wholesaleId, String wholesaleExt) {
        List<Object[]> items = new ArrayList<>();
        if (!wholesaleId.isEmpty()) {
            for (JsonElement e : JsonParser.parseString(wholesaleExt).getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                items.add(new Object[]{ext(backend, x.get("ext_id").getAsString()), Integer.parseInt(x.get("num").getAsString())});
            }
        } else {
            List<String> ids = Arrays.asList(extIds.split(","));
            List<String> counts = Arrays.asList(nums.split(","));
            if (extIds.isEmpty() || ids.size() != counts.size()) {
                throw new Backend.Refusal("商品参数有误");
            }
            for (int i = 0; i < ids.size(); i++) {
                items.add(new Object[]{ext(backend, ids.get(i).trim()), Integer.parseInt(counts.get(i).trim())});
            }
        }
        for (Object[] item : items) {
            JsonObject ext = (JsonObject) item[0];
            int num = (Integer) item[1];
            if (num <= 0) {
                throw new Backend.Refusal("数量有误");
            }
            if (num > ext.get("stock").getAsInt()) {
                throw new Backend.Refusal("库存不足");
            }
        }
        return items;
    }

    static JsonObject confirm(Backend backend, Backend.Call call) {
        JsonObject user = call.user();
        List<Object[]> items = call.param("id").isEmpty() || isPlain(call.intParam("type", 0))
                ? items(backend, call.param("ext_ids"), call.param("nums"), "", "")
                : items(backend, "", "", call.param("id"), call.param("ext"));
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        BigDecimal goods = BigDecimal.ZERO.setScale(2);
        BigDecimal freight = BigDecimal.ZERO.setScale(2);
        BigDecimal score = BigDecimal.ZERO.setScale(2);
        int invoice = 1;
        for (Object[] item : items) {
            JsonObject ext = (JsonObject) item[0];
            int num = (Integer) item[1];
            JsonObject p = product(backend, ext.get("product_id").getAsString());
            String supplyId = p.get("supply_id").getAsString();
            JsonObject shop = shops.get(supplyId);
            if (shop == null) {
                JsonObject supply = supply(backend, supplyId);
                freight = freight.add(money(supply.get("freight").getAsString()));
                JsonObject delivery = new JsonObject();
                delivery.add("uid", supply.get("warehouse_uid"));
                delivery.add("product_list", new JsonArray());
                JsonArray logis = new JsonArray();
                logis.add(logis("1", "快递", true));
                for (JsonElement point : backend.list("shop_pickup_points")) {
                    if (point.getAsJsonObject().get("supply_id").getAsString().equals(supplyId)) {
                        logis.add(logis(PICKUP, "自提", false));
                        break;
                    }
                }
                delivery.add("logis_type", logis);
                JsonArray deliveries = new JsonArray();
                deliveries.add(delivery);
                shop = new JsonObject();
                shop.addProperty("supply_id", supplyId);
                shop.add("supply_name", supply.get("name"));
                shop.addProperty("desc", "");
                shop.add("delivery_list", deliveries);
                shops.put(supplyId, shop);
            }
            BigDecimal price = price(p, ext, call.intParam("type", 0));
            JsonObject line = new JsonObject();
            line.add("product_ext_id", ext.get("product_ext_id"));
            line.add("product_name", p.get("product_name"));
            line.add("spec_name", ext.get("spec_name"));
            line.add("image", p.get("image"));
            line.addProperty("sell_price", price.toPlainString());
            line.add("symbol_price", p.get("symbol_price"));
            line.addProperty("total_num", String.valueOf(num));
            line.add("sell_type", p.get("sell_type"));
            shop.getAsJsonArray("delivery_list").get(0).getAsJsonObject().getAsJsonArray("product_list").add(line);
            goods = goods.add(price.multiply(BigDecimal.valueOf(num)));
            score = score.add(money(p.get("score").getAsString()).multiply(BigDecimal.valueOf(num)));
            invoice = Math.min(invoice, p.get("can_invoice").getAsInt());
        }
        JsonArray products = new JsonArray();
        shops.values().forEach(products::add);
        JsonObject list = new JsonObject();
        list.addProperty("sell_price_total", goods.toPlainString());
        list.addProperty("yunfei_total", freight.toPlainString());
        list.addProperty("score_total", score.toPlainString());
        list.add("products", products);

        String addressId = null;
        for (JsonElement e : backend.list("shop_addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("user_id").equals(user.get("id"))
                    && (call.param("address_id").isEmpty() ? a.get("is_default").getAsInt() == 1
                    : a.get("id").getAsString().equals(call.param("address_id")))) {
                addressId = a.get("id").getAsString();
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("address_id", addressId);
        out.addProperty("is_can_invoice", invoice);
        return out;
    }

    /**
     * What one of the item costs in an order of that type: the promotion's price while the product
     * is in a seckill, or in a group buy (type 3) of a group product; else the item's own price.
     */
    static BigDecimal price(JsonObject p, JsonObject ext, int type) {
        JsonObject promotion = p.getAsJsonObject("promotion");
        String kind = promotion.get("promotion").getAsString();
        return money(("second".equals(kind) || "group".equals(kind) && type == 3 ? promotion : ext).get("sell_price").getAsString());
    }

    static boolean isPlain(int type) {
        return type == 0 || type == 2 || type == 3;
    }

    static JsonObject logis(String id, String name, boolean selected) {
        JsonObject l = new JsonObject();
        l.addProperty("logis_id", id);
        l.addProperty("logis_name", name);
        l.addProperty("isselect", selected);
        return l;
    }

    static JsonObject json(String text) {
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    static Object submit(Backend backend, Backend.Call call) {
        JsonObject user = call.user();
        JsonObject address = address(backend, user, call.param("address_id"));
        List<Object[]> items;
        if ("wholesale".equals(call.param("order_name"))) {
            JsonObject params = json(call.param("wholesale_params"));
            items = items(backend, "", "", params.get("id").getAsString(), params.get("ext").toString());
        } else {
            items = items(backend, call.param("op_ids"), call.param("num"), "", "");
        }
        JsonObject logtype = json(call.param("logtype"));
        JsonObject logtypeDuid = json(call.param("logtype_duid"));
        BigDecimal goods = BigDecimal.ZERO.setScale(2);
        BigDecimal freight = BigDecimal.ZERO.setScale(2);
        Set<String> supplies = new HashSet<>();
        for (Object[] item : items) {
            JsonObject ext = (JsonObject) item[0];
            JsonObject p = product(backend, ext.get("product_id").getAsString());
            goods = goods.add(price(p, ext, call.intParam("order_type", 0)).multiply(BigDecimal.valueOf((Integer) item[1])));
            String supplyId = p.get("supply_id").getAsString();
            if (supplies.add(supplyId)) {
                JsonObject supply = supply(backend, supplyId);
                freight = freight.add(money(supply.get("freight").getAsString()));
                JsonObject chosen = logtype.getAsJsonObject(supplyId);
                if (chosen == null || chosen.size() == 0) {
                    throw new Backend.Refusal("请选择配送方式");
                }
                String logisId = chosen.entrySet().iterator().next().getValue().getAsString();
                if (PICKUP.equals(logisId)) {
                    JsonObject point = logtypeDuid.getAsJsonObject(supplyId);
                    String keeper = point == null || point.size() == 0 ? "" : point.entrySet().iterator().next().getValue().getAsString();
                    boolean known = false;
                    for (JsonElement e : backend.list("shop_pickup_points")) {
                        JsonObject pp = e.getAsJsonObject();
                        known |= pp.get("supply_id").getAsString().equals(supplyId) && pp.get("user_id").getAsString().equals(keeper);
                    }
                    if (!known) {
                        throw new Backend.Refusal("请选择自提点");
                    }
                }
            }
        }
        BigDecimal discount = BigDecimal.ZERO.setScale(2);
        JsonObject coupon = null;
        if (!call.param("deduction_coupon_user_id").isEmpty()) {
            for (JsonElement e : backend.list("shop_coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsString().equals(call.param("deduction_coupon_user_id")) && c.get("user_id").equals(user.get("id"))) {
                    coupon = c;
                }
            }
            if (coupon == null || coupon.get("used").getAsInt() != 0) {
                throw new Backend.Refusal("优惠券不可用");
            }
            if (money(coupon.get("limit_amount").getAsString()).compareTo(goods) > 0) {
                throw new Backend.Refusal("未达到优惠券使用金额");
            }
            discount = money(coupon.get("amount").getAsString());
        }
        if ("1".equals(call.param("is_invoice")) && call.param("header").isEmpty()) {
            throw new Backend.Refusal("请填写发票抬头");
        }
        JsonArray lines = new JsonArray();
        for (Object[] item : items) {
            JsonObject ext = (JsonObject) item[0];
            ext.addProperty("stock", ext.get("stock").getAsInt() - (Integer) item[1]);
            JsonObject line = new JsonObject();
            line.add("product_ext_id", ext.get("product_ext_id"));
            line.addProperty("num", (Integer) item[1]);
            lines.add(line);
        }
        if (coupon != null) {
            coupon.addProperty("used", 1);
        }
        JsonArray orders = backend.list("shop_orders");
        JsonObject order = new JsonObject();
        order.addProperty("order_no", String.format("SO%08d", orders.size() + 1));
        order.add("user_id", user.get("id"));
        order.add("address_id", address.get("id"));
        order.add("items", lines);
        order.addProperty("goods_total", goods.toPlainString());
        order.addProperty("freight_total", freight.toPlainString());
        order.addProperty("discount", discount.toPlainString());
        order.addProperty("total", goods.add(freight).subtract(discount).toPlainString());
        order.add("logtype", logtype);
        order.add("logtype_duid", logtypeDuid);
        order.add("desc", json(call.param("desc")));
        order.addProperty("is_private", call.param("is_private"));
        order.addProperty("is_invoice", call.param("is_invoice"));
        order.addProperty("invoice_header", call.param("header"));
        order.addProperty("status", "unpaid");
        orders.add(order);
        return order.get("order_no").getAsString();
    }
}
