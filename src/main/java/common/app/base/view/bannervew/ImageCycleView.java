/*
 * Shows adverts as pages of a ViewPager, which fills this frame. Each call to setImageResources
 * copies the list and sets a new adapter. That adapter builds a cropped ImageView per page, asks
 * the listener to load the image, and sends taps back to the listener with the advert and its
 * position. Nothing turns pages automatically.
 */
package common.app.base.view.bannervew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: one page per advert, its image drawn by the listener; a tap on a page goes to the
 * listener with the advert and its position.
 */
public class ImageCycleView extends FrameLayout {

    public ViewPager pager;
    public List<AdvertEntity> adverts = new ArrayList<>();
    public BannerListener listener;

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageResources(List<AdvertEntity> list, BannerListener bannerListener) {
        // Copies the list, so later changes to the caller's list do not change the pages already
        // shown.
        adverts = new ArrayList<>(list);
        listener = bannerListener;
        // A new adapter on every call makes the pager drop all old pages and build them again from
        // the new list.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adverts.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                final ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The advert is looked up when the page is tapped, not when it was built.
                        // Since adverts is only replaced together with a new adapter, the position
                        // still matches.
                        listener.onBannerClick(adverts.get(position), position, v);
                    }
                });
                container.addView(image);
                // The view is already in the container when the listener is asked to load into it,
                // and loading is left wholly to the listener.
                listener.displayImage(adverts.get(position).getImage(), image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public interface BannerListener {
        void onBannerClick(AdvertEntity advert, int position, View imageView);

        void displayImage(String imageURL, ImageView imageView);
    }
}
