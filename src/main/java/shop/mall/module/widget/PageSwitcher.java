/*
 * Callers pass the index of the page to show.
 */
package shop.mall.module.widget;

/**
 * Switches the product detail between its pages: 0 the product, 1 the detail, 2 reviews and service.
 */
public interface PageSwitcher {
    void switchPage(int position);
}
