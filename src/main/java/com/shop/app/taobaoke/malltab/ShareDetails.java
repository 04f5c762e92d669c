/*
 * Shows a product's share page built from intent extras, then updates it from replies that
 * onSuccess sorts by three keys. initView fills detailsBean and builds the views and image grid,
 * and onResume starts the token request. A token reply sets the main picture and token text. When
 * its adzone id is empty or "0", that reply also reveals the open button and fetches a URL for the
 * confirm dialog to open. The main-image flag and the grid items' select flags together record
 * which picture the share button sends.
 */
package com.shop.app.taobaoke.malltab;

import com.whnm.app.R;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.malltab.bean.KouLingBean;
import com.shop.app.taobaoke.malltab.bean.ShareDetailsBean;
import com.shop.app.taobaoke.malltab.bean.Small_images;
import com.shop.app.taobaoke.malltab.bean.YunDuodetailsBean;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.ActivityRouter;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

import module.tbk.app.mall.dialog.ConfirmDialog;

import app.search.adapter.ShareDetailsAdapter;

import core.base.util.ImageLoader;
import common.app.support.permission.PermissionCallback;
import lib.common.core.share.ShareHelper;
import lib.base.ui.statusbar.StatusBarUtils;
import lib.base.widget.toast.ToastUtils;
import core.lib.view.dialog.AlertDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareDetails extends BaseActivity<MainViewModle> implements View.OnClickListener {
    public String title, profit, pictUrl;
    public String numIid, couponClickUrl, couponFinalPrice,zkFinalPrice;
    public Small_images smallImages;
    /**
     * List shared with imageAdapter. Every change must be followed by notifyDataSetChanged for the
     * grid to redraw.
     */
    public List<ShareDetailsBean> imageBeans = new ArrayList();
    public ShareDetailsAdapter imageAdapter;
    public NoScrollGridView gridView;
    public TextView titleTextView;
    public TextView yuguTextView;
    public TextView priceTextView;
    public TextView couponPriceTextView;
    public TextView koulingTextView;
    public TextView openTextView;
    public ImageView oneImageView;
    public ImageView selectImageView;
    public LinearLayout guizeLayout;
    public TitleBarView titleBar;
    public Intent intent;
    /**
     * detailsBean starts from the intent extras and may be replaced by a GET_TBK_PRODUCT_DETAIL
     * reply. koulingBean stays null until the first token reply arrives.
     */
    public YunDuodetailsBean detailsBean; public KouLingBean koulingBean;
    /**
     * Stays empty until a TBK_GET_URL reply brings non-empty text.
     */
    public String webUrl;
    /**
     * Checked on every share tap. A denial does nothing.
     */
    public String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * main主图是否选中
     */
    public boolean mainImageSelected = true;

    public void initViews() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        gridView = findViewById(R.id.gridview);

        findViewById(R.id.koulingTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies five lines: title, sale price, coupon price, token text and a fixed
                // closing line. Each part is the text currently on screen, so the copy reflects
                // whichever data was bound last.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                ClipData mClipData = ClipData.newPlainText("Label", titleTextView.getText().toString() + "\n"
                        + priceTextView.getText().toString() + "\n"
                        + couponPriceTextView.getText().toString() + "\n"
                        + koulingTextView.getText().toString() + "\n"
                        +"打开【手机淘宝】即可查看");
                cm.setPrimaryClip(mClipData);
                ToastUtils.show(getString(R.string.tbkmal_string_75));

            }
        });


        findViewById(R.id.fenxiangTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissions(storagePermissions, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        String img="";
                        // The main image wins over any grid selection. If neither is set, img
                        // stays empty and is shared as such.
                        if (mainImageSelected){
                            // Before the token has come, the main image is the product's own.
                            img = koulingBean != null ? koulingBean.getPict_url() : pictUrl;
                        }else {
                            // Keeps the last selected item. A grid click leaves at most one item
                            // selected, so this finds that one.
                            int s = imageBeans.size();
                            for (int i = 0; i < s; i++) {
                                if (imageBeans.get(i).isSelect()) {
                                    img = imageBeans.get(i).getImg();
                                }
                            }
                        }
                        ShareHelper shareHelper = new ShareHelper(ShareDetails.this);
                        shareHelper.setShareContent(title, img);
                        // Shares as a picture, keyed by numIid.
                        shareHelper.share("pic", numIid, null);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
            }
        });

        findViewById(R.id.guizeTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Informational only: confirm and cancel both just dismiss the dialog.
                AlertDialogHelper dialog = new AlertDialogHelper(ShareDetails.this, getString(R.string.tbkmal_string_76));
                dialog.setMessage("此处显示的佣金为卖家设置的佣金，最终以实际成交价格计算结果为准");
                dialog.setListener(new AlertDialogHelper.DialogListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        titleTextView = findViewById(R.id.titleTextView);
        yuguTextView = findViewById(R.id.yuguTextView);
        priceTextView = findViewById(R.id.zaishoujiaTextView);
        couponPriceTextView = findViewById(R.id.quanhoujiaTextView);
        koulingTextView = findViewById(R.id.koulingTextView1);
        openTextView = findViewById(R.id.kaitongTextView);

        oneImageView = findViewById(R.id.oneimg);
        oneImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every grid selection, then flips the main-image flag. A click while the
                // main image is already chosen therefore leaves nothing selected, and a share
                // would then send an empty image.
                int s = imageBeans.size();
                for (int i = 0; i < s; i++) {
                    imageBeans.get(i).setSelect(false);
                }
                imageAdapter.notifyDataSetChanged();

                mainImageSelected = !mainImageSelected;
                // c1_tbk marks the main image as chosen, and c2_tbk marks it as not chosen.
                selectImageView.setImageResource(mainImageSelected ? R.drawable.c1_tbk : R.drawable.c2_tbk);
            }
        });
        selectImageView = findViewById(R.id.selectImageView);
        selectImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the main picture's click, so the picture and the check icon toggle
                // one shared flag.
                int s = imageBeans.size();
                for (int i = 0; i < s; i++) {
                    imageBeans.get(i).setSelect(false);
                }
                imageAdapter.notifyDataSetChanged();

                mainImageSelected = !mainImageSelected;
                selectImageView.setImageResource(mainImageSelected ? R.drawable.c1_tbk : R.drawable.c2_tbk);
            }
        });


        openTextView.setOnClickListener(view -> {
            // The dialog is built once and reused. Later clicks close and reopen the same
            // instance, whose callback reads the current webUrl each time.
            if (confirmDialog==null){
                confirmDialog = new ConfirmDialog(this, view1 -> {
                    confirmDialog.dismissDialog();
                    // With no URL yet, confirming only requests it. The reply sets webUrl in
                    // onSuccess, so the page opens on a later confirm.
                    if (TextUtils.isEmpty(webUrl)){
                        requestUrl();
                    }else{
                        // 打开网页加载URL
                        Intent intent = ActivityRouter.getIntent(this,"common.app.my.WebHor");
                        intent.putExtra("url", webUrl);
                        intent.putExtra("title", getString(R.string.tbkmal_string_77));
                        startActivity(intent);
                    }

                });
                confirmDialog.showDialog();
            }else{
                confirmDialog.dismissDialog();
                confirmDialog.showDialog();
            }

        });


        guizeLayout = findViewById(R.id.guizeLinearLayout);

    }
    public ConfirmDialog confirmDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sharedetails_tbk;
    }

    @Override
    public void onClick(View v) {
        if (koulingBean == null || detailsBean == null) return;
        int id = v.getId();
    }



    public void setupImageList() {
        guizeLayout.setVisibility(View.VISIBLE);
        // The adapter shares imageBeans, so bindDetails can fill the list afterwards and only
        // needs to notify.
        imageAdapter = new ShareDetailsAdapter(this, imageBeans);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int size = imageBeans.size();
                for (int i = 0; i < size; i++) {
                    imageBeans.get(i).setSelect(false);
                }
                // Exactly one grid item ends up selected and mainImageSelected turns false, so the
                // share button sends this picture.
                imageBeans.get(position).setSelect(true);
                imageAdapter.notifyDataSetChanged();
                selectImageView.setImageResource(R.drawable.business_spec_unchoose);
                mainImageSelected = false;
            }
        });

        // Must come after the adapter is set, because bindDetails calls
        // imageAdapter.notifyDataSetChanged.
        bindDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initView. Requests keep being made
        // until the token carries an adzone id other than empty or "0", so returning from the web
        // page retries it.
        if (this.koulingBean == null|| TextUtils.isEmpty(this.koulingBean.getMy_adzone_id()) || "0".equals(this.koulingBean.getMy_adzone_id()))   requestKouLing();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        intent = getIntent();
        numIid = intent.getStringExtra("num_iid");
        couponClickUrl = intent.getStringExtra("coupon_click_url");
        couponFinalPrice = intent.getStringExtra("coupon_final_price");
        intent.getStringExtra("coupon");
        profit = intent.getStringExtra("profit");
        pictUrl = intent.getStringExtra("pict_url");
        zkFinalPrice = intent.getStringExtra("zk_final_price");
        smallImages = (Small_images) intent.getSerializableExtra("small_images");
        String volume = intent.getStringExtra("volume");
        title = intent.getStringExtra("title");
        String type = intent.getStringExtra("type");
        // A null or blank num_iid shows a toast and ends the activity. Otherwise the views are
        // built before setupImageList, which binds text into them.
        if (numIid != null && numIid.trim().length() >= 1) {
            detailsBean = new YunDuodetailsBean();
            detailsBean.setNum_iid(numIid);
            detailsBean.setCoupon_click_url(couponClickUrl);
            detailsBean.setCoupon_final_price(couponFinalPrice);
            detailsBean.setProfit(profit);
            detailsBean.setZk_final_price(zkFinalPrice);
            detailsBean.setTitle(title);
            detailsBean.setPict_url(pictUrl);
            // The small images are wrapped in detailsBean's own type so requestKouLing can send
            // them.
            if (smallImages!=null){
                YunDuodetailsBean.SmallImages images = new YunDuodetailsBean.SmallImages();
                images.setString(smallImages.getString());
                detailsBean.setSmall_images(images);
            }

            initViews();
            setupImageList();
        }else{
            Toast.makeText(this, getString(R.string.tbkmal_string_74), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 请求口令
     */
    public final void requestKouLing() {
        String sm = "";
        // Takes the list's text form and cuts off its first and last characters, so "[a, b]"
        // becomes "a, b". With no images, an empty string is sent.
        if (detailsBean.getSmall_images() != null) {
            sm = detailsBean.getSmall_images().getString().toString();
        }
        if (!TextUtils.isEmpty(sm)) {
            sm = sm.substring(1, sm.length() - 1);
        }
        // keysb and valuesb are parallel: each value is sent under the key at the same index, so
        // the two arrays must change together.
        String keysb[] = {"num_iid", "coupon_click_url", "profit", "zk_final_price", "coupon_final_price", "title", "pict_url", "small_images"};
        String valuesb[] = {detailsBean.getNum_iid(), detailsBean.getCoupon_click_url(), detailsBean.getProfit(), detailsBean.getZk_final_price(), detailsBean.getCoupon_final_price(), detailsBean.getTitle(), detailsBean.getPict_url(), sm};
        showLoading();
        getViewModel().getmRespository().tbkGetKouLing(keysb, valuesb);
    }
    // 请求url
    public final void requestUrl() {
        // Both arguments are null. The reply comes back to onSuccess under TBK_GET_URL.
        getViewModel().getmRespository().getUrl(null,null);
    }

    @Override
    public void onSuccess(String key, Object data) {
        // A detail reply replaces detailsBean, asks for a fresh token for it, and binds its fields
        // over the text that came from the intent.
        if (key.equals("GET_TBK_PRODUCT_DETAIL")) {
            YunDuodetailsBean t = (YunDuodetailsBean) data;
            if (t != null) {
                detailsBean = t;
                requestKouLing();
                bindYunDuoDetails(detailsBean);
            }
        } else if (key.equals("TBK_GET_KOULING")) {
            // The token is stored first so that updateKouLingView and later share taps can see it.
            // The main picture switches from pictUrl to the token's picture.
            koulingBean = (KouLingBean) data;
            ImageLoader.load(this, koulingBean.getPict_url(), oneImageView);
            koulingTextView.setText(getString(R.string.tbkmal_string_84) + koulingBean.getPwd() + "，");
            // 更新淘宝客显示
          updateKouLingView();
        } else if(key.equals("TBK_GET_URL")){
            // An empty reply keeps any URL already stored.
            if (!TextUtils.isEmpty(data.toString())) webUrl = data.toString();
        }
    }

    /**
     * 根据返回数据更新view
     */
    public final void updateKouLingView() {
        if (koulingBean!=null){
            // The profit line is replaced only when both the title and the amount are non-empty.
            // Otherwise the text from bindDetails stays.
            if (!TextUtils.isEmpty(koulingBean.getProfit_title()) && !TextUtils.isEmpty(koulingBean.getProfit())){
                yuguTextView.setText(koulingBean.getProfit_title() + koulingBean.getProfit());
            }
            // Uses the same test as onResume. An empty or "0" adzone id shows the open button and
            // fetches the URL it needs, and any other id hides the button.
            if (TextUtils.isEmpty(koulingBean.getMy_adzone_id()) || "0".equals(koulingBean.getMy_adzone_id())){
                openTextView.setVisibility(View.VISIBLE);
                requestUrl();
            }else openTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onError(String key, String message) {
        return false;
    }


    public final void bindDetails() {
        titleTextView.setText(title);
        // Initial text from the intent extras. A detail or token reply may overwrite these views
        // later.
        yuguTextView.setText(getString(R.string.tbkmal_string_78) + profit);
        priceTextView.setText("【在售价】" + zkFinalPrice + getString(R.string.tbkmal_string_79));
        couponPriceTextView.setText("【券后价】" + couponFinalPrice +getString(R.string.tbkmal_string_80));
        // Adds one grid entry per small-image URL, in list order. A null or empty list adds none.
        if (smallImages != null && smallImages.getString() != null) {
            if (smallImages.getString().size() > 0) {
                int size = smallImages.getString().size();
                for (int i = 0; i < size; i++) {
                    ShareDetailsBean bean = new ShareDetailsBean();
                    bean.setImg(smallImages.getString().get(i));
                    imageBeans.add(bean);
                }
            }
        }

        imageAdapter.notifyDataSetChanged();
    }

    public final void bindYunDuoDetails(YunDuodetailsBean data) {
        titleTextView.setText(data.getTitle());
        yuguTextView.setText(getString(R.string.tbkmal_string_81) + data.getProfit());

        priceTextView.setText("【在售价】" + data.getZk_final_price() + getString(R.string.tbkmal_string_82));
        couponPriceTextView.setText("【券后价】" + data.getCoupon_final_price() + getString(R.string.tbkmal_string_83));

        // As in bindDetails, a reply without small images adds none.
        int size = data.getSmall_images() != null && data.getSmall_images().getString() != null ? data.getSmall_images().getString().size() : 0;

        // Appends without clearing, so entries already added by bindDetails stay in front of
        // these.
        for (int i = 0; i < size; i++) {
            ShareDetailsBean bean = new ShareDetailsBean();
            bean.setImg(data.getSmall_images().getString().get(i));
            imageBeans.add(bean);
        }
        imageAdapter.notifyDataSetChanged();
    }
}
