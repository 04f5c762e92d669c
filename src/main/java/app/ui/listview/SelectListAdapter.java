/*
 * Adapter that renders each SelectBean as a single text row, giving selected and unselected items
 * different backgrounds and text colors. Rows are recycled through a ViewHolder stored in each
 * row's tag. The items list is read on every call, so changing isSelect and notifying the adapter
 * repaints the rows.
 */
package app.ui.listview;

import com.whnm.app.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;


import com.shop.app.taobaoke.commt.bean.SelectBean;

import java.util.List;

/**
 * @des 单选
 */
public class SelectListAdapter extends BaseAdapter {

    public List<SelectBean> items;
    public Context context;

    public SelectListAdapter(Context context, List<SelectBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids do not stay stable when the list changes.
        return i;
    }

    public class ViewHolder {
        public TextView textView;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View toReturn = convertView;
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            toReturn = inflater.inflate(R.layout.select_item_tbk, parent, false);
            holder.textView = toReturn.findViewById(R.id.text1TextView);
            toReturn.setTag(holder);
        } else {
            // A recycled row already carries its holder, which skips both inflation and the view
            // lookup.
            holder = (ViewHolder) toReturn.getTag();
        }
        SelectBean selectBean = items.get(i);
        // Both branches set background and color, because a recycled row may still show the
        // previous item's state.
        if (selectBean.isSelect()) {
            holder.textView.setBackgroundResource(R.drawable.r_red_bg);
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));

        } else {
            holder.textView.setBackgroundResource(R.drawable.r_hui_bg);
            holder.textView.setTextColor(context.getResources().getColor(R.color.default_text_two_color));

        }
        holder.textView.setText(selectBean.getTitle());
        return toReturn;
    }
}
