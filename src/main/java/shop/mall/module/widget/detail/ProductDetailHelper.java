/*
 * Groups detail-page helpers behind one shared instance. Most methods keep no state and act only
 * on the views passed in. Two fields live on the instance: countDown, which startSeckillCountDown
 * replaces, and bannerVideo, which setupBanner creates and pauseBannerVideo controls. Because the
 * instance outlives any page, release is what stops the timer and drops the player. Until it runs,
 * the timer keeps writing to the views it was given.
 */
package shop.mall.module.widget.detail;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.mall.bean.PromotionBean;
import com.shop.app.mall.bean.WholesaleConfigBean;
import com.whnm.app.R;

import cn.jzvd.JzvdStd;
import common.app.base.view.bannervew.ImageVideoBannerView;
import core.base.util.ImageLoader;
import e.a.d0.PhoneUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The product detail page's parts that need no screen of their own: the detail web view, the
 * picture/video banner, the default specification, wholesale tiers, the seckill countdown and
 * the call to the shop.
 */
public class ProductDetailHelper {

    /**
     * Created lazily and never reset, so its fields carry over from one page to the next.
     */
    public static ProductDetailHelper instance;

    public CountDownTimer countDown;
    public BannerVideo bannerVideo;

    /**
     * Synchronized so that two threads cannot create two instances.
     */
    public static synchronized ProductDetailHelper getInstance() {
        if (instance == null) {
            instance = new ProductDetailHelper();
        }
        return instance;
    }

    public void initWebView(WebView web) {
        // A plain WebViewClient keeps links loading inside the view. With the wide viewport off,
        // the page is laid out at the view's own width.
        web.setWebViewClient(new WebViewClient());
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setUseWideViewPort(false);
    }

    /** Shows the detail HTML. */
    public void loadContent(WebView web, String html) {
        // With no base URL, relative links and resources in the HTML have nothing to resolve
        // against.
        web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** Stops the countdown and forgets the banner's video. */
    public void release() {
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        bannerVideo = null;
    }

    public void pauseBannerVideo() {
        // Only a playing video is paused. Calling onStatePause after the media pause moves the
        // player into its paused state, and through the override below it also tells the listener
        // to stop.
        if (bannerVideo != null && bannerVideo.state == JzvdStd.STATE_PLAYING) {
            bannerVideo.mediaInterface.pause();
            bannerVideo.onStatePause();
        }
    }

    /** Calls the shop. */
    public void contactBusiness(Activity activity, ProductDetailBean.SupplyInfoBean supply, ProductDetailBean.ProductInfoBean product) {
        // Without shop info no call is made.
        if (supply != null) {
            PhoneUtils.call(activity, supply.getTel(), null);
        }
    }

    /**
     * Marks the values of the product's spec_value ("sid:vid;sid:vid") as chosen, shows their
     * names on the label and returns their ids joined by commas.
     */
    public String initSpecIds(ProductDetailBean.ProductInfoBean product, TextView label) {
        List<String> chosen = new ArrayList<>();
        // Each pair keeps what follows its first colon, and a pair without one is kept whole
        // because indexOf gives -1. For example, "1:10;2:21" gives 10 and 21.
        if (!TextUtils.isEmpty(product.getSpec_value())) {
            for (String pair : product.getSpec_value().split(";")) {
                chosen.add(pair.substring(pair.indexOf(':') + 1));
            }
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        if (product.getSpec() != null) {
            for (ProductSpecBean spec : product.getSpec()) {
                for (ProductSpecBean.SpecValueBean value : spec.getSpec_value()) {
                    // Every value is rewritten, so values chosen earlier are cleared unless they
                    // are listed. With 10 and 21 chosen, the result is ids "10,21" and the two
                    // names joined by a space.
                    value.setIschoose(chosen.contains(value.getSpec_value_id()) ? 1 : 0);
                    if (value.getIschoose() == 1) {
                        ids.append(ids.length() > 0 ? "," : "").append(value.getSpec_value_id());
                        names.append(names.length() > 0 ? " " : "").append(value.getSpec_value_name());
                    }
                }
            }
        }
        // With nothing chosen, the label keeps its text and an empty string is returned.
        if (names.length() > 0) {
            label.setText(names.toString());
        }
        return ids.toString();
    }

    /** The wholesale price tiers of the product (empty when it has none). */
    public List<WholesaleConfigBean.PriceBean> buildWholesalePrices(Activity activity, ProductDetailBean data) {
        // A missing config or price list gives a new empty list, so callers need no null check.
        WholesaleConfigBean config = data.getProductInfo().getWholesale_config();
        return config == null || config.getPrice() == null ? new ArrayList<>() : config.getPrice();
    }

    /** Counts the seckill down on timeView; at the end the normal price block comes back. */
    public void startSeckillCountDown(Activity activity, PromotionBean promotion, final LinearLayout activityLin,
                                      final LinearLayout productLin, final TextView timeView, final TextView stockView) {
        // Only one countdown runs: the previous one is cancelled before the new one replaces it.
        if (countDown != null) {
            countDown.cancel();
        }
        // The time left is given in seconds and turned into milliseconds, with one tick each
        // second.
        countDown = new CountDownTimer(promotion.getTime_left() * 1000, 1000) {
            @Override
            public void onTick(long millis) {
                long s = millis / 1000;
                // Hours are not wrapped: 3725 s shows 01:02:05 and 90000 s shows 25:00:00.
                timeView.setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            }

            @Override
            public void onFinish() {
                // When time runs out, the promotion block hides and the normal price block and
                // stock show again.
                activityLin.setVisibility(View.GONE);
                productLin.setVisibility(View.VISIBLE);
                stockView.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /** Fills the banner: the video first (when the product has one), then the picture. */
    public void setupBanner(Activity activity, ImageVideoBannerView banner, ProductDetailBean.ProductInfoBean product,
                            final VideoStateListener listener) {
        final List<String> urls = new ArrayList<>();
        // A product with a video gets a new player. One without keeps any earlier player in
        // bannerVideo, which is why withVideo also checks the product's video.
        if (!TextUtils.isEmpty(product.getVideo())) {
            urls.add(product.getVideo());
            bannerVideo = new BannerVideo(activity, listener);
            bannerVideo.setUp(product.getVideo(), product.getProduct_name(), JzvdStd.SCREEN_NORMAL);
        }
        urls.add(product.getImage());
        final boolean withVideo = bannerVideo != null && !TextUtils.isEmpty(product.getVideo());
        banner.init();
        // Pages follow urls. With a video they are [video, picture] and page 0 is the player;
        // without one there is only [picture].
        banner.setData(urls, new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is its own view, so a view matches only itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page;
                if (withVideo && position == 0) {
                    // The single player object serves page 0 each time that page is created.
                    page = bannerVideo;
                } else {
                    ImageView image = new ImageView(container.getContext());
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The placeholder shows until ImageLoader sets the picture, and it stays when
                    // the URL is empty.
                    image.setImageResource(R.drawable.shop_placeholder);
                    if (!TextUtils.isEmpty(urls.get(position))) {
                        ImageLoader.load(container.getContext(), urls.get(position), image);
                    }
                    page = image;
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        }, null);
    }

    /** What the banner's video tells the page: it plays, where it is, it stopped. */
    public interface VideoStateListener {
        void onPlay();

        void setProgress(int position);

        void stop();
    }

    /** The banner's player, reporting its state to the page. */
    public static class BannerVideo extends JzvdStd {
        /**
         * Called on every state change without a null check, so it must be set.
         */
        public VideoStateListener listener;

        public BannerVideo(Context context, VideoStateListener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        public void onStatePlaying() {
            super.onStatePlaying();
            listener.onPlay();
        }

        @Override
        public void onProgress(int progress, long position, long duration) {
            super.onProgress(progress, position, duration);
            // Passes on only the progress value; position and duration are not reported.
            listener.setProgress(progress);
        }

        /**
         * Both a pause and a natural completion report stop.
         */
        @Override
        public void onStatePause() {
            super.onStatePause();
            listener.stop();
        }

        @Override
        public void onStateAutoComplete() {
            super.onStateAutoComplete();
            listener.stop();
        }
    }
}
