/*
 * Exercises the feedback flow end to end: the submit form and its checks, picking and deleting
 * images, the upload and the message the server stores, the record list and detail pages, and the
 * photo viewer with saving and QR reading. Helpers drive Robolectric's main looper: click runs
 * work posted by a click, settle advances the clock two seconds for delayed work, and the base
 * class's waitFor polls until server answers have arrived. open() grants camera and storage
 * permissions before the activity starts, and addImage relies on the add cell sitting right after
 * the picked images in the grid. Native graphics mode lets bitmaps really be drawn, compressed and
 * decoded.
 */
package com.app.my.bugsubmit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.mvvm.ui.activity.SubmitRecordActivity;
import com.app.mvvm.ui.activity.SubmitRecordDetailActivity;
import com.app.testing.BackendTest;
import com.google.gson.JsonObject;
import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import common.app.my.Photo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest extends BackendTest {

    public static void click(View view) {
        view.performClick();
        // Idling after the click lets the handlers it posted run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void settle() {
        // idleFor also advances the looper clock, so work delayed by up to two seconds runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    public static Bitmap picture(int color) {
        // A solid 40×30 ARGB bitmap; different colors give pictures that can be told apart.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public BugSubmitActivity open() {
        // Permissions are granted before the activity is built, since the picker paths need camera
        // and storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BugSubmitActivity activity = Robolectric.buildActivity(BugSubmitActivity.class).setup().get();
        // The phone number comes from the server, so its arrival marks the page as loaded.
        waitFor(() -> activity.tvTel.getText().toString().endsWith("400-800-1234"));
        return activity;
    }

    /** Taps the grid's add cell, then a choice of the popup; answers the started picker. */
    public void addImage(BugSubmitActivity activity, int choice, Intent result) {
        // The add cell is the grid child right after the picked images, so its index equals the
        // number of files.
        click(activity.mImgGv.getChildAt(activity.localFiles.size()));
        assertTrue(activity.popupWindow.isShowing());
        click(activity.popupWindow.getContentView().findViewById(choice));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The chosen popup entry starts a picker for a result; the given intent is handed back to
        // the activity as that picker's RESULT_OK answer.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        // settle lets the picked image be processed before the next step looks at the grid.
        settle();
    }

    public JsonObject lastMessage() {
        // The message stored by the latest submit is the list's final element.
        return backend.list("messages").get(backend.list("messages").size() - 1).getAsJsonObject();
    }

    @Test
    public void submitChecksThenUploadsImagesAndSends() throws Exception {
        BugSubmitActivity activity = open();
        // The title bar, with its right text, leaves the form room on the screen.
        assertTrue(activity.btnSubmit.getGlobalVisibleRect(new Rect()));
        assertEquals("客服电话：400-800-1234", activity.tvTel.getText().toString());
        // Copy puts only the number on the clipboard, without the label.
        click(activity.tvCopy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400-800-1234", clipboard.getText().toString());

        // The checks come in order: missing title, then missing description, then a description
        // that is too short.
        click(activity.btnSubmit);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        activity.etTitle.setText("余额不对");
        click(activity.btnSubmit);
        assertEquals(activity.getString(R.string.question_no_null), ShadowToast.getTextOfLatestToast());
        // Surrounding spaces do not make a short note long enough.
        activity.mNoteEv.setText("  太短了  ");
        click(activity.btnSubmit);
        assertEquals(activity.getString(R.string.question_length_low), ShadowToast.getTextOfLatestToast());
        activity.mNoteEv.setText("钱包余额和明细对不上，请核对一下");
        // The counter shows characters used out of 100; this note has 16.
        assertEquals("16/100", activity.mNoteNumTv.getText().toString());

        // Camera, then the gallery (a picture file), then the first is deleted again.
        Intent shot = new Intent();
        // The camera answer carries its bitmap in the "data" extra, while the gallery answer below
        // carries a file URI.
        shot.putExtra("data", picture(Color.RED));
        addImage(activity, R.id.btn1, shot);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        addImage(activity, R.id.btn2, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(2, activity.localFiles.size());
        // A gallery file's recorded size is its byte length, as a string.
        assertEquals(String.valueOf(picked.length()), activity.localFiles.get(1).getSize());
        assertEquals(activity.getString(R.string.bug_submit_img_count, "2", "3"), activity.mImgNumTv.getText().toString());
        // Each image cell has its own delete control; deleting the camera picture leaves only the
        // gallery one.
        click(activity.mImgGv.getChildAt(0).findViewById(R.id.grid_del));
        assertEquals(1, activity.localFiles.size());

        click(activity.btnSubmit);
        // The form finishes once the server has accepted the message.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.fankui_success), ShadowToast.getTextOfLatestToast());
        JsonObject sent = lastMessage();
        assertEquals("余额不对", sent.get("title").getAsString());
        assertEquals("钱包余额和明细对不上，请核对一下", sent.get("content").getAsString());
        assertEquals(1, sent.getAsJsonArray("file_url").size());
        String url = sent.getAsJsonArray("file_url").get(0).getAsString();
        // Uploads are served under uploads/feedback/ on the backend, and the stored bytes have
        // exactly the picked file's length.
        assertTrue(url.startsWith(backend.url() + "uploads/feedback/"));
        assertEquals(picked.length(), backend.files.get(url.substring(backend.url().length())).length);
    }

    @Test
    public void leavingAsksFirstAndTitleRightOpensRecords() {
        BugSubmitActivity activity = open();
        // The title bar's right view opens the record list.
        click(activity.mTitleBar.rightView);
        assertEquals(SubmitRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back does not leave at once; it first asks in a dialog.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        // Cancelling keeps the form open; the left title view asks the same question, and
        // confirming finishes the form.
        assertFalse(activity.isFinishing());
        click(activity.mTitleBar.leftView);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordsListTheUsersTicketsAndOpenTheDetail() {
        SubmitRecordActivity activity = Robolectric.buildActivity(SubmitRecordActivity.class).setup().get();
        // The signed-in user has two messages on the server.
        waitFor(() -> activity.records.size() == 2);
        // settle lets the list lay out, so view holders exist for both rows.
        settle();
        assertEquals("认养订单收益", activity.records.get(0).getTitle());
        View first = activity.rvList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("已发送", ((android.widget.TextView) first.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("已回复", ((android.widget.TextView) activity.rvList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvStatus)).getText().toString());
        // Tapping the second row opens its detail with the message id as the string extra "id",
        // here "1".
        click(activity.rvList.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));

        SubmitRecordDetailActivity shown = Robolectric.buildActivity(SubmitRecordDetailActivity.class, detail).setup().get();
        // The detail text fills in after the server answers.
        waitFor(() -> shown.tvTitle.getText().length() > 0);
        assertEquals("提现未到账", shown.tvTitle.getText().toString());
        assertEquals("我发送至管理员", shown.tvSendGuanLi.getText().toString());
        assertEquals(View.VISIBLE, shown.lHuiFu.getVisibility());
        assertEquals("已为您加急处理，请留意到账通知。", shown.tvHuiFuContent.getText().toString());
        // A message without images hides the first image view.
        assertEquals(View.GONE, shown.ivOne.getVisibility());
        // Opening the detail marks the message as looked at on the server.
        assertEquals(1, backend.list("messages").get(0).getAsJsonObject().get("is_look").getAsInt());
    }

    @Test
    public void submittedTicketShowsItsImagesAndOpensThePhotoViewer() throws Exception {
        BugSubmitActivity activity = open();
        activity.etTitle.setText("图片问题");
        activity.mNoteEv.setText("两张截图说明了订单的问题");
        for (int color : new int[]{Color.RED, Color.GREEN}) {
            Intent shot = new Intent();
            shot.putExtra("data", picture(color));
            addImage(activity, R.id.btn1, shot);
        }
        click(activity.btnSubmit);
        waitFor(activity::isFinishing);

        SubmitRecordActivity records = Robolectric.buildActivity(SubmitRecordActivity.class).setup().get();
        // The user's two earlier messages plus the new one, listed newest first.
        waitFor(() -> records.records.size() == 3);
        assertEquals("图片问题", records.records.get(0).getTitle());
        // The detail is opened by id, taken straight from the listed record.
        Intent detail = new Intent(records, SubmitRecordDetailActivity.class).putExtra("id", records.records.get(0).getId() + "");
        SubmitRecordDetailActivity shown = Robolectric.buildActivity(SubmitRecordDetailActivity.class, detail).setup().get();
        // One image view per URL is shown: two visible and the third hidden; there is no reply
        // yet, so that block is hidden too.
        waitFor(() -> shown.imageUrls.size() == 2);
        assertEquals(View.VISIBLE, shown.ivOne.getVisibility());
        assertEquals(View.VISIBLE, shown.ivTwo.getVisibility());
        assertEquals(View.GONE, shown.ivThree.getVisibility());
        assertEquals(View.GONE, shown.lHuiFu.getVisibility());

        click(shown.ivTwo);
        // Tapping an image opens the photo viewer at that image's index, with the full list of
        // URLs.
        Intent photo = shadowOf(shown).getNextStartedActivity();
        assertEquals(Photo.class.getName(), photo.getComponent().getClassName());
        assertEquals(1, photo.getIntExtra("position", -1));
        assertEquals(new ArrayList<>(shown.imageUrls), photo.getSerializableExtra("images"));
    }

    @Test
    public void photoViewerPagesAndSavesTheImage() throws Exception {
        ArrayList<String> images = new ArrayList<>();
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            (color == Color.RED ? qrPicture("WHNM-TICKET-7") : picture(color)).compress(Bitmap.CompressFormat.PNG, 100, png);
            String path = "uploads/feedback/photo" + color + ".png";
            // Bytes put into backend.files can be downloaded from the backend's URL.
            backend.files.put(path, png.toByteArray());
            images.add(backend.url() + path);
        }
        // The viewer starts on the second image.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photo.class).putExtra("images", images).putExtra("position", 1);
        Photo photo = Robolectric.buildActivity(Photo.class, intent).setup().get();
        common.app.base.view.bannervew.ImageVideoBannerView pager = photo.findViewById(R.id.viewpage);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // Storage permission is granted before saving, because saving writes a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.widget.ImageView page = (android.widget.ImageView) pager.getChildAt(0);
        // Each page's image downloads asynchronously, so the long-click waits for the drawable.
        waitFor(() -> page.getDrawable() != null);
        page.performLongClick();
        settle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View save = popup.getContentView().findViewById(R.id.save);
        // For a picture without a QR code, the popup offers only saving.
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.send).getVisibility());
        assertEquals(photo.getString(R.string.mall_413), ((android.widget.TextView) save).getText().toString());
        click(save);
        String toast = ShadowToast.getTextOfLatestToast();
        String prefix = photo.getString(R.string.person_qr_save_success);
        // The success toast is the prefix followed by the saved file's path, and that file must
        // hold data.
        assertTrue(toast.startsWith(prefix));
        assertTrue(new File(toast.substring(prefix.length())).length() > 0);

        // The first picture holds a QR code: its popup also offers to read it, and its text is copied.
        android.widget.ImageView qrPage = (android.widget.ImageView) pager.getChildAt(1);
        waitFor(() -> qrPage.getDrawable() != null);
        qrPage.performLongClick();
        settle();
        View send = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.send);
        assertEquals(View.VISIBLE, send.getVisibility());
        // Choosing read copies the decoded text to the clipboard.
        click(send);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) photo.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("WHNM-TICKET-7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    static Bitmap qrPicture(String text) throws Exception {
        // ZXing turns the text into a 200×200 matrix; each set cell becomes a black pixel and each
        // clear cell a white one, giving a picture a QR reader can decode. matrix.get takes
        // column, then row.
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void photoViewerWithoutImagesCloses() {
        // Without an images extra, the viewer closes during setup and shows the data check error.
        Photo photo = Robolectric.buildActivity(Photo.class, new Intent(RuntimeEnvironment.getApplication(), Photo.class)).setup().get();
        assertTrue(photo.isFinishing());
        assertEquals(photo.getString(R.string.data_check_error), ShadowToast.getTextOfLatestToast());
    }
}
