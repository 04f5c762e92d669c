/*
 * Holds two path constants, for the navigation list and the search hot words, as plain strings.
 */
package common.app.model.net.okhttps;

/**
 * Backend paths requested through OkHttps.
 */
public class Common {
    public static final String NAV_LIST = "basic/nav/Lists";
    public static final String HOT_WORDS = "tbk/search/HotWords";
}
