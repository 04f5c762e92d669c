package com.shop.app.mall;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.whnm.app.R;

import common.app.ui.view.TitleBarView;

/**
 * 商品二维码: the product's name, price, shop and QR code link from the extras (logoUrl, sell_type,
 * score, qrcodeUrl, productName, productPrice, businessName).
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
        String price = getIntent().getIntExtra("sell_type", 0) == 2
                ? getString(R.string.mall_sorce) + getIntent().getStringExtra("score")
                : getIntent().getStringExtra("productPrice");
        ((TextView) findViewById(R.id.shop_text)).setText(getIntent().getStringExtra("productName") + "\n" + price + "\n"
                + getIntent().getStringExtra("businessName") + "\n" + getIntent().getStringExtra("qrcodeUrl"));
    }
}
