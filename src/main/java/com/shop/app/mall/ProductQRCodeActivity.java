/*
 * Shows a product card built from intent extras: a text block of name, price and shop, and a QR
 * code for the product link. The price line depends on sell_type. The code is drawn as a square
 * black-on-white bitmap made pixel by pixel from ZXing's bit matrix. If encoding fails, the image
 * view is simply never made visible.
 */
package com.shop.app.mall;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.whnm.app.R;

import common.app.ui.view.TitleBarView;

/**
 * 商品二维码: the product's name, price and shop, and its link (qrcodeUrl) as a QR code, from the
 * extras (logoUrl, sell_type, score, qrcodeUrl, productName, productPrice, businessName).
 */
public class ProductQRCodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_text);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.shop_qrcode_title));
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        // With sell_type 2 the line shows the mall_sorce label followed by the score; any other
        // value, including a missing extra (which reads as 0), shows productPrice.
        String price = getIntent().getIntExtra("sell_type", 0) == 2
                ? getString(R.string.mall_sorce) + getIntent().getStringExtra("score")
                : getIntent().getStringExtra("productPrice");
        ((TextView) findViewById(R.id.shop_text)).setText(getIntent().getStringExtra("productName") + "\n" + price + "\n"
                + getIntent().getStringExtra("businessName"));
        try {
            // Side length in pixels; the matrix, the pixel array and the bitmap all share it.
            int size = 480;
            BitMatrix matrix = new QRCodeWriter().encode(getIntent().getStringExtra("qrcodeUrl"), BarcodeFormat.QR_CODE, size, size);
            // One int per pixel in row-major order: 480 × 480 = 230400 entries.
            int[] pixels = new int[size * size];
            for (int i = 0; i < pixels.length; i++) {
                // Index i maps to column i % size and row i / size; for example i = 481 gives
                // column 1, row 1.
                pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
            }
            ImageView qrcode = findViewById(R.id.shop_qrcode);
            // Every pixel is fully opaque black or white, so ARGB_8888 just holds them unchanged.
            qrcode.setImageBitmap(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888));
            // Shown only after a successful encode, so a link that cannot be encoded leaves no
            // image.
            qrcode.setVisibility(View.VISIBLE);
        } catch (WriterException e) {
            // no picture for a link that cannot be encoded
        }
    }
}
