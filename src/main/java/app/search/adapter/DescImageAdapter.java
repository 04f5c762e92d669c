/*
 * Binds a list of description images to rows that each hold one ImageView. Each row is sized so
 * the picture is drawn at the given target width with its aspect ratio kept. getView reuses rows
 * through a tagged holder, sets the view's height from the image's stored width and height, then
 * loads its URL.
 */
package app.search.adapter;

import com.whnm.app.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shop.app.taobaoke.malltab.bean.YunDuodetailsDescBean;


import core.base.util.ImageLoader;

import java.util.List;

public class DescImageAdapter extends BaseAdapter {
    private List<YunDuodetailsDescBean.ImgList> imgList;
    private Context context;
    /**
     * Target display width, compared directly with each ImgList width to get the scale factor.
     */
    private float width;

    public DescImageAdapter(Context context,
                            List<YunDuodetailsDescBean.ImgList> imgList, float width) {
        this.imgList = imgList;
        this.context = context;
        this.width = width;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DescImageViewHolder holder;
        // A new row is inflated only when no recycled view is offered; the holder is stored as the
        // tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new DescImageViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.yunduodetailsdesc_item_tbk, parent, false);
            holder.image = convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (DescImageViewHolder) convertView.getTag();
        }

        YunDuodetailsDescBean.ImgList imgListBean = imgList.get(position);
        // The cast requires the ImageView's parent in yunduodetailsdesc_item_tbk to be a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
        // Ratio of the target width to the image's own width. For example, a 1080 target and a
        // 540x800 image give scale 2, so the height becomes 1600.
        float scale = width / imgListBean.getWidth();
        if(scale > 1){
            // The cast truncates: height 333 at scale 1.5 gives 499.5, stored as 499.
            params.height = (int) (imgListBean.getHeight() * scale);
        }else{
            params.height = (int) (imgListBean.getHeight() * scale);
        }
        // Only the height is changed; the width comes from the row layout.
        holder.image.setLayoutParams(params);
        ImageLoader.load(context, imgListBean.getImgUrl(), holder.image);
        return convertView;
    }

    class DescImageViewHolder {
        private ImageView image;
    }

}
