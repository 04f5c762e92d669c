/*
 * Holds one entry's name, description, image and h5_url as public fields with plain getters and no
 * logic.
 */
package com.app.mvvm.bean;

public class JianKongInfoBean {
    public String name;
    public String desc;
    public String image;
    public String h5_url;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getH5_url() {
        return h5_url;
    }
}
