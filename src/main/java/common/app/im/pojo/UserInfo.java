/*
 * Holds the user profile fields under the answer's own key spellings. Counts such as favourites
 * and history arrive as strings, while ry and agent_type are ints. Getters return the fields as
 * stored, with no conversion or defaults, so a missing key reads as null or 0.
 */
package common.app.im.pojo;

/**
 * The signed-in user's profile as user/user/getUserInfo answers it.
 */
public class UserInfo {

    public String username;
    public String nickname;
    public String logo;
    public String email;
    public String qrcode;
    public String rank_name;
    public int ry;
    public String fav_product_num;
    public String fav_supply_num;
    public String history_num;
    public String isSign;
    public String is_set_question;
    public String is_shop;
    public String quick_pay;
    public String offline_shop;
    public String web_tel;
    public int agent_type;

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getEmail() {
        return email;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getRank_name() {
        return rank_name;
    }

    public int getRy() {
        return ry;
    }

    public String getFav_product_num() {
        return fav_product_num;
    }

    public String getFav_supply_num() {
        return fav_supply_num;
    }

    public String getHistory_num() {
        return history_num;
    }

    public String getIsSign() {
        return isSign;
    }

    public String getIs_set_question() {
        return is_set_question;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getQuick_pay() {
        return quick_pay;
    }

    public String getWeb_tel() {
        return web_tel;
    }

    /** The user runs an offline shop ("1"). */
    public boolean isOfflineShop() {
        // Only the exact string "1" counts; null, "0" and any other value, "true" included, give
        // false. The comparison is called on the literal, so a null field cannot throw.
        return "1".equals(offline_shop);
    }
}
