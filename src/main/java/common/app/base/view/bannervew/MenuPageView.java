package common.app.base.view.bannervew;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import common.app.base.fragment.mall.model.NavBean;

import core.base.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu icons in pages of eight (two rows of four). A tap opens the entry by its link_in: "tbk" a
 * product list for its link_objid params, "tbk_brand" the brand list.
 */
public class MenuPageView extends FrameLayout {

    public static final int PAGE_SIZE = 8;
    public ViewPager pager;
    public List<NavBean> menus = new ArrayList<>();

    public MenuPageView(Context context) {
        this(context, null);
    }

    public MenuPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageResources(List<NavBean> list) {
        menus = new ArrayList<>(list);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (menus.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GridView grid = new GridView(getContext());
                grid.setNumColumns(4);
                final List<NavBean> page = menus.subList(position * PAGE_SIZE, Math.min(menus.size(), (position + 1) * PAGE_SIZE));
                grid.setAdapter(new MenuAdapter(page));
                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        open(page.get(i));
                    }
                });
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void open(NavBean nav) {
        Intent intent = new Intent();
        if ("tbk_brand".equals(nav.getLink_in())) {
            intent.setClassName(getContext(), "com.shop.app.taobaoke.malltab.BrandActivity");
        } else if ("tbk".equals(nav.getLink_in())) {
            intent.setClassName(getContext(), "com.shop.app.taobaoke.malltab.homelisttbk.HomeListTbk");
            intent.putExtra("title", nav.getName());
            intent.putExtra("fromActivity", "productlists");
            intent.putExtra("params", nav.getLink_objid());
        } else {
            return;
        }
        getContext().startActivity(intent);
    }

    class MenuAdapter extends BaseAdapter {
        List<NavBean> items;

        MenuAdapter(List<NavBean> items) {
            this.items = items;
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
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            ImageView icon = new ImageView(getContext());
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(getContext());
            name.setText(items.get(i).getName());
            name.setTextSize(12);
            cell.addView(name);
            ImageLoader.load(getContext(), items.get(i).getLogo(), icon);
            return cell;
        }
    }
}
