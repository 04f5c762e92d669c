/*
 * Carries one product's fields as plain public strings, prices included, with a getter for each.
 * No value is parsed, checked or converted here, so number handling is left to the caller.
 */
package common.app.base.fragment.mall.model;

public class ProductEntity {
    public String product_id;
    public String product_name;
    public String image;
    public String sell_price;
    public String symbol_price;
    public String active;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getImage() {
        return image;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getSymbol_price() {
        return symbol_price;
    }

    public String getActive() {
        return active;
    }
}
