/*
 * Reads the order number and amount from the intent extras, shows them in the text view and turns
 * the action view into the pay button. A tap hands the activity, order number and amount to
 * PaySdk.pay. A true answer toasts and finishes the screen; a false one toasts and leaves the
 * screen open, so the user can tap again. The title bar's left button finishes the screen and the
 * right one does nothing.
 */
package common.app.mall;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.whnm.app.R;

import common.app.ui.view.TitleBarView;
import lib.base.widget.toast.ToastUtils;
import pay.sdk.PaySdk;

/**
 * 支付订单: the order number and amount to pay; paying goes through the payment SDK, and a paid
 * answer closes the screen.
 */
public class PaymentOptions extends AppCompatActivity {

    public static final String KEY_ORDER_NO = "order_no";
    public static final String KEY_TOTAL_MONEY = "total_money";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_text);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.shop_pay_title));
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        // Both extras are read once and captured by the click handler, so every retry pays the
        // same order and amount.
        final String orderNo = getIntent().getStringExtra(KEY_ORDER_NO);
        final String money = getIntent().getStringExtra(KEY_TOTAL_MONEY);
        ((TextView) findViewById(R.id.shop_text)).setText(getString(R.string.shop_pay_order_no, orderNo) + "\n"
                + getString(R.string.shop_pay_amount, money));
        TextView pay = findViewById(R.id.shop_action);
        pay.setText(R.string.shop_pay_go);
        pay.setVisibility(TextView.VISIBLE);
        pay.setOnClickListener(v -> PaySdk.pay(this, orderNo, money, paid -> {
            if (paid) {
                ToastUtils.show(getString(R.string.shop_pay_paid));
                finish();
            } else {
                ToastUtils.show(getString(R.string.shop_pay_unpaid));
            }
        }));
    }
}
