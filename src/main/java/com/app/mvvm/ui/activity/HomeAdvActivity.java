/*
 * Shows a screen of up to four advert images and opens the matching advert when one is tapped.
 * initView sets the title from the "title" intent extra, shows loading and asks the repository to
 * load banners. The result arrives in onSuccess under the tag API_GET_BANNER. Each of the four
 * slot lists on the returned BaseAdverEntity fills one ImageView from its first entry, and a slot
 * whose list is null or empty keeps the state it has in the layout.
 */
package com.app.mvvm.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.mvvm.viewmodel.MYViewModle;
import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.malltab.bean.BaseAdverEntity;
import com.whnm.app.R;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.helper.AdvertNavigator;
import core.base.util.ImageLoader;
import common.app.ui.view.TitleBarView;

public class HomeAdvActivity extends BaseActivity<MYViewModle> {
    @BindView(R.id.title_bar)
    public TitleBarView title_bar;
    @BindView(R.id.advtop)
    public ImageView advtop;
    @BindView(R.id.chanpin)
    public ImageView chanpin;
    @BindView(R.id.chanpin1)
    public ImageView chanpin1;
    @BindView(R.id.chanpin2)
    public ImageView chanpin2;
    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_home_adv;
    }

    @Override
    public void initView(Bundle bundle) {
        // When the "title" extra is missing, getStringExtra yields null and that null is passed to
        // the title bar unchanged.
        if (getIntent() != null) {
            title_bar.setText(getIntent().getStringExtra("title"));
        }
        showLoading();
        getViewModel().getmRespository().loadBanner();
    }

    @Override
    public boolean onError(String tag, String msg) {
        // Every error gets false here, and this class does no error handling of its own.
        return false;
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // Responses with any other tag are ignored, and a null banner leaves all four slots as
        // they were.
        if (tag.equals("API_GET_BANNER")) {
            BaseAdverEntity banner = (BaseAdverEntity) data;
            if(banner == null)
                return;
            // Only index 0 of each list is shown and later entries are dropped. The slot is made
            // visible before binding, so a null first entry leaves a visible slot with no image.
            if (banner.getMobile_index_left_up() != null && banner.getMobile_index_left_up().size() > 0) {
                advtop.setVisibility(View.VISIBLE);
                bindAdvert(this,advtop, banner.getMobile_index_left_up().get(0));
            }
            if (banner.getMobile_index_left_down() != null && banner.getMobile_index_left_down().size() > 0) {
                chanpin.setVisibility(View.VISIBLE);
                bindAdvert(this,chanpin, banner.getMobile_index_left_down().get(0));
            }
            if (banner.getMobile_index_right_up() != null && banner.getMobile_index_right_up().size() > 0) {
                chanpin1.setVisibility(View.VISIBLE);
                bindAdvert(this, chanpin1,banner.getMobile_index_right_up().get(0));
            }
            if (banner.getMobile_index_right_down() != null && banner.getMobile_index_right_down().size() > 0) {
                chanpin2.setVisibility(View.VISIBLE);
                bindAdvert(this, chanpin2,banner.getMobile_index_right_down().get(0));
            }
        }
    }

    /**
     * Loads the advert image into iv and sets a click listener that opens the same advert through
     * AdvertNavigator with the given context; a null advert leaves iv untouched, including any
     * earlier listener.
     */
    public final void bindAdvert(Context context, ImageView iv, AdvertEntity advert) {
        if (advert == null) {
            return;
        }
        ImageLoader.load(context, advert.getImage(), iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertNavigator.open(context,advert);
            }
        });
    }
}
