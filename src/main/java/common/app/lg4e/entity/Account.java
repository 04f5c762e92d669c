/*
 * Keeps the signed-in user's name, access token, sign-in name and profile flags in public fields.
 * The two-argument constructor fills only the name and token; the other fields stay null until
 * their setters or direct writes fill them.
 */
package common.app.lg4e.entity;

/**
 * The signed-in user, kept by app.core.AccountManager.
 */
public class Account {
    public String userName;
    public String accessToken;
    /** The sign-in name (mobile). */
    public String account;
    public String ico;
    public String is_set_question;
    public String is_shop;
    public String qrcode;
    public String quick_pay;
    public String email;

    public Account() {
    }

    /**
     * Used when sign-in yields only a name and token; account and ico are still null afterwards.
     */
    public Account(String userName, String accessToken) {
        this.userName = userName;
        this.accessToken = accessToken;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccount() {
        return account;
    }

    public String getIco() {
        return ico;
    }

    public void setIs_set_question(String is_set_question) {
        this.is_set_question = is_set_question;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setQuick_pay(String quick_pay) {
        this.quick_pay = quick_pay;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
