/*
 * Moves amounts between a user's wallet rows, coupon holdings and other users, all kept as decimal
 * strings in the Backend's shared JSON lists. Each submit checks its inputs, the limits, the
 * source row and then the pay password before it debits. debit() itself refuses an amount above
 * the balance. After the move, record() appends a row with the next id and status 0, and records()
 * returns the user's rows newest first, ten a page. A transfer debits the sender the number plus
 * fee() and credits the receiver the number. For example, 100 at tax 2 with taxlow 5 costs 105.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Endpoints of the backend replacement for the wallet: earnings transfer-out (whmy/exchangeto),
 * coupon transfer-out and exchange (whmy/whexchangeto) and account transfer (user/transfer).
 * Balances are the "wallets" rows {user_id, field, name, type, amount}; coupons held are "wh_coupons"
 * rows {user_id, field, number, remain} of the "wh_coupon_types"; rules are in "wallet_conf".
 */
public class Wallet {

    static final BigDecimal HUNDRED = new BigDecimal(100);

    public static void register(Backend backend) {
        // Earnings transfer-out: its config, records and submit.
        backend.routes.put("whmy/exchangeto/Add", call -> {
            JsonObject user = call.user();
            JsonObject conf = conf(backend, "exchangeto").deepCopy();
            conf.addProperty("mobile", user.get("mobile").getAsString());
            conf.addProperty("yu", wallet(backend, user, conf.get("wallet").getAsString()).get("amount").getAsString());
            return conf;
        });
        backend.routes.put("whmy/exchangeto/Lists", call -> records(backend, call, "exchangeto_records"));
        backend.routes.put("whmy/exchangeto/InsertExchange", call -> {
            JsonObject user = call.user();
            JsonObject conf = conf(backend, "exchangeto");
            if (call.param("phone").trim().isEmpty()) {
                throw new Backend.Refusal("请输入手机号");
            }
            BigDecimal number = amount(call.param("number"), "请输入转出数量");
            checkLimits(number, conf.get("minnum").getAsString(), conf.get("maxnum").getAsString(), conf.get("intnum").getAsString());
            JsonObject wallet = wallet(backend, user, conf.get("wallet").getAsString());
            Backend.checkPayPassword(user, call.param("pass2"));
            debit(wallet, number);
            BigDecimal fu = decimal(conf.get("tranfer_fu").getAsString());
            BigDecimal priceExchange = decimal(conf.get("price_exchange").getAsString());
            JsonObject record = record(backend, user, "exchangeto_records");
            record.addProperty("phone", call.param("phone").trim());
            record.addProperty("number", number.toPlainString());
            record.addProperty("poundage", number.multiply(fu).divide(HUNDRED).toPlainString());
            record.addProperty("receive", received(number, fu, priceExchange));
            record.addProperty("price_show", conf.get("price_show").getAsString());
            record.addProperty("price_exchange", priceExchange.toPlainString());
            record.addProperty("wallet_type", wallet.get("field").getAsString());
            record.addProperty("wallet_name", wallet.get("name").getAsString());
            return null;
        });

        // Coupons: the config shared by the card pack, transfer-out and exchange.
        backend.routes.put("whmy/whexchangeto/Add", call -> {
            JsonObject user = call.user();
            JsonObject conf = conf(backend, "whexchangeto");
            JsonObject wallet = wallet(backend, user, conf.get("wallet").getAsString());
            JsonObject out = new JsonObject();
            out.addProperty("price", conf.get("price").getAsString());
            out.addProperty("desc", conf.get("desc").getAsString());
            out.addProperty("number", wallet.get("amount").getAsString());
            out.addProperty("name", wallet.get("name").getAsString());
            JsonArray coupons = new JsonArray();
            for (JsonElement e : backend.list("wh_coupon_types")) {
                JsonObject coupon = e.getAsJsonObject().deepCopy();
                JsonObject held = held(backend, user, coupon.get("field").getAsString());
                coupon.addProperty("number", held == null ? "0" : held.get("number").getAsString());
                coupon.addProperty("remain", held == null ? "0" : held.get("remain").getAsString());
                coupons.add(coupon);
            }
            out.add("wh_coupon", coupons);
            out.add("tranfer_whcoupon_type", conf.get("types"));
            return out;
        });
        backend.routes.put("whmy/whexchangeto/Lists", call -> records(backend, call, "whexchangeto_records"));
        backend.routes.put("whmy/whexchangeto/TransferLists", call -> records(backend, call, "whtransfer_records"));
        backend.routes.put("whmy/whexchangeto/InsertExchange", call -> {
            JsonObject user = call.user();
            JsonObject conf = conf(backend, "whexchangeto");
            if (call.param("phone").trim().isEmpty()) {
                throw new Backend.Refusal("请输入手机号");
            }
            JsonObject coupon = couponType(backend, call.param("wallet_type"));
            BigDecimal num = amount(call.param("num"), "请输入转出数量");
            JsonObject held = spendable(backend, user, coupon, num);
            Backend.checkPayPassword(user, call.param("pass2"));
            spend(held, num);
            BigDecimal fu = decimal(coupon.get("tranfer_fu").getAsString());
            BigDecimal value = num.multiply(decimal(coupon.get("price").getAsString()));
            JsonObject record = record(backend, user, "whexchangeto_records");
            record.addProperty("phone", call.param("phone").trim());
            record.addProperty("num", num.toPlainString());
            record.addProperty("price", coupon.get("price").getAsString());
            record.addProperty("poundage", value.multiply(fu).divide(HUNDRED).toPlainString());
            record.addProperty("receive", received(value, fu, decimal(conf.get("price").getAsString())));
            record.addProperty("price_show", conf.get("price_show").getAsString());
            record.addProperty("price_exchange", conf.get("price").getAsString());
            record.addProperty("wallet_type", coupon.get("field").getAsString());
            record.addProperty("wallet_name", coupon.get("name").getAsString());
            return null;
        });
        backend.routes.put("whmy/whexchangeto/InsertTransfer", call -> {
            JsonObject user = call.user();
            JsonObject type = null;
            for (JsonElement e : conf(backend, "whexchangeto").getAsJsonArray("types")) {
                if (e.getAsJsonObject().get("field").getAsString().equals(call.param("transfer_whcoupon_type"))) {
                    type = e.getAsJsonObject();
                }
            }
            if (type == null) {
                throw new Backend.Refusal("请选择兑换类型");
            }
            JsonObject coupon = couponType(backend, call.param("wallet_type"));
            BigDecimal num = amount(call.param("num"), "请输入兑换数量");
            JsonObject held = spendable(backend, user, coupon, num);
            JsonObject wallet = wallet(backend, user, type.get("field").getAsString());
            Backend.checkPayPassword(user, call.param("pass2"));
            spend(held, num);
            BigDecimal toNumber = num.multiply(decimal(coupon.get("price").getAsString()));
            credit(wallet, toNumber);
            JsonObject record = record(backend, user, "whtransfer_records");
            record.addProperty("tranfer_whcoupon_type", type.get("name").getAsString());
            record.addProperty("bank", coupon.get("name").getAsString());
            record.addProperty("to_bank", wallet.get("name").getAsString());
            record.addProperty("number", num.toPlainString());
            record.addProperty("to_number", toNumber.toPlainString());
            return null;
        });

        // Account transfer: the rules with the user's balances, submit and records.
        backend.routes.put("user/transfer/Add", call -> {
            JsonObject user = call.user();
            JsonObject conf = conf(backend, "transfer");
            JsonObject balances = new JsonObject();
            for (JsonElement e : backend.list("wallets")) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                    balances.addProperty(w.get("field").getAsString(), w.get("amount").getAsString());
                }
            }
            JsonObject out = new JsonObject();
            out.add("set", conf.get("set"));
            out.add("wallet", balances);
            out.add("need_pwd", conf.get("need_pwd"));
            return out;
        });
        backend.routes.put("user/transfer/Insert", call -> {
            JsonObject user = call.user();
            JsonObject conf = conf(backend, "transfer");
            JsonObject rule = null;
            for (JsonElement e : conf.getAsJsonArray("set")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(call.param("transfer_set"))) {
                    rule = e.getAsJsonObject();
                }
            }
            if (rule == null) {
                throw new Backend.Refusal("请选择转账方式");
            }
            JsonObject toUser;
            String toBank;
            if (call.param("transfer_to").equals("1") && "1".equals(str(rule, "tome"))) {
                toUser = user;
                toBank = str(rule, "to_bank");
            } else if (call.param("transfer_to").equals("2") && "1".equals(str(rule, "toyou"))) {
                toUser = null;
                for (JsonElement e : backend.list("users")) {
                    if (e.getAsJsonObject().get("username").getAsString().equals(call.param("new_userid").trim())) {
                        toUser = e.getAsJsonObject();
                    }
                }
                if (toUser == null || toUser == user) {
                    throw new Backend.Refusal("收款用户不存在");
                }
                toBank = str(rule, "bank");
            } else {
                throw new Backend.Refusal("请选择转账对象");
            }
            BigDecimal number = amount(call.param("number"), "请输入转账数量");
            checkLimits(number, str(rule, "minnum"), str(rule, "maxnum"), str(rule, "intnum"));
            BigDecimal fee = fee(number, str(rule, "tax"), str(rule, "taxlow"), str(rule, "taxtop"));
            JsonObject from = wallet(backend, user, str(rule, "bank"));
            JsonObject to = wallet(backend, toUser, toBank);
            if (conf.get("need_pwd").getAsInt() != 0) {
                Backend.checkPayPassword(user, call.param("pass2"));
            }
            debit(from, number.add(fee));
            credit(to, number);
            JsonObject record = record(backend, user, "transfer_records");
            record.addProperty("bank_name", from.get("name").getAsString());
            record.addProperty("to_bank_name", to.get("name").getAsString());
            record.addProperty("to_username", toUser.get("username").getAsString());
            record.addProperty("number", number.toPlainString());
            record.addProperty("fee", fee.toPlainString());
            record.addProperty("remark", call.param("remark"));
            return null;
        });
        backend.routes.put("user/transfer/Lists", call -> records(backend, call, "transfer_records"));
    }

    /** The fee of a transfer: number × tax %, at least taxlow and at most taxtop where those are above zero. */
    public static BigDecimal fee(BigDecimal number, String tax, String taxlow, String taxtop) {
        BigDecimal fee = number.multiply(decimal(tax)).divide(HUNDRED);
        if (decimal(taxlow).signum() > 0 && fee.compareTo(decimal(taxlow)) < 0) {
            fee = decimal(taxlow);
        }
        if (decimal(taxtop).signum() > 0 && fee.compareTo(decimal(taxtop)) > 0) {
            fee = decimal(taxtop);
        }
        return fee;
    }

    /** What a transfer-out brings: value × (100 − fee %) / 100 / price, to two places. */
    static String received(BigDecimal value, BigDecimal fu, BigDecimal price) {
        return value.multiply(HUNDRED.subtract(fu)).divide(HUNDRED).divide(price, 2, RoundingMode.HALF_UP).toPlainString();
    }

    static void checkLimits(BigDecimal number, String minnum, String maxnum, String intnum) {
        if (decimal(intnum).signum() > 0 && number.remainder(decimal(intnum)).signum() != 0) {
            throw new Backend.Refusal("数量须为" + intnum + "的整数倍");
        }
        if (number.compareTo(decimal(minnum)) < 0) {
            throw new Backend.Refusal("数量不能少于" + minnum);
        }
        if (decimal(maxnum).signum() > 0 && number.compareTo(decimal(maxnum)) > 0) {
            throw new Backend.Refusal("数量不能多于" + maxnum);
        }
    }

    /** A positive amount, or a refusal with the given message. */
    static BigDecimal amount(String text, String missing) {
        if (text.trim().isEmpty()) {
            throw new Backend.Refusal(missing);
        }
        try {
            BigDecimal value = new BigDecimal(text.trim());
            if (value.signum() > 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Backend.Refusal("数量不正确");
    }

    static BigDecimal decimal(String text) {
        return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static JsonObject conf(Backend backend, String name) {
        return backend.state.getAsJsonObject("wallet_conf").getAsJsonObject(name);
    }

    /** The user's wallet of that type; refuses when the user has none. */
    static JsonObject wallet(Backend backend, JsonObject user, String type) {
        for (JsonElement e : backend.list("wallets")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("user_id").getAsInt() == user.get("id").getAsInt() && w.get("field").getAsString().equals(type)) {
                return w;
            }
        }
        throw new Backend.Refusal("钱包不存在");
    }

    static void debit(JsonObject wallet, BigDecimal amount) {
        BigDecimal balance = decimal(wallet.get("amount").getAsString());
        if (amount.compareTo(balance) > 0) {
            throw new Backend.Refusal(wallet.get("name").getAsString() + "余额不足");
        }
        wallet.addProperty("amount", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    static void credit(JsonObject wallet, BigDecimal amount) {
        BigDecimal balance = decimal(wallet.get("amount").getAsString());
        wallet.addProperty("amount", balance.add(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    static JsonObject couponType(Backend backend, String field) {
        for (JsonElement e : backend.list("wh_coupon_types")) {
            if (e.getAsJsonObject().get("field").getAsString().equals(field)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Refusal("请选择青木券");
    }

    static JsonObject held(Backend backend, JsonObject user, String field) {
        for (JsonElement e : backend.list("wh_coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsInt() == user.get("id").getAsInt() && c.get("field").getAsString().equals(field)) {
                return c;
            }
        }
        return null;
    }

    /** The user's holding of the coupon, if num of it is usable; refuses otherwise. */
    static JsonObject spendable(Backend backend, JsonObject user, JsonObject coupon, BigDecimal num) {
        JsonObject held = held(backend, user, coupon.get("field").getAsString());
        if (held == null || num.compareTo(decimal(held.get("remain").getAsString())) > 0) {
            throw new Backend.Refusal(coupon.get("name").getAsString() + "可用数量不足");
        }
        return held;
    }

    static void spend(JsonObject held, BigDecimal num) {
        held.addProperty("remain", decimal(held.get("remain").getAsString()).subtract(num).toPlainString());
        held.addProperty("number", decimal(held.get("number").getAsString()).subtract(num).toPlainString());
    }

    /** A new record of the user in the named list, with id, username, status and time filled in. */
    static JsonObject record(Backend backend, JsonObject user, String list) {
        JsonArray rows = backend.list(list);
        JsonObject record = new JsonObject();
        record.addProperty("id", rows.size() + 1);
        record.addProperty("user_id", user.get("id").getAsInt());
        record.addProperty("username", user.get("username").getAsString());
        record.addProperty("status", 0);
        record.addProperty("w_time", (int) (System.currentTimeMillis() / 1000));
        rows.add(record);
        return record;
    }

    /** One page of the user's records in the named list, newest first, as {list: page}. */
    static JsonObject records(Backend backend, Backend.Call call, String list) {
        JsonObject user = call.user();
        JsonArray mine = new JsonArray();
        JsonArray rows = backend.list(list);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).getAsJsonObject().get("user_id").getAsInt() == user.get("id").getAsInt()) {
                mine.add(rows.get(i));
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", Backend.page(mine, call.intParam("page", 1), 10));
        return out;
    }
}
