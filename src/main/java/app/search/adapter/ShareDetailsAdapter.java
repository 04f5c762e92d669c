/*
 * Binds ShareDetailsBean items to rows that show the item's image and a selection marker. Rows are
 * reused through a tagged holder. Each bind loads the image URL and picks the marker drawable from
 * the item's select flag.
 */
package app.search.adapter;

import com.whnm.app.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.shop.app.taobaoke.malltab.bean.ShareDetailsBean;


import core.base.util.ImageLoader;

import java.util.List;

public class ShareDetailsAdapter extends BaseAdapter {
    /**
     * Holds the caller's list reference; getCount and getView read it on every call, so the caller
     * changes the rows by changing this list.
     */
    private List<ShareDetailsBean> items;
    private Context context;

    public ShareDetailsAdapter(Context context,
                               List<ShareDetailsBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareDetailsViewHolder holder;
        if (convertView == null) {
            holder = new ShareDetailsViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sharedetails_item_tbk, parent, false);
            holder.image = convertView.findViewById(R.id.imgImageView);
            holder.selectImage = convertView.findViewById(R.id.selectImageView);
            convertView.setTag(holder);
        } else {
            holder = (ShareDetailsViewHolder) convertView.getTag();
        }

        ShareDetailsBean item = items.get(position);
        ImageLoader.load(context, item.getImg(), holder.image);
        // c1_tbk marks a selected item and c2_tbk an unselected one; a changed flag shows only
        // when the row is bound again.
        holder.selectImage.setImageResource(item.isSelect() ? R.drawable.c1_tbk : R.drawable.c2_tbk);
        return convertView;
    }

    class ShareDetailsViewHolder {
        private ImageView image;
        private ImageView selectImage;
    }

}
