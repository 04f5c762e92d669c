/*
 * Collects a personal or company invoice and hands it back to the calling screen. The radio group
 * shows the company fields only while "company" is checked. Save builds an InvoiceBean, refuses to
 * continue without a header, reads the company fields only for type 2, then returns the bean as a
 * Serializable extra with RESULT_OK and closes.
 */
package com.shop.app.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.shop.app.invoice.bean.InvoiceBean;
import com.whnm.app.R;

import common.app.ui.view.TitleBarView;
import lib.base.widget.toast.ToastUtils;

/**
 * 填写发票: a personal (type 1) or company (type 2) invoice; confirming returns it as "data".
 */
public class EnterInvoiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_invoice);
        ((TitleBarView) findViewById(R.id.title_bar)).setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        final RadioGroup kind = findViewById(R.id.invoice_kind);
        final View companyFields = findViewById(R.id.invoice_company_fields);
        // The fields are only hidden, not cleared, so text typed there stays in place if the user
        // switches back.
        kind.setOnCheckedChangeListener((group, checkedId) ->
                companyFields.setVisibility(checkedId == R.id.invoice_company ? View.VISIBLE : View.GONE));
        findViewById(R.id.invoice_save).setOnClickListener(v -> {
            InvoiceBean invoice = new InvoiceBean();
            // Any checked button other than company, or none at all, counts as personal (1).
            invoice.type = kind.getCheckedRadioButtonId() == R.id.invoice_company ? 2 : 1;
            invoice.header = text(R.id.invoice_header);
            // The header is the only required field; an empty or all-space header shows a toast
            // and leaves the screen open with no result.
            if (TextUtils.isEmpty(invoice.header)) {
                ToastUtils.show(getString(R.string.shop_invoice_need_header));
                return;
            }
            // Company fields are read only for type 2, so a personal invoice keeps them null even
            // if text remains in the hidden boxes.
            if (invoice.type == 2) {
                invoice.tax_no = text(R.id.invoice_tax_no);
                invoice.bank_name = text(R.id.invoice_bank_name);
                invoice.bank_account = text(R.id.invoice_bank_account);
                invoice.license_address = text(R.id.invoice_license_address);
                invoice.company_phone = text(R.id.invoice_company_phone);
            }
            // Callers read the bean back from the "data" extra in their activity-result handler.
            setResult(RESULT_OK, new Intent().putExtra("data", invoice));
            finish();
        });
    }

    public String text(int id) {
        // Trimmed, so input made only of spaces comes back as an empty string.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
