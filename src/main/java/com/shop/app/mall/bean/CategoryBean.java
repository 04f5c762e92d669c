/*
 * Holds one category in public fields, with a no-argument constructor for filling it field by
 * field and a full constructor; pic is the only field with a setter.
 */
package com.shop.app.mall.bean;

/**
 * One first-level product category of the mall: its name, id and picture.
 */
public class CategoryBean {
    public String name;
    public int id;
    public String pic;

    public CategoryBean() {
    }

    public CategoryBean(String name, int id, String pic) {
        this.name = name;
        this.id = id;
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
