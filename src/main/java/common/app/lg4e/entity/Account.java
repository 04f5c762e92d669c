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

    public Account() {
    }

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
}
