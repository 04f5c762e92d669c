/*
 * Shows a promotion-purchase screen with a back arrow, an ad image, a money label and an apply
 * button whose effect depends on applyState. onCreate sets the layout and binds ButterKnife, and
 * initView looks up the views and attaches listeners. refreshData runs on every resume, and the
 * binding is released in onDestroy.
 */
package com.shop.app.taobaoke.tuiguan;

import com.whnm.app.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.app.mall.BaseActivity;


import base.app.MessageBus;
import lib.base.ui.statusbar.StatusBarUtils;

public class BuyPromotionActivity extends BaseActivity {

    public ImageView backButton;
    public TextView moneyText;
    public Button applyButton;
    public ImageView adImage;
    public Unbinder unbinder;

    /**
     * Read by the apply button: 1 posts "taobaoke" on MessageBus and closes the screen, -1 calls
     * showApplyHint, and any other value makes the tap do nothing.
     */
    public int applyState;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_FF4C4C));
        backButton = findViewById(R.id.iv_return_lefts);
        adImage = findViewById(R.id.iv_guangao);
        moneyText = findViewById(R.id.tv_money);
        applyButton = findViewById(R.id.btn_shenqing);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyState == 1) {
                    MessageBus.getInstance().post("taobaoke");
                    finish();
                } else if (applyState == -1) {
                    showApplyHint();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_buy_promotion);
        // Bound after setContentLayout so ButterKnife can find views in the inflated layout; the
        // returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
//        对应的，在OnDestroy()方法中通过调用unbinder. unbind()来释放。
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first show, so the screen's data is
        // reloaded each time.
        refreshData();
    }

    public void showApplyHint() {
    }

    public void refreshData() {
    }
}
