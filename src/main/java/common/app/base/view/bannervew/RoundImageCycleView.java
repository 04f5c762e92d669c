/*
 * Shows adverts in a ViewPager, with a row of dots centred at the bottom of the frame. A handler
 * on the main looper runs turn, which moves to the next page every INTERVAL_MS. setImageResources
 * refills the list, rebuilds pages and dots, and restarts the timer. Page changes, by swipe or by
 * timer, repaint the dots through markDot. The listener must be set before pages are built, since
 * the adapter calls it for every image.
 */
package common.app.base.view.bannervew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.whnm.app.R;

import java.util.ArrayList;
import java.util.List;

import common.app.base.fragment.mall.model.AdvertEntity;

/**
 * A banner carousel: one image per advert, a dot per image, turning every {@link #INTERVAL_MS}
 * while it has more than one. The listener loads each image and handles a tap.
 */
public class RoundImageCycleView extends FrameLayout {

    public static final long INTERVAL_MS = 3000;

    public interface ImageCycleViewListener {
        void onImageClick(AdvertEntity advert, int position, View view);

        void displayImage(String url, ImageView imageView);
    }

    public ViewPager pager;
    public LinearLayout dots;
    public List<AdvertEntity> adverts = new ArrayList<>();
    public ImageCycleViewListener listener;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stops when there are fewer than two adverts, and then does not post itself again. Only a
     * later setImageResources starts it once more.
     */
    public Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (adverts.size() > 1) {
                // Wraps around: with 3 adverts, page 2 goes to (2 + 1) % 3 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adverts.size());
                // Posts itself again, so pages keep turning until the callbacks are removed.
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public RoundImageCycleView(Context context) {
        this(context, null);
    }

    public RoundImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // One adapter for the view's whole life, reading the shared adverts list, so changes must
        // go through setImageResources.
        pager.setAdapter(new Images());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with every page change, whether a swipe or a timer turn
                // caused it.
                markDot(position);
            }
        });
    }

    public void setImageResources(List<AdvertEntity> list, ImageCycleViewListener listener) {
        this.listener = listener;
        adverts.clear();
        adverts.addAll(list);
        // Pages are rebuilt because getItemPosition returns POSITION_NONE.
        pager.getAdapter().notifyDataSetChanged();
        dots.removeAllViews();
        // The dot size is 8dp in pixels: 16 at density 2.0. Its margins are half the size on each
        // side and the full size above and below.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adverts.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            dots.addView(dot, params);
        }
        // Jumps to the first page without animation, so a fresh list always starts at page 0.
        pager.setCurrentItem(0, false);
        // Marked directly, since onPageSelected does not fire when the pager was already on page
        // 0.
        markDot(0);
        // Removing first keeps a single timer loop. Without it, each call would start another
        // loop, and pages would turn faster and faster.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, INTERVAL_MS);
    }

    public void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundResource(i == position ? R.drawable.banner_dot_selected : R.drawable.banner_dot);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer when the view leaves the window, so turn no longer posts itself or moves
        // a detached pager.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    public class Images extends PagerAdapter {

        @Override
        public int getCount() {
            return adverts.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes notifyDataSetChanged rebuild all pages rather than keep views for the old
            // adverts.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final AdvertEntity advert = adverts.get(position);
            ImageView image = new ImageView(getContext());
            image.setContentDescription(advert.getTitle());
            // The listener is asked to load the image as soon as the view is made, so it must
            // already be set.
            listener.displayImage(advert.getImage(), image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The advert and position are captured when the page is built. A new list
                    // rebuilds the pages, so the captured pair stays current.
                    listener.onImageClick(advert, position, v);
                }
            });
            container.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
