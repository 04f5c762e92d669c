package shop.mall.module.ui.home.section.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.base.fragment.mall.NewGoodsAdapter;
import com.shop.app.base.fragment.mall.adapter.bean.BaseCategoryBean;
import com.shop.app.base.fragment.mall.adapter.bean.BaseMallNewProductBean;
import com.shop.app.base.fragment.mall.model.HomeMallNum;
import com.shop.app.mall.bean.CategoryBean;
import com.shop.app.taobaoke.malltab.bean.BaseAdverEntity;
import com.whnm.app.R;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.base.view.bannervew.MenuPageView;
import common.app.base.view.bannervew.RoundImageCycleView;
import common.app.helper.AdvertNavigator;
import core.base.util.ImageLoader;
import shop.mall.module.ui.home.section.adapter.bean.SectionItem;

import java.util.List;

/**
 * The mall home's sections, one row each, by type: 13 banner slides, 2 menu, 14 notices, 15 the
 * liked adverts, 16 new products with their count, 17 product counts, 20 first-level categories.
 * A section stays empty until its data comes.
 */
public class MallSectionAdapter extends RecyclerView.Adapter<MallSectionAdapter.SectionHolder> {

    public Activity activity;
    public List<SectionItem> items;

    public MallSectionAdapter(Activity activity, List<SectionItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case 13:
                layout = R.layout.item_mall_banner;
                break;
            case 2:
                layout = R.layout.item_mall_menu;
                break;
            case 16:
                layout = R.layout.item_mall_new;
                break;
            default:
                layout = R.layout.item_mall_section;
                break;
        }
        return new SectionHolder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(SectionHolder holder, int position) {
        SectionItem item = items.get(position);
        if (item.data == null) {
            return;
        }
        switch (item.type) {
            case 13:
                ((RoundImageCycleView) holder.itemView.findViewById(R.id.mall_banner))
                        .setImageResources((List<AdvertEntity>) item.data, new RoundImageCycleView.ImageCycleViewListener() {
                            @Override
                            public void onImageClick(AdvertEntity advert, int position, View view) {
                                AdvertNavigator.open(activity, advert);
                            }

                            @Override
                            public void displayImage(String url, ImageView imageView) {
                                ImageLoader.load(activity, url, imageView);
                            }
                        });
                break;
            case 2:
                ((MenuPageView) holder.itemView.findViewById(R.id.mall_menu)).setImageResources((List<NavBean>) item.data);
                break;
            case 14:
                holder.title.setText(R.string.mall_section_notice);
                holder.body.removeAllViews();
                for (NoticeBean.DataBean notice : (List<NoticeBean.DataBean>) item.data) {
                    holder.body.addView(text(notice.getTitle()));
                }
                break;
            case 15:
                holder.title.setText(R.string.mall_section_like);
                holder.body.removeAllViews();
                List<AdvertEntity> like = ((BaseAdverEntity) item.data).getMobile_index_like();
                if (like != null) {
                    for (final AdvertEntity advert : like) {
                        TextView view = text(advert.getTitle());
                        view.setOnClickListener(v -> AdvertNavigator.open(activity, advert));
                        holder.body.addView(view);
                    }
                }
                break;
            case 16:
                BaseMallNewProductBean news = (BaseMallNewProductBean) item.data;
                holder.title.setText(activity.getString(R.string.mall_section_new, news.getNum()));
                RecyclerView list = holder.itemView.findViewById(R.id.mall_new_list);
                if (list.getAdapter() == null) {
                    list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    list.setAdapter(new NewGoodsAdapter(activity));
                }
                NewGoodsAdapter adapter = (NewGoodsAdapter) list.getAdapter();
                if (news.getList() != null) {
                    adapter.setProducts(news.getList());
                }
                adapter.notifyDataSetChanged();
                break;
            case 17:
                HomeMallNum.ProductCount count = ((HomeMallNum) item.data).getProduct_count();
                holder.title.setText(activity.getString(R.string.mall_section_num, count.getProduct_total(), count.getProduct_new_total()));
                holder.body.removeAllViews();
                break;
            case 20:
                holder.title.setText(R.string.mall_section_category);
                holder.body.removeAllViews();
                for (CategoryBean category : ((BaseCategoryBean) item.data).getList()) {
                    holder.body.addView(text(category.getName()));
                }
                break;
            default:
                break;
        }
    }

    public TextView text(String value) {
        TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_mall_line, null);
        view.setText(value);
        return view;
    }

    public static class SectionHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout body;

        public SectionHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.mall_section_title);
            body = itemView.findViewById(R.id.mall_section_body);
        }
    }
}
