/*
 * Supplies the pages of a banner pager. instantiateItem creates one ImageView per URL, starts its
 * load and adds it to the container; destroyItem removes it again. The view itself is the page
 * key, which isViewFromObject checks by identity. A long press turns the view's current drawable
 * into a bitmap with bitmapOf and passes it, with the URL, to the save listener.
 */
package lib.common.base.view.banner.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import common.app.base.view.bannervew.ImageVideoBannerView;

import core.base.util.ImageLoader;

import java.util.List;

/**
 * Pages of an ImageVideoBannerView, one picture each; a long press on a shown picture offers it
 * to the save listener.
 */
public class BannerImageAdapter extends PagerAdapter {

    public Context context;
    public ImageVideoBannerView bannerView;
    public List<String> urls;
    public OnSaveImageListener saveListener;

    public BannerImageAdapter(Context context, ImageVideoBannerView bannerView, List<String> urls, OnSaveImageListener saveListener) {
        this.context = context;
        this.bannerView = bannerView;
        this.urls = urls;
        this.saveListener = saveListener;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final String url = urls.get(position);
        final ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.load(context, url, image);
        // The drawable is read at press time, so it is whatever the loader has placed in the view
        // by then. Returning true consumes the long press even when nothing is passed on.
        image.setOnLongClickListener(v -> {
            Bitmap bitmap = bitmapOf(image.getDrawable());
            if (bitmap != null && saveListener != null) {
                saveListener.onSaveImage(url, bitmap);
            }
            return true;
        });
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** The drawable's bitmap, drawn into a new one when it is not a bitmap; null if none. */
    public static Bitmap bitmapOf(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no size, such as a plain colour, report -1. The floor of 1 then gives a 1
        // by 1 bitmap instead of createBitmap rejecting a size of -1.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw, because a drawable paints only within its bounds.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public interface OnSaveImageListener {
        /**
         * The first argument receives the page's URL.
         */
        void onSaveImage(String path, Bitmap bitmap);
    }
}
