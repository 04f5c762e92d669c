/*
 * Reads a search keyword and opens the product list with it. The keyboard's search action and the
 * go button both call doSearch, which trims the text, rejects an empty result with a toast, and
 * otherwise starts CommodityList with the "keyword" extra.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.whnm.app.R;

import lib.base.widget.toast.ToastUtils;

/**
 * 商品搜索: a keyword box; the search opens CommodityList with the keyword.
 */
public class Search extends AppCompatActivity {

    public EditText keywordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search);
        keywordEdit = findViewById(R.id.mall_search_edit);
        // Returning true for the search action marks it as handled; returning false for any other
        // action leaves it to the default handling.
        keywordEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
                return true;
            }
            return false;
        });
        findViewById(R.id.mall_search_go).setOnClickListener(v -> doSearch());
    }

    public void doSearch() {
        // Trimmed, so a box holding only spaces counts as empty and no search starts.
        String keyword = keywordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(getString(R.string.mall_search_empty));
            return;
        }
        // The search screen stays open underneath, so going back returns to it with the keyword
        // still in the box.
        Intent intent = new Intent(this, CommodityList.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }
}
