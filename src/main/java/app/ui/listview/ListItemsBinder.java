/*
 * Fills a CustomListView with child views produced by the overridable getItemView and
 * getItemCount, then wires tap and long-press listeners onto each child. bind stores the target
 * view and rebuilds it, and refresh rebuilds that same view, so bind must run first. Listeners are
 * attached to each child at bind time, so children added later get none until the listeners are
 * set again.
 */
package app.ui.listview;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.ui.listener.OnItemClickListener;
import app.ui.listener.OnItemLongClickListener;

import com.shop.app.taobaoke.commt.adapter.CustomListView;

public class ListItemsBinder{
    public String tag = ListItemsBinder.class.getSimpleName();
    public CustomListView listView;

    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    public View convertView;
    public ViewGroup parent;



    public View getItemView(int position, View convertView, ViewGroup parent) {
        // The defaults yield no view and zero items, so a subclass must override both methods for
        // anything to appear.
        return null;
    }

    public int getItemCount() {
        return 0;
    }

    /**
     * 将要显示内容的View 添加到父布局中
     */
    public final void addItemViews() {
        listView.removeAllViews();
        for (int i = 0; i < getItemCount(); i++) {
            // The convertView and parent fields are passed through unchanged, and each child is
            // inserted at index i so that order follows position.
            View view = getItemView(i, convertView, parent);
            listView.addView(view, i);
        }
    }


    /**
     * 绑定View
     *
     * @param listView 要绑定的View
     */
    public void bind(CustomListView listView) {
        this.listView = listView;
        listView.removeAllViews();

        addItemViews();

        // Only listeners that were set are attached: a null one would throw on the first tap.
        if (itemClickListener != null) {
            setOnItemClickListener(itemClickListener);
        }
        if (itemLongClickListener != null) {
            setOnItemLongClickListener(itemLongClickListener);
        }
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        CustomListView.setAddChildType(true);
        bind(this.listView);
    }
    /**
     * 设置单击事件
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {

        this.itemClickListener = listener;
        // Walks the current children; with an empty list nothing is attached, but the listener is
        // still stored for the next bind.
        for (int i = 0; i < listView.getChildCount(); i++) {
            final int position = i;
            View v = listView.getChildAt(i);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(tag, "当前Item的值 : " + position);
                    // The parent argument is null and the id argument carries getItemCount(), so a
                    // tap on the third of five children gives position 2 and id 5.
                    listener.onItemClick(null, v, position, getItemCount());
                }
            });
        }
    }

    /**
     * 设置长按事件
     */
    public void setOnItemLongClickListener(final OnItemLongClickListener listener) {

        this.itemLongClickListener = listener;
        for (int i = 0; i < listView.getChildCount(); i++) {
            final int position = i;
            View v = listView.getChildAt(i);
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(null, v, position, getItemCount());
                    // Returning true consumes the press whatever the listener returns.
                    return true;
                }
            });
        }
    }
}
