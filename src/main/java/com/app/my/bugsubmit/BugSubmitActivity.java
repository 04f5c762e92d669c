/*
 * Feedback screen where the user enters a title and a description, attaches up to three images
 * from the camera or the gallery, and submits. The list localFiles is shared by the grid adapter,
 * onActivityResult, submitForm and updateImageCount; every change to it is followed by an adapter
 * refresh and a count update. Submitting validates the input, then builds upload paths,
 * compressing images whose size is unknown or too large. It uploads them, joins the returned URLs
 * with commas and passes them to the view model; a non-null result toasts and closes the screen.
 * initData requests user info, whose support phone number fills tvTel and the copy button.
 */
package com.app.my.bugsubmit;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.lifecycle.Observer;

import com.app.mvvm.ui.activity.SubmitRecordActivity;
import com.app.my.bugsubmit.viewmodel.BugSubmitModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.whnm.app.R;

import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseActivity;
import common.app.my.localalbum.bean.LocalFile;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

import app.core.feature.adapter.ImageGridAdapter;

import app.common.util.ScreenUtils;
import app.core.AccountManager;
import common.app.media.picker.ImagePicker;
import core.lib.util.BitmapUtils;
import core.lib.util.ImageFileUtils;
import core.lib.util.upload.UploadCallback;
import core.lib.view.dialog.AlertDialogHelper;
import lib.base.ui.statusbar.StatusBarUtils;
import lib.base.widget.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 问题提交页
 */
public class BugSubmitActivity extends BaseActivity<BugSubmitModel> {

    /**
     * Filled in by ButterKnife.bind in initView and cleared again by unbind in onDestroy.
     */
    @BindView(R.id.title_bar)
    public TitleBarView mTitleBar;
    @BindView(R.id.lTop)
    public LinearLayout lTop;

    @BindView(R.id.etTitle)
    public EditText etTitle;
    @BindView(R.id.note_ev)
    public EditText mNoteEv;
    @BindView(R.id.note_num_tv)
    public TextView mNoteNumTv;

    @BindView(R.id.img_gv)
    public NoScrollGridView mImgGv;
    @BindView(R.id.img_num_tv)
    public TextView mImgNumTv;

    @BindView(R.id.tvTel)
    public TextView tvTel;

    @BindView(R.id.btnSubmit)
    public TextView btnSubmit;

    @BindView(R.id.tvCopy)
    public TextView tvCopy;

    /**
     * Requested when the grid's add cell is tapped.
     */
    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public PopupWindow popupWindow;
    public ImageGridAdapter imgAdapter;
    public List<LocalFile> localFiles = new ArrayList<>();
    /**
     * Read once, when the activity is constructed.
     */
    public Account account = AccountManager.getInstance().getAccount();
    public Unbinder unbinder;
    /**
     * Set by submitForm and read later by submitFeedBack, which may run after an asynchronous
     * upload.
     */
    public String noteText = "";
    public String titleText = "";
    /**
     * Until the user info arrives this stays empty, and tapping copy puts an empty string on the
     * clipboard.
     */
    public String web_tel = "";  //客服电话

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_bug_submit;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setTransparent(this);
        // The status bar is made transparent, so the top bar is padded by its height to keep
        // content from drawing under it.
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        mTitleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                startActivity(new Intent(BugSubmitActivity.this, SubmitRecordActivity.class));
            }

            @Override
            public void onLeftClick() {
                showExitConfirm();
            }
        });
        mTitleBar.setRightTextColor(Color.parseColor("#ffffff"));
        btnSubmit.setOnClickListener(v -> submitForm());
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 复制
                ClipboardManager cmb = (ClipboardManager) BugSubmitActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(web_tel);
                ToastUtils.show("已复制");

            }
        });
        // 问题描述字数计数
        mNoteEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against a fixed 100, for example "37" and "100" in the
                // format string. Nothing here stops input beyond 100.
                mNoteNumTv.setText(String.format(getString(R.string.skill_exchange_num), String.valueOf(s.toString()
                        .length()), String.valueOf(100)));
            }
        });

        // The delete callback removes the item at position, then refreshes the grid and the
        // counter. The add callback asks for camera and storage permissions. The limit passed to
        // the adapter is 3 images.
        imgAdapter = new ImageGridAdapter(this, position -> {
            localFiles.remove(position);
            imgAdapter.notifyDataSetChanged();
            updateImageCount();
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission(permissions, new app.core.feature.callback.ImagePermissionCallback(BugSubmitActivity.this));
            }
        }, 3, localFiles);
        mImgGv.setAdapter(imgAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        getViewModel().getUserinfo();
    }


    public void observeViewModel() {

        getViewModel().observe(getViewModel().addFeedBackResult, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A null value is not treated as success, so the screen stays open.
                if (o != null) {
                    ToastUtils.show(getString(R.string.fankui_success));
                    finish();
                }

            }
        });
        getViewModel().observe(getViewModel().getUserInfo, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo != null && userInfo.getWeb_tel() != null) {
                    web_tel = userInfo.getWeb_tel();
                    tvTel.setText("客服电话：" + userInfo.getWeb_tel());
                }
            }
        });
    }

    /**
     * Shared by the title bar's left button and the back key, so leaving always needs a
     * confirmation.
     */
    public final void showExitConfirm() {
        AlertDialogHelper dialog = new AlertDialogHelper(this, getString(R.string.exchange_cancel_alert));
        dialog.setListener(new AlertDialogHelper.DialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 照相或者图片选择
     */
    public final void showImagePopup() {

        // btn1 starts the camera with request code 100. btn2 opens the gallery with request code
        // 200 and only the remaining slots, for example 3 - 1 = 2 when one image is already
        // attached.
        View view = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
        view.findViewById(R.id.btn1).setOnClickListener(v -> {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(captureIntent, 100);
            popupWindow.dismiss();
        });
        view.findViewById(R.id.btn2).setOnClickListener(v -> {
            popupWindow.dismiss();
            ImagePicker.from(this).open(200, 3 - localFiles.size());

        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        // The window is focusable and has a background drawable, so touches outside it dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Dims the activity to half alpha while the popup is open; the dismiss listener restores
        // it to 1.
        ScreenUtils.setBackgroundAlpha(0.5f, getWindow());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setBackgroundAlpha(1f, getWindow());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // A cancelled capture returns early, which also skips the updateImageCount call at
                // the end.
                if (resultCode != RESULT_OK) {
                    return;
                }
                // 访问照相机
                //获得图片
                if (localFiles.size() < 3) {
                    String randomName = String.valueOf(System.currentTimeMillis());
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    ImageFileUtils.saveBitmap(bitmap, randomName);
                    LocalFile localFile = new LocalFile();
                    localFile.setOriginalUri(ImageFileUtils.imageDir + randomName + ".jpg");
                    localFile.setIshttp(false);
                    File file = new File(localFile.getOriginalUri());
                    localFile.setSize(String.valueOf(file.length()));
                    localFiles.add(localFile);
                    imgAdapter.notifyDataSetChanged();
                }
                break;
            case 200:
                //选择图片
                if (null != data) {
                    LocalFile localFile;
                    // Gallery items get their size when the picker knows it; without one they take
                    // the compress branch at submit time.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < images.size(); i++) {
                        localFile = new LocalFile();
                        localFile.setOriginalUri(ImagePicker.toUriString(images.get(i).getPath()));
                        localFile.setThumbnailUri(images.get(i).getCompressPath());
                        localFile.setSize(images.get(i).getSize() > 0 ? String.valueOf(images.get(i).getSize()) : "");
                        localFiles.add(localFile);
                    }
                    imgAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
        // Runs for every request code except a cancelled camera result, so the counter matches
        // localFiles after any change.
        updateImageCount();

    }

    public final void submitForm() {
        noteText = mNoteEv.getText().toString().trim();
        titleText = etTitle.getText().toString().trim();
        // Checks run in this order: title present, description present, description at least 10
        // characters. The first failure shows a toast and stops.
        if (TextUtils.isEmpty(titleText)) {
            ToastUtils.show("请输入标题");
            return;
        }

        if (TextUtils.isEmpty(noteText)) {
            ToastUtils.show(getString(R.string.question_no_null));
            return;
        }
        if (noteText.length() < 10) {
            ToastUtils.show(getString(R.string.question_length_low));
            return;
        }
        String randomName;
        List<String> uploadPaths = new ArrayList<>();
        int total = localFiles.size();
        // An item is compressed and saved under a random name plus its index when its size is
        // empty or at least 2097152 bytes (2 MiB). For example, a size of "3000000" is compressed,
        // while "500000" uploads its original URI.
        for (int i = 0; i < total; i++) {
            LocalFile localFile = localFiles.get(i);
            if (localFile == null || TextUtils.isEmpty(localFile.getSize()) || Integer.parseInt(localFile.getSize()) >= 2097152) {
                randomName = ScreenUtils.createRandomName() + i;
                ImageFileUtils.saveBitmap(BitmapUtils.compress(localFile.getBitmap()), randomName);
                uploadPaths.add(ImageFileUtils.imageDir + randomName + ".jpg");
            } else {
                uploadPaths.add(localFile.getOriginalUri());
            }
        }
        // With no images, the feedback is sent directly with an empty image string and nothing is
        // uploaded.
        if (uploadPaths.size() > 0) {
            showLoading();
            ImageFileUtils.uploadImages(BugSubmitActivity.this, "feedback",
                    uploadPaths,
                    new UploadCallback() {
                        @Override
                        public void onSuccess(List<String> resultList) {
                            dismissLoading();
                            String images = "";
                            // The returned URLs are joined and the trailing comma is dropped. For
                            // example, ["a", "b"] becomes "a,b," and then "a,b".
                            for (int i = 0; i < resultList.size(); i++) {
                                images += resultList.get(i) + ",";
                            }
                            //处理图片字符串,去除最后一个逗号
                            if (images.length() > 0) {
                                images = images.substring(0, images.length() - 1);
                            }
                            submitFeedBack(images);
                        }

                        @Override
                        public void onFailure() {
                            // On failure only the loading indicator is removed; the feedback is
                            // not sent, and the form stays as it was for another try.
                            super.onFailure();
                            dismissLoading();
                        }
                    });
        } else {
            submitFeedBack("");
        }
    }

    public final void submitFeedBack(String images) {
        getViewModel().addFeedBack(noteText, titleText, images, true);
    }

    public final void updateImageCount() {
        if (localFiles != null) {
            int total = localFiles.size();
            // Formats the current count against a fixed 3, for example "2" and "3".
            mImgNumTv.setText(String.format(getString(R.string.bug_submit_img_count), total + "", "3"));
        }
    }

    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    /**
     * Lets code that holds an activity reference open the camera or gallery popup.
     */
    public static void showImagePopupFor(BugSubmitActivity bugSubmitActivity) {
        bugSubmitActivity.showImagePopup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Empties the shared image list once the activity is destroyed.
        if (localFiles != null && localFiles.size() > 0) {
            localFiles.clear();
        }
    }
}
