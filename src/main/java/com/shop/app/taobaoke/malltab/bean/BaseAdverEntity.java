/*
 * Groups advert lists by the slot of the mobile index page they fill: the slide, four corner slots
 * and a like list. The fields are public and nothing here sets them, so a slot that is never
 * filled stays null and callers must check each list before using it.
 */
package com.shop.app.taobaoke.malltab.bean;

import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.List;


public class BaseAdverEntity {
    public List<AdvertEntity> mobile_index_slide;
    public List<AdvertEntity> mobile_index_left_up;
    public List<AdvertEntity> mobile_index_left_down;
    public List<AdvertEntity> mobile_index_right_up;
    public List<AdvertEntity> mobile_index_right_down;
    public List<AdvertEntity> mobile_index_like;

    public List<AdvertEntity> getMobile_index_slide() {
        return mobile_index_slide;
    }

    public List<AdvertEntity> getMobile_index_left_up() {
        return mobile_index_left_up;
    }

    public List<AdvertEntity> getMobile_index_left_down() {
        return mobile_index_left_down;
    }

    public List<AdvertEntity> getMobile_index_right_up() {
        return mobile_index_right_up;
    }

    public List<AdvertEntity> getMobile_index_right_down() {
        return mobile_index_right_down;
    }

    public List<AdvertEntity> getMobile_index_like() {
        return mobile_index_like;
    }
}
