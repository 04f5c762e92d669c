/*
 * Shows one submitted record fetched by the "id" extra. initView shows a loading state and asks
 * the repository for the record. The reply arrives in onSuccess under the tag
 * API_GET_SUBMIT_RECORD_DETAIL, which fills the title, direction label, times, content, up to
 * three attached images and an optional reply block. The attachment URLs are kept in imageUrls, so
 * tapping an image opens Photo with the whole list and that image's index.
 */
package com.app.mvvm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.App;
import com.app.mvvm.bean.SubmitRecordDetailBean;
import com.app.mvvm.viewmodel.MYViewModle;
import com.shop.app.taobaoke.base.BaseActivity;
import com.whnm.app.R;

import common.app.base.view.RoundImageView;
import common.app.lg4e.entity.Account;
import common.app.my.Photo;

import app.common.util.ScreenUtils;
import core.base.util.ImageLoader;
import lib.base.ui.statusbar.StatusBarUtils;
import lib.core.data.text.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SubmitRecordDetailActivity extends BaseActivity<MYViewModle> {

    @BindView(R.id.lTop)
    public LinearLayout lTop;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvHead)
    public RoundImageView rvHead;
    @BindView(R.id.tvSendGuanLi)
    public TextView tvSendGuanLi;
    @BindView(R.id.tvSendTime)
    public TextView tvSendTime;
    @BindView(R.id.tvSendContent)
    public TextView tvSendContent;
    @BindView(R.id.ivOne)
    public ImageView ivOne;
    @BindView(R.id.ivTwo)
    public ImageView ivTwo;
    @BindView(R.id.ivThree)
    public ImageView ivThree;
    @BindView(R.id.tvFuiFu)
    public TextView tvFuiFu;
    @BindView(R.id.tvHuiFuTime)
    public TextView tvHuiFuTime;
    @BindView(R.id.tvHuiFuContent)
    public TextView tvHuiFuContent;
    @BindView(R.id.lHuiFu)
    public LinearLayout lHuiFu;
    /**
     * Reused by each image tap; holds the last Intent sent to Photo.
     */
    public Intent intent;
    /**
     * Attachment URLs from the latest reply, at indexes 0, 1 and 2 for ivOne, ivTwo and ivThree.
     * The shown code never reassigns it, so the ArrayList casts in onClick hold.
     */
    public List<String> imageUrls = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_submit_record_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        // Pushes the top bar below the status bar, because setTransparent lets content draw under
        // it.
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        if (getIntent() != null) {
            // A missing extra gives a null id, which is passed to the repository unchanged.
            String id = getIntent().getStringExtra("id");
            showLoading();
            getViewModel().getmRespository().getSubmitRecordDetail(id);
        }
        //获取头像
        Account user = App.getInstance().getAccount();
        // Loads the user's avatar into rvHead; onSuccess replaces it with the app logo when
        // is_admin is 1.
        if (user != null) {
            ImageLoader.load(this, user.getIco(), rvHead);
        }
    }

    @Override
    public boolean onError(String tag, String errorMsg) {
        // Returns false for every tag and leaves the views unchanged.
        return false;
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // Only this tag is handled; replies with other tags change nothing.
        if (tag.equals("API_GET_SUBMIT_RECORD_DETAIL")) {
            SubmitRecordDetailBean bean = (SubmitRecordDetailBean) data;
            tvTitle.setText(bean.getTitle());
            // An is_admin of 1 means the admin sent the record, so the direction label and avatar
            // switch; any other value keeps the user's avatar.
            if (bean.getIs_admin() == 1) {
                tvSendGuanLi.setText("管理员发送至我");
                rvHead.setImageResource(R.drawable.ic_logo);
            } else {
                tvSendGuanLi.setText("我发送至管理员");
            }
            // The numeric timestamp is turned into a string for ScreenUtils.formatTime.
            tvSendTime.setText(ScreenUtils.formatTime(bean.getW_time() + ""));
            tvSendContent.setText(bean.getContent());
            if (bean.getFile_url() != null) {
                // The list is replaced rather than appended to, so a repeated reply does not
                // duplicate URLs.
                imageUrls.clear();
                imageUrls.addAll(bean.getFile_url());
                if (bean.getFile_url().size() > 0){
                    // Only the first slot checks for an empty URL; slots two and three are shown
                    // whenever the list is long enough. With two URLs, ivOne and ivTwo are made
                    // visible and ivThree keeps its layout visibility.
                    if (!StringUtils.isEmpty(bean.getFile_url().get(0))){
                        ivOne.setVisibility(View.VISIBLE);
                        ImageLoader.load(this, bean.getFile_url().get(0), ivOne);
                    }
                }
                if (bean.getFile_url().size() > 1) {
                    ivTwo.setVisibility(View.VISIBLE);
                    ImageLoader.load(this, bean.getFile_url().get(1), ivTwo);
                }
                if (bean.getFile_url().size() > 2) {
                    ivThree.setVisibility(View.VISIBLE);
                    ImageLoader.load(this, bean.getFile_url().get(2), ivThree);
                }
            }

            // The reply block appears only when the feedback text is non-empty, and its time comes
            // from u_time.
            if (!StringUtils.isEmpty(bean.getFeedback())) {
                lHuiFu.setVisibility(View.VISIBLE);
                tvHuiFuTime.setText(ScreenUtils.formatTime(bean.getU_time() + ""));
                tvHuiFuContent.setText(bean.getFeedback());
            }

        }
    }

    @OnClick({R.id.ivOne, R.id.ivThree, R.id.ivTwo})
    public void onClick(View view) {
        // Each image passes the full URL list plus its own index (ivOne 0, ivTwo 1, ivThree 2), so
        // Photo opens at that image and can page through the rest.
        switch (view.getId()){
            case R.id.ivOne:
                intent = new Intent(this, Photo.class);
                intent.putExtra("images", (ArrayList<String>) imageUrls);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.ivThree:
                intent = new Intent(this, Photo.class);
                intent.putExtra("images", (ArrayList<String>) imageUrls);
                intent.putExtra("position", 2);
                startActivity(intent);
                break;
            case R.id.ivTwo:
                intent = new Intent(this, Photo.class);
                intent.putExtra("images", (ArrayList<String>) imageUrls);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
        }
    }
}
