/*
 * Lists the description images; width and height are ints that stay 0 when unset, so a caller that
 * divides by width must handle 0.
 */
package com.shop.app.taobaoke.malltab.bean;

import java.util.List;

/**
 * The description images of a product, each with its size in pixels.
 */
public class YunDuodetailsDescBean {
    public List<ImgList> imgList;

    public List<ImgList> getImgList() {
        return imgList;
    }

    public static class ImgList {
        public int width;
        public int height;
        public String imgUrl;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
