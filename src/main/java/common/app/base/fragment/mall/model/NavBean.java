/*
 * Holds one menu or category entry. MenuPageView shows its name and logo and passes link_in and
 * link_objid to AdvertNavigator when it is tapped.
 */
package common.app.base.fragment.mall.model;

/**
 * One menu or category entry: link_in names what it opens, link_objid its target.
 */
public class NavBean {
    public String name;
    public String logo;
    public String link_in;
    public String link_objid;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLink_in() {
        return link_in;
    }

    public String getLink_objid() {
        return link_objid;
    }
}
