/*
 * A single static field shared app-wide, 0 until something assigns it.
 */
package shop.mall.module.ui.home.section.adapter.info;

/**
 * The height of the mall home's list, once laid out.
 */
public class ListLayoutInfo {
    public static int height;
}
