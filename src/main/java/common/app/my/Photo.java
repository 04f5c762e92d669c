/*
 * Shows a list of image URLs from the launching intent in a swipeable banner, opened at a chosen
 * position, and lets the user save the shown bitmap. initParams reads and checks the intent
 * extras, and initData needs both bannerView (from initView) and imageUrls (from initParams) to be
 * set first. A save request from the banner adapter goes through a storage-write permission
 * request. Only once that permission is granted does a bottom popup appear, offering to save the
 * bitmap and, when a QR code is found in it, to decode it.
 */
package common.app.my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import common.app.base.view.bannervew.ImageVideoBannerView;
import common.app.mvvm.base.BaseActivity;

import androidx.core.content.ContextCompat;

import com.whnm.app.R;

import common.app.support.permission.PermissionCallback;
import common.app.utils.LogUtils;

import core.lib.util.BitmapUtils;

import lib.base.ui.statusbar.StatusBarUtils;
import lib.common.base.scan.qrcode.QrCodeUtils;
import lib.common.base.view.banner.adapter.BannerImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class Photo extends BaseActivity {

    /**
     * Passed to requestPermission before every save popup; it holds only the external-storage
     * write permission.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    ImageVideoBannerView bannerView;

    private int currentPosition;
    /**
     * Replaced in initParams by the intent's "images" list, so the empty list here is only a
     * starting value.
     */
    private List<String> imageUrls = new ArrayList();


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_photo;
    }

    @Override
    public void initView(View view) {
        //黑色状态栏
        StatusBarUtils.setColor(Photo.this, ContextCompat.getColor(Photo.this, R.color.black));
        bannerView = findViewById(R.id.viewpage);
        bannerView.init();
    }

    @Override
    public void initParams() {
        // -1 marks "no position given" and lets the firstShowImg lookup below choose the start
        // page.
        currentPosition = getIntent().getIntExtra("position", -1);
        imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("images");
        // With null or no images there is nothing to show, so the activity finishes and returns
        // before the firstShowImg lookup.
        if (imageUrls == null || imageUrls.size() == 0) {
            showMessage(R.string.data_check_error);
            finish();
            return;
        }
        String firstUrl = getIntent().getStringExtra("firstShowImg");
        // Only used when no position was passed. For example, images [a, b, c] with firstShowImg
        // "b" gives currentPosition 1; if firstShowImg is not in the list, currentPosition stays
        // -1.
        if (currentPosition == -1 && !TextUtils.isEmpty(firstUrl)) {
            int currentItem = imageUrls.indexOf(firstUrl);
            if (currentItem != -1) currentPosition = currentItem;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter reports save requests through this listener, which sends them to the
        // permission check before any popup is shown.
        bannerView.setData(imageUrls, new BannerImageAdapter(this, bannerView, imageUrls, new BannerImageAdapter.OnSaveImageListener() {
            @Override
            public void onSaveImage(String path, Bitmap bitmap) {
                checkPermissionThenSave(path, bitmap);
            }
        }), null);
        bannerView.setCurrentItem(currentPosition);
    }

    private void checkPermissionThenSave(String path, Bitmap bitmap) {
        // On denial the callback does nothing, so no popup appears and nothing is saved.
        requestPermission(permissions, new PermissionCallback() {
            @Override
            public void onGranted() {
                showQrPopup(path, bitmap);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });
    }

    /*保存图片的弹框*/
    private void showQrPopup(final String path, final Bitmap qrBitmap) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.myqr_pop, null);
        // The fourth argument makes the popup focusable, so it takes input while it is shown.
        final PopupWindow
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView save = contentView.findViewById(R.id.save);
        TextView send = contentView.findViewById(R.id.send);
        View divider = contentView.findViewById(R.id.xianView);
        // The recognise button and its divider start hidden and are only shown further down when a
        // QR code is detected in the bitmap.
        send.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        save.setText(getString(R.string.mall_413));

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is written to a file by BitmapUtils, and the returned path is used
                // for both the scan broadcast and the toast.
                String savedPath = BitmapUtils.saveBitmap(qrBitmap);
                popupWindow.dismiss();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savedPath)));
                showToast(getString(R.string.person_qr_save_success) + savedPath);
            }
        });

        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Detection runs on the same bitmap that the save button writes, before the popup is
        // shown.
        if (QrCodeUtils.hasQrCode(Photo.this, qrBitmap)) {
            send.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            send.setText("识别图中二维码");
            send.setOnClickListener(v -> {
                // The decoded text goes to the QrCodeUtils instance to act on; this popup is left
                // open.
                String qrResult = QrCodeUtils.decode(Photo.this, qrBitmap);
                LogUtils.log("zzz", qrResult);
                QrCodeUtils.getInstance(Photo.this).handleResult(qrResult);
            });
        }

        popupWindow.setAnimationStyle(R.style.dialogAnim);
        // ColorDrawable 是在popwindow点击空白区域，窗口回消失掉。 没有背景颜色的时候，点空白区域窗口不会消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // The popup is anchored to the bottom of the window, with no offset.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

}
