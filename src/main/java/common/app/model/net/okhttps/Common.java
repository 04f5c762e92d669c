package common.app.model.net.okhttps;

/**
 * Backend paths requested through OkHttps.
 */
public class Common {
    public static final String NAV_LIST = "basic/nav/Lists";
}
