/*
 * Search tab that also shows hot words and the search history, and sends the typed or tapped
 * keyword with an optional category to CommodityListTbk. setupData builds the category popup and
 * both lists and fills the history list newest first from the JSON array under "seachHistory". It
 * also posts two requests whose responses arrive in OnMessageResponse: hot words (code 1) refill
 * hotWords, and the category list (code 2) fills navList. Tapping a hot word or history row copies
 * it into the search box and runs doSearch, which updates the stored and shown history before
 * starting the list screen.
 */
package app.search.fragment;

import app.util.CommonUtils;
import com.whnm.app.R;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.taobaoke.commt.adapter.CustomListView;
import com.shop.app.taobaoke.malltab.CommodityListTbk;
import com.shop.app.taobaoke.malltab.MySearch;
import com.shop.app.taobaoke.malltab.adapter.SeachHistoryListAdapter;
import com.shop.app.taobaoke.malltab.adapter.SeachHotListAdapter;

import app.search.SearchTypePopup;
import app.ui.listener.OnItemClickListener;

import common.app.base.fragment.mall.model.NavBean;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.Common;
import common.app.model.net.okhttps.OkHttps;

import core.app.view.callback.ViewCallbacks;
import lib.base.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFragment extends Fragment implements ViewCallbacks.ViewCallback, BusinessResponse, View.OnClickListener {
    /**
     * Stored order, oldest first, matching the JSON saved under "seachHistory".
     */
    private List<String> searchHistory = new ArrayList<String>();
    /**
     * searchHistory reversed, newest first; historyList row positions index this list.
     */
    private List<String> historyDisplay = new ArrayList<String>();
    /**
     * Shared with hotAdapter and refilled in place by the hot-words response.
     */
    private List<String> hotWords = new ArrayList<String>();
    private ListView historyList;
    private CustomListView hotList;
    private SeachHistoryListAdapter historyAdapter;
    private SeachHotListAdapter hotAdapter;
    private TextView typeText;
    private EditText searchEdit;
    private SearchTypePopup typePopup;
    private List<NavBean> navList;
    private String title = "";
    private String cid = "";
    private SharedPreferences prefs;
    private Gson gson;
    private Intent intent;
    OkHttps http;

    /**
     * Needs bindViews to have run first, since it configures hotList, historyList and searchEdit,
     * which are found there.
     */
    private void setupData() {
        prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        gson = new Gson();
        // The popup listener indexes navList with the tapped row; this matches because onClick
        // passes navList itself to showDropDown.
        typePopup = new SearchTypePopup(requireActivity());
        typePopup.setItemListener(new SearchTypePopup.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                typePopup.dismiss();
                String[] arr = navList.get(position).getLink_objid().split("=");
                // link_objid must contain '='; cid takes the text after the first '=', so "id=7"
                // gives "7".
                cid = arr[1];
                title = navList.get(position).getName();
                typeText.setText(navList.get(position).getName());
            }
        });
        // CustomListView takes both a divider height and a divider width; each is 10dp converted
        // to pixels.
        hotList.setDividerHeight(CommonUtils.dpToPx(requireActivity(), 10));
        hotList.setDividerWidth(CommonUtils.dpToPx(requireActivity(), 10));
        // hotWords holds one empty string until the hot-words response replaces it; tapping that
        // row puts an empty query in the box, which doSearch rejects with a toast.
        hotWords.add("");
        hotAdapter = new SeachHotListAdapter(requireActivity(), hotWords);
        hotList.setAdapter(hotAdapter);
        historyAdapter = new SeachHistoryListAdapter(requireActivity());
        historyList.setAdapter(historyAdapter);

        hotList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes hotWords, the list the adapter was built on.
                searchEdit.setText(hotWords.get(position));
                doSearch();
            }
        });

        String json = prefs.getString("seachHistory", "");
        historyDisplay.clear();
        // With nothing stored, the list stays empty and setData is not called; a stored [a, b, c]
        // is shown as c, b, a.
        if (null != json && json.trim().length() > 0) {
            searchHistory = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            for (int i = searchHistory.size() - 1; i >= 0; i--) {
                historyDisplay.add(searchHistory.get(i));
            }
            historyAdapter.setData(historyDisplay);
            historyAdapter.notifyDataSetChanged();
        }

        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes historyDisplay, so row 0 is the newest search.
                searchEdit.setText(historyDisplay.get(position));
                doSearch();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL, the same value as IME_ACTION_UNSPECIFIED, is also sent for the
                // Enter key. Every action is consumed, so other IME actions do nothing.
                if (actionId == EditorInfo.IME_NULL) {
                    doSearch();
                }
                return true;
            }
        });
        http = new OkHttps(requireActivity());
        http.addResponseListener(this);
        // The same requests as SearchFragment's, plus the hot words (request code 1).
        http.httppost(Common.HOT_WORDS, http.getCanshuPaixu(new String[]{}, new String[]{}), false, 1);
        http.httppost(Common.NAV_LIST, http.getCanshuPaixu(new String[]{"type"}, new String[]{"mobile_tbk_index"}), false, 2);
    }

    @Override
    public void OnMessageResponse(int requestCode, String json) {
        switch (requestCode) {
            case 1: // 获取热词
                // An empty response keeps the current words; otherwise the parsed list replaces
                // them.
                if (!TextUtils.isEmpty(json)){
                    List<String> list = http.getGson().fromJson(json, new TypeToken<List<String>>() {}.getType());
                    hotWords.clear();
                    hotWords.addAll(list);
                    hotAdapter.refresh();
                }
                break;
            case 2: // 导航栏
                if(!TextUtils.isEmpty(json)){
                    // Until a non-empty response arrives, navList is null and onClick ignores taps
                    // on the type label.
                    navList = http.getGson().fromJson(json, new TypeToken<List<NavBean>>(){}.getType());

                }
                break;
        }
    }

    private void bindViews(View view) {
        historyList = view.findViewById(R.id.seach_history_list);
        hotList = view.findViewById(R.id.seach_hot_list);
        view.findViewById(R.id.clean_history).setOnClickListener(this);
        typeText = view.findViewById(R.id.seact_type);
        typeText.setOnClickListener(this);
        searchEdit = view.findViewById(R.id.seach_edit);
        view.findViewById(R.id.search).setOnClickListener(this);

        // The cast requires requireActivity() to return a MySearch.
        if(!TextUtils.isEmpty(((MySearch)requireActivity()).keyword)){
            searchEdit.setText(((MySearch)requireActivity()).keyword);
        }
    }

    private void doSearch() {
        String key = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show(getString(R.string.tbkmal_string_66));
            return;
        }
        // Read again: the other tab may have saved searches since this one last read them.
        searchHistory = gson.fromJson(prefs.getString("seachHistory", "[]"), new TypeToken<List<String>>() {
        }.getType());
        // 过滤重复数据
        for (int i = 0; i < searchHistory.size(); i++) {
            // Every copy of key is removed; i-- rechecks the index the following entry shifted
            // into. For [a, b, a, c] and key a this leaves [b, c], and the add below gives [b, c,
            // a].
            if (searchHistory.get(i).equals(key)) {
                searchHistory.remove(i);
                i--;
            }
        }
        searchHistory.add(key);
        // 只保存最近的20条记录
        if (searchHistory.size() > 20) {
            // When the stored list held 20 or fewer entries, the add leaves at most 21, so one
            // removal of the oldest, at index 0, restores the limit.
            searchHistory.remove(0);
        }
        prefs.edit().putString("seachHistory", gson.toJson(searchHistory)).apply();
        // The shown list follows the saved one, newest first, for when the user comes back.
        historyDisplay.clear();
        // Walks from the end, so a saved [b, c, a] is shown as a, c, b.
        for (int i = searchHistory.size() - 1; i >= 0; i--) {
            historyDisplay.add(searchHistory.get(i));
        }
        historyAdapter.setData(historyDisplay);
        historyAdapter.notifyDataSetChanged();
        intent = new Intent(requireActivity(), CommodityListTbk.class);
        intent.putExtra("fromActivity", "keyword");
        intent.putExtra("keyword", key);
        intent.putExtra("cid", cid);
        intent.putExtra("title", title);
        intent.putExtra("isToSearch",true);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search) {
            doSearch();
        } else if (id == R.id.clean_history) {
            // Empties both lists and overwrites the stored value with an empty JSON array, so the
            // next doSearch starts from no history.
            searchHistory.clear();
            historyDisplay.clear();
            historyAdapter.notifyDataSetChanged();
            prefs.edit().putString("seachHistory", gson.toJson(searchHistory)).apply();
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
        View view = inflater.inflate(R.layout.searchfragment_tbk, container, false);
        bindViews(view);
        setupData();
        return view;
    }
}
