/*
 * Holds one banner advert: a title, an image and the link pair, link_in and link_objid, which
 * AdvertNavigator uses to decide what to open. Only image can be set through a setter.
 */
package common.app.base.fragment.mall.model;

public class AdvertEntity {
    public String title;
    public String image;
    public String link_in;
    public String link_objid;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink_in() {
        return link_in;
    }

    public String getLink_objid() {
        return link_objid;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
