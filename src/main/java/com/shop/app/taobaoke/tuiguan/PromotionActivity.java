/*
 * Runs a promotion dashboard: it looks up income, order, collection and count views and wires taps
 * that open help popups, web pages or the collection list. Each income-help label inflates its own
 * layout into a CommonPopup whose cancel view dismisses it. The rules link and the order row both
 * open WebHor with a title and a URL under HttpMethods.BASE_SITE. That URL carries the current
 * account's access token as its device parameter. initData runs again on every onResume.
 */
package com.shop.app.taobaoke.tuiguan;

import com.whnm.app.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.taobaoke.tbkbasemall.Collectiontbk;

import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.my.WebHor;


import app.core.AccountManager;
import lib.base.ui.statusbar.StatusBarUtils;
import base.app.widget.popup.CommonPopup;

import java.util.TreeMap;

public class PromotionActivity extends BaseActivity {

    public LinearLayout collectionLayout;
    public ImageView backButton;
    public LinearLayout orderLayout;
    public TextView titleText;
    public TextView infoText;
    public TextView countText;
    public TextView collectionText;
    public TextView orderText;
    public TextView incomeText;
    public TextView income2Text;
    public TextView fukuangNumText;
    public TextView getTongzhengText;

    /**
     * Inflates tg_shouyi_help without a parent and shows it in a CommonPopup with an empty third
     * argument. Tapping tv_cancle inside that layout closes the popup.
     */
    public void showIncomeHelp() {
        View view = LayoutInflater.from(this).inflate(R.layout.tg_shouyi_help, null);
        CommonPopup popupWindow = new CommonPopup(this, view, "");
        popupWindow.show();
        TextView contentText = view.findViewById(R.id.tv_contents);
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * Same flow as showIncomeHelp but with the tg_shouyi_help_shang layout; it is wired to the
     * second income label, tv_yugushouru1.
     */
    public void showIncomeHelpTop() {
        View view = LayoutInflater.from(this).inflate(R.layout.tg_shouyi_help_shang, null);
        CommonPopup popupWindow = new CommonPopup(this, view, "");
        popupWindow.show();
        TextView contentText = view.findViewById(R.id.tv_contents);
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> popupWindow.dismiss());

    }

    public final void initData() {
        new TreeMap<>();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_FF4C4C));
        collectionLayout = findViewById(R.id.shoucangLinearLayouts);
        backButton = findViewById(R.id.iv_return_left);
        orderLayout = findViewById(R.id.lin_dingdan);
        titleText = findViewById(R.id.tv_title_s);
        TextView guizeText = findViewById(R.id.tv_tg_guize);
        infoText = findViewById(R.id.tv_info);
        countText = findViewById(R.id.tv_bishu);
        TextView mingxiText = findViewById(R.id.tv_mingxi);
        collectionText = findViewById(R.id.tv_colection);
        orderText = findViewById(R.id.tv_order);
        TextView shouyi1HelpText = findViewById(R.id.tv_yugushouru);
        incomeText = findViewById(R.id.tv_shouru);
        TextView shouyi2HelpText = findViewById(R.id.tv_yugushouru1);
        income2Text = findViewById(R.id.tv_shouru2);
        ImageView noticeImage = findViewById(R.id.iv_dayimage);
        fukuangNumText = findViewById(R.id.tv_fukuangnum);
        getTongzhengText = findViewById(R.id.tv_gettongzheng);
        shouyi2HelpText.setOnClickListener(v -> showIncomeHelpTop());
        shouyi1HelpText.setOnClickListener(v -> showIncomeHelp());
        guizeText.setOnClickListener(v -> {
            // The device parameter falls back to "app" when no account is logged in or its access
            // token is empty. For example, with no account the URL ends in /wap/#/help?device=app.
            Account account = AccountManager.getInstance().getAccount();
            String deviceId = "app";
            if (account != null && !TextUtils.isEmpty(account.getAccessToken())) {
                deviceId = account.getAccessToken();
            }
            Intent intent = new Intent(this, WebHor.class);
            intent.putExtra("title", getString(R.string.tbkmal_string_102));

            intent.putExtra("url", HttpMethods.BASE_SITE + "/wap/#/help?device=" + deviceId);
            startActivity(intent);
        });
        // Uses the same token-or-"app" device rule as the rules link, but opens the
        // /wap/#/tbk/order page titled with tbkmal_string_103.
        orderLayout.setOnClickListener(v -> {
            Account account = AccountManager.getInstance().getAccount();
            String deviceId = "app";
            if (account != null && !TextUtils.isEmpty(account.getAccessToken())) {
                deviceId = account.getAccessToken();
            }
            Intent intent = new Intent(this, WebHor.class);
            intent.putExtra("title", getString(R.string.tbkmal_string_103));
            intent.putExtra("url", HttpMethods.BASE_SITE + "/wap/#/tbk/order?device=" + deviceId);
            startActivity(intent);
        });
        backButton.setOnClickListener(v -> {
            finish();
        });
        // Opens Collectiontbk with an explicit intent and no extras.
        collectionLayout.setOnClickListener(v -> startActivity(new Intent(PromotionActivity.this, Collectiontbk.class)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only sets the layout. Unlike BuyPromotionActivity, no ButterKnife binding is made, so
        // every view comes from findViewById in initView.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_promotion);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on each resume, so whatever initData does repeats each time the screen returns to
        // the foreground.
        initData();

    }


}
