/*
 * Search tab without a history list: it sends the typed keyword, with an optional category picked
 * from a drop-down, to CommodityListTbk. On creation it pre-fills the keyword from the host
 * MySearch activity, loads the stored history and requests the category list (request code 2),
 * whose response fills navList. Each search re-reads the history saved under "seachHistory", moves
 * the keyword to the newest end and keeps at most 20 entries. It then saves that history and
 * starts the list screen.
 */
package app.search.fragment;

import com.whnm.app.R;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.taobaoke.malltab.CommodityListTbk;
import com.shop.app.taobaoke.malltab.MySearch;

import app.search.SearchTypePopup;

import common.app.base.fragment.mall.model.NavBean;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.Common;
import common.app.model.net.okhttps.OkHttps;

import core.app.view.callback.ViewCallbacks;
import lib.base.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment implements ViewCallbacks.ViewCallback, View.OnClickListener, BusinessResponse {
    private TextView typeText;
    private EditText searchEdit;
    private SearchTypePopup typePopup;
    private List<NavBean> navList;
    /**
     * title and cid stay empty strings until a category is picked, and are sent as they are with
     * each search.
     */
    private String title = "";
    private String cid = "";
    private SharedPreferences prefs;
    private Gson gson;
    /**
     * Oldest entry first and newest last, stored as a JSON string array.
     */
    private List<String> history = new ArrayList<String>();
    private Intent intent;
    OkHttps http;

    private void bindViews(View view) {
        typeText = view.findViewById(R.id.seact_type);
        searchEdit = view.findViewById(R.id.seach_edit);
        typeText.setOnClickListener(this);
        view.findViewById(R.id.search).setOnClickListener(this);

        // The cast requires the host activity to be MySearch; its keyword, when non-empty,
        // pre-fills the search box.
        if(!TextUtils.isEmpty(((MySearch)requireActivity()).keyword)){
            searchEdit.setText(((MySearch)requireActivity()).keyword);
        }
    }

    private void initData() {
        gson = new Gson();
        prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        String json = prefs.getString("seachHistory", "");
        // An absent value comes back as the empty default, and this check then keeps history as
        // the empty list the field started with instead of parsing it.
        if (null != json && json.trim().length() > 0) {
            history = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        typePopup = new SearchTypePopup(requireActivity());
        typePopup.setItemListener(new SearchTypePopup.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                typePopup.dismiss();
                // link_objid must contain '='; cid takes the text after the first '=' up to any
                // second one, so "id=7" gives "7".
                String[] arr = navList.get(position).getLink_objid().split("=");
                cid = arr[1];
                title = navList.get(position).getName();
                typeText.setText(navList.get(position).getName());
            }
        });
        http = new OkHttps(requireActivity());
        http.addResponseListener(this);
        requestNavList();
    }

    private void requestNavList(){
        http.httppost(Common.NAV_LIST, http.getCanshuPaixu(new String[]{"type"}, new String[]{"mobile_tbk_index"}), false, 2);
    }


    private void doSearch() {
        String key = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show(getString(R.string.tbkmal_string_67));
            return;
        }
        // Read again: the other tab may have saved searches since this one last read them.
        history = gson.fromJson(prefs.getString("seachHistory", "[]"), new TypeToken<List<String>>() {
        }.getType());
        // 过滤重复数据
        for (int i = 0; i < history.size(); i++) {
            // Every copy of key is removed; i-- rechecks the index the following entry shifted
            // into. For [a, b, a, c] and key a this leaves [b, c], and the add below gives [b, c,
            // a].
            if (history.get(i).equals(key)) {
                history.remove(i);
                i--;
            }
        }
        history.add(key);
        // 只保存最近的20条记录
        if (history.size() > 20) {
            // When the stored list held 20 or fewer entries, the add leaves at most 21, so
            // dropping the oldest at index 0 once restores the limit.
            history.remove(0);
        }
        prefs.edit().putString("seachHistory", gson.toJson(history)).apply();
        intent = new Intent(requireActivity(), CommodityListTbk.class);
        intent.putExtra("fromActivity", "keyword");
        intent.putExtra("keyword", key);
        intent.putExtra("cid", cid);
        intent.putExtra("title", title);
        intent.putExtra("isToSearch",true);
        startActivity(intent);
    }

    @Override
    public void OnMessageResponse(int requestCode, String json) {
        switch (requestCode) {
            case 2: // 导航栏
                if(!TextUtils.isEmpty(json)){
                    // Until this response arrives, or while it is empty, navList stays null and
                    // tapping the type label does nothing.
                    navList = http.getGson().fromJson(json, new TypeToken<List<NavBean>>(){}.getType());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search) {
            doSearch();
        } else if (id == R.id.seact_type) {
            if (navList == null) {
                return;
            }
            typePopup.showDropDown(typeText, navList);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchfragment1_tbk, container, false);
        bindViews(view);
        initData();
        return view;
    }
}
