/*
 * A plain holder changed in place: the loader sets data, and the adapter and decoration read it by
 * row index.
 */
package shop.mall.module.ui.home.section.adapter.bean;

/**
 * One section of the mall home: its type and its data (null until loaded).
 */
public class SectionItem {
    public int type;
    public int position;
    public Object data;

    public SectionItem(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
