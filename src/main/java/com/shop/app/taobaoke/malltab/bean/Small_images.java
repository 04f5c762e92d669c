/*
 * The list sits in a field named string to match that key; it stays null when nothing fills it.
 */
package com.shop.app.taobaoke.malltab.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The product's small images as the server sends them: {"string": [url, ...]}. Serializable, as it
 * travels in intent extras.
 */
public class Small_images implements Serializable {
    public List<String> string;

    public List<String> getString() {
        return string;
    }
}
