/*
 * Binds each mall home row from its SectionItem: the row type picks a layout, and the row's data
 * object, cast by type, fills it. The category row owns extra state. products, categoryId, page
 * and noMore describe what its inner ListView shows, and loadProducts fetches pages into products.
 * The bind wires up the tiles, the paging and the touch handling, all of which call back into
 * loadProducts. Rows rebind whenever their data is replaced, so each case clears what it added
 * before adding again.
 */
package shop.mall.module.ui.home.section.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.base.fragment.mall.NewGoodsAdapter;
import com.shop.app.base.fragment.mall.adapter.bean.BaseCategoryBean;
import com.shop.app.base.fragment.mall.adapter.bean.BaseMallNewProductBean;
import com.shop.app.base.fragment.mall.model.HomeMallNum;
import com.shop.app.base.fragment.mall.viewmodel.MallHomeViewModel;
import com.shop.app.mall.CommodityDetailsRenYang;
import com.shop.app.mall.adapter.ProductDetailsAdapter;
import com.shop.app.mall.bean.CategoryBean;
import com.shop.app.taobaoke.malltab.bean.BaseAdverEntity;
import com.whnm.app.R;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.view.bannervew.MenuPageView;
import common.app.base.view.bannervew.RoundImageCycleView;
import common.app.helper.AdvertNavigator;
import base.app.MessageBus;
import core.base.util.ImageLoader;
import core.lib.event.MessageEvent;
import lib.base.widget.toast.ToastUtils;
import shop.mall.module.ui.home.section.adapter.bean.SectionItem;
import shop.mall.module.ui.home.section.adapter.info.ListLayoutInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The mall home's sections, one row each, by type: 13 banner slides, 2 menu, 14 notices, 15 the
 * liked adverts, 16 new products with their count, 17 product counts, 20 first-level categories
 * over the chosen one's products, in a list of its own that takes the list's height (MessageBus 16
 * while it scrolls, 15 when dragged down at its top, for MallHomeFragment to lock or free its list).
 * A section stays empty until its data comes.
 */
public class MallSectionAdapter extends RecyclerView.Adapter<MallSectionAdapter.SectionHolder> {

    public Activity activity;
    /**
     * Indexed by adapter position; each item's type field is also its view type.
     */
    public List<SectionItem> items;
    /** The category section's products: those of categoryId (null: all), up to page. */
    public List<ProductEntity> products = new ArrayList<>();
    /**
     * Set on each bind of the category row and used by loadProducts to refresh the list.
     * loadProducts therefore needs that row bound first, and every caller here runs after it.
     */
    public ProductDetailsAdapter productAdapter;
    /**
     * Category and page of the last successful load; paging asks for page + 1 of this category.
     */
    public Integer categoryId;
    public int page;
    /**
     * True while a load is pending, after a failed load, and once the last page is reached, and it
     * blocks further paging. It starts true so nothing pages before the first load.
     */
    public boolean noMore = true;
    /** The categories the section last started on "all". */
    public List<CategoryBean> shownCategories;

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
        // Types 14, 15 and 17, and any unknown type, share the generic section layout, whose title
        // and body the holder looks up.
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
            case 20:
                layout = R.layout.item_mall_category;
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
        // Each case casts data to the type its loader stored there; a mismatched object throws
        // ClassCastException at the cast.
        if (item.data == null) {
            return;
        }
        switch (item.type) {
            // Banner taps open the advert through AdvertNavigator, and pictures load through
            // ImageLoader.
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
                // Cleared first, so a rebind does not add the notices twice.
                holder.body.removeAllViews();
                for (NoticeBean.DataBean notice : (List<NoticeBean.DataBean>) item.data) {
                    holder.body.addView(text(notice.getTitle()));
                }
                break;
            case 15:
                holder.title.setText(R.string.mall_section_like);
                holder.body.removeAllViews();
                // A null like list leaves the body empty.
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
                // The layout manager and adapter are set once per view; later binds only hand over
                // the new list.
                if (list.getAdapter() == null) {
                    list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    list.setAdapter(new NewGoodsAdapter(activity));
                }
                NewGoodsAdapter adapter = (NewGoodsAdapter) list.getAdapter();
                // A null list keeps the products handed over before, and the adapter is still
                // refreshed.
                if (news.getList() != null) {
                    adapter.setProducts(news.getList());
                }
                adapter.notifyDataSetChanged();
                break;
            case 17:
                // The title shows the total and the new total; the body is cleared, so this row
                // shows only its title.
                HomeMallNum.ProductCount count = ((HomeMallNum) item.data).getProduct_count();
                holder.title.setText(activity.getString(R.string.mall_section_num, count.getProduct_total(), count.getProduct_new_total()));
                holder.body.removeAllViews();
                break;
            case 20:
                holder.title.setText(R.string.mall_section_category);
                // ListLayoutInfo.height is read on every bind, so the row picks up later changes
                // when it is rebound; the field is 0 until something sets it.
                holder.itemView.getLayoutParams().height = ListLayoutInfo.height;
                ListView goods = holder.itemView.findViewById(R.id.mall_category_list);
                // The adapter and listeners are attached once per view; later binds only rebuild
                // tiles and, when needed, reload.
                if (goods.getAdapter() == null) {
                    ProductDetailsAdapter shown = new ProductDetailsAdapter(activity);
                    shown.setData(products);
                    goods.setAdapter(shown);
                    // A tap looks up the tapped row in products by its position and opens that
                    // product's detail with its id.
                    goods.setOnItemClickListener((parent, view, i, id) -> activity.startActivity(
                            new Intent(activity, CommodityDetailsRenYang.class).putExtra("productId", products.get(i).getProduct_id())));
                    goods.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                            // The list scrolls its own products: the outer list stays locked.
                            if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                                MessageBus.getInstance().post(new MessageEvent(16));
                            }
                        }

                        @Override
                        public void onScroll(AbsListView view, int first, int visible, int total) {
                            // Pages when the last row is visible and more are left. For example,
                            // first 10, visible 5 and total 15 loads page + 1. loadProducts sets
                            // noMore at once, so the repeated scroll callbacks while that request
                            // runs do not fire it again.
                            if (!noMore && total > 0 && first + visible == total) {
                                loadProducts(categoryId, page + 1);
                            }
                        }
                    });
                    goods.setOnTouchListener(new View.OnTouchListener() {
                        float lastY;

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Dragged down at its top: the outer list scrolls and refreshes again.
                            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() > lastY && !v.canScrollVertically(-1)) {
                                MessageBus.getInstance().post(new MessageEvent(15));
                            }
                            // Updated on every event, ACTION_DOWN included, so the first move is
                            // compared with where the finger went down.
                            lastY = event.getY();
                            // Returning false leaves the touch to the ListView, which still
                            // scrolls itself.
                            return false;
                        }
                    });
                }
                // Taken from the view on each bind, so loadProducts refreshes the list that is on
                // screen now.
                productAdapter = (ProductDetailsAdapter) goods.getAdapter();
                BaseCategoryBean categories = (BaseCategoryBean) item.data;
                // Tiles are rebuilt on every bind. An empty category list leaves none, and get(0)
                // is then never reached.
                holder.body.removeAllViews();
                for (final CategoryBean category : categories.getList()) {
                    View tile = LayoutInflater.from(activity).inflate(R.layout.item_menu_page, holder.body, false);
                    ((TextView) tile.findViewById(R.id.menu_name)).setText(category.getName());
                    ImageLoader.load(activity, category.getPic(), (ImageView) tile.findViewById(R.id.menu_icon));
                    // The first entry is "all": no category asked for.
                    Integer id = category == categories.getList().get(0) ? null : category.getId();
                    // The first entry is matched by reference, so only that very object means all.
                    // Tapping a tile starts its category over from page 1, which replaces the list
                    // on success.
                    tile.setOnClickListener(v -> loadProducts(id, 1));
                    holder.body.addView(tile);
                }
                // New categories start on "all"; a changed picture keeps the chosen one. (The picture
                // can come before new categories are first shown: that list is still new here.)
                if (categories.getMustChange() || categories.getList() != shownCategories) {
                    // The flag is reset so the next bind keeps the chosen category unless the flag
                    // is raised again. The list check is by reference, so an equal but newly built
                    // list still counts as new and resets to all.
                    categories.setMustChange(false);
                    shownCategories = categories.getList();
                    loadProducts(null, 1);
                }
                break;
            default:
                break;
        }
    }

    /** One page of the category's products (null: all); pages after the first add to the list. */
    public void loadProducts(final Integer category, final int wanted) {
        // Raised before the request so paging waits for its answer; only onSuccess can lower it
        // again.
        noMore = true;
        // TreeMap keeps the keys sorted; for all, category_id goes in with a null value.
        Map<String, Object> params = new TreeMap<>();
        params.put("category_id", category);
        params.put("page", wanted);
        new HttpDataRepositoryBase().toRequestApi(MallHomeViewModel.PRODUCT_LIST, params, new ApiNetResponse<PageData<ProductEntity>>(activity) {
            @Override
            public void onSuccess(PageData<ProductEntity> data) {
                // Page 1 replaces the list and later pages append to it. For example, page 1 of a
                // new category clears the old category's products first.
                if (wanted == 1) {
                    products.clear();
                }
                // Category and page change only on success. A failed tap or page keeps the earlier
                // state, and noMore stays true.
                categoryId = category;
                page = wanted;
                // isLast decides using the page just loaded.
                noMore = data.isLast(page);
                if (data.getData() != null) {
                    products.addAll(data.getData());
                }
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFaile(String info, PageData<ProductEntity> body, Throwable error) {
                // A failure only shows the message; products stay as they were.
                ToastUtils.show(info);
            }
        });
    }

    /**
     * Inflated with no parent, so the line layout's own layout_ attributes are not applied; the
     * body gives it default parameters when it is added.
     */
    public TextView text(String value) {
        TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_mall_line, null);
        view.setText(value);
        return view;
    }

    /**
     * Title and body are looked up once, and each is null where the inflated layout lacks that id.
     */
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
