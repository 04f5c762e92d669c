/*
 * An Android screen that shows a paged product list, fetched through the view model repository, in
 * a list view and a grid view that share one backing list. Intent extras set the keyword, category
 * and title. Sort headers, a filter popup and a one-entry toggle grid change sortType, filterType
 * or tmallFlag, reset pageIndex to 1 and call requestProductList. Results come back through
 * onSuccess, which appends a page or replaces the list when pageIndex is 1, and through onError. A
 * first page with no items shows the empty view and may hand the keyword to CommodityListTbk and
 * close this screen.
 */
package com.shop.app.taobaoke.malltab.homelisttbk;

import com.whnm.app.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.commt.bean.SelectBean;
import com.shop.app.taobaoke.malltab.CommodityListTbk;
import com.shop.app.taobaoke.malltab.adapter.HomeListAdapter;
import com.shop.app.taobaoke.malltab.adapter.HomeListAdapters;
import com.shop.app.taobaoke.malltab.bean.HomeListBean;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.lg4e.entity.Account;
import common.app.my.view.NoDataView;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import app.ui.listview.SelectListAdapter;

import app.core.AccountManager;
import lib.base.ui.statusbar.StatusBarUtils;
import lib.base.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeListTbk extends BaseActivity<MainViewModle> implements View.OnClickListener {
    
    public ListView listView;
    public PullToRefreshLayout listRefreshLayout;
    /**
     * One list instance is handed to both adapters in setupContent, so clearing or appending here
     * feeds the list view and the grid view alike.
     */
    public List<HomeListBean.HomeListDataBean> productList = new ArrayList<>();
    public HomeListAdapter listAdapter;
    /**
     * Next page to request. It only advances after a non-empty page arrives, so after a failed
     * request it still names the page that failed.
     */
    public int pageIndex = 1;
    public String categoryId = "";
    /**
     * Sort code sent with each request: "0" default or popup option 0, "1" and "2" alternate on
     * the sales header, "3" popup option 1, "4" other header, "5" popup option 3.
     */
    public String sortType = "0";
    /**
     * Either "1" when the toggle grid entry is selected or "" otherwise.
     */
    public String tmallFlag = "";
    public NoDataView noDataView;
    public RelativeLayout productDataLayout;
    public PullToRefreshLayout gridRefreshLayout;
    public GridView gridView;
    public HomeListAdapters gridAdapter;
    /**
     * true while the list layout is visible; the toggle button flips it and swaps which layout is
     * shown.
     */
    public boolean listMode = true;
    public ImageView viewToggleButton;
    public ImageView priceArrowIcon;
    public ImageView salesArrowIcon;
    public ImageView otherArrowIcon;
    public TextView priceText;
    public TextView salesText;
    public TextView otherText;
    public Intent searchIntent;
    /**
     * Read from the "isToSearch" extra with default true; openSearchPage does nothing while it is
     * false.
     */
    public boolean allowSearch = true;
    /**
     * Captured when the activity is constructed; showFilterPopup reads it again before deciding
     * whether option 3 appears.
     */
    public Account account = AccountManager.getInstance().getAccount();
    public NoScrollGridView selectGridView;
    public TitleBarView titleBar;
    public String fromActivity = "";
    public String pageTitle = "";
    public String keyword = "";
    public List<SelectBean> selectList = new ArrayList<>();
    public SelectListAdapter selectAdapter;
    /**
     * Created on the first call to showFilterPopup and reused after that, so the option setup done
     * at creation stays fixed for the rest of the activity.
     */
    public PopupWindow filterPopup;
    public ImageView filterIcon1;
    public ImageView filterIcon2;
    public ImageView filterIcon3;
    public ImageView filterIcon4;
    /*
筛选方式 value范围0，1，2，3。默认0
     */
    public int filterType = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_homelist_tbk;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters: setupContent uses titleBar, the refresh layouts and the keyword set here,
        // and they would be null if setupContent ran first.
        readIntentAndBindViews();
        setupContent();
    }

    @Override
    public void onSuccess(String action, Object resultObj) {
        // Only the product-list action is handled; any other action reaching this callback is
        // ignored.
        if (action.equals("GET_TBK_PRODUCT_LIST")) {
            @SuppressWarnings("unchecked")
            List<HomeListBean.HomeListDataBean> homeList = (List<HomeListBean.HomeListDataBean>) resultObj;
            // pageIndex still being 1 marks a fresh load. Both refresh spinners stop, old items
            // are dropped, and the content area or the no-data view is chosen. The no-data branch
            // may leave this screen through openSearchPage.
            if (pageIndex == 1) {
                listRefreshLayout.refreshFinish(0);
                gridRefreshLayout.refreshFinish(0);
                productList.clear();
                if (homeList.size() > 0) {
                    showContent(true);
                } else {
                    showContent(false);
                }
            } else {
                // Any later page only ends the load-more state on both layouts and keeps existing
                // items.
                listRefreshLayout.loadMoreFinish(0);
                gridRefreshLayout.loadMoreFinish(0);
            }
            // Worked example: page 1 returns 20 items, so pageIndex becomes 2 and the list holds
            // 20. A pull-up then asks for "2". If that page returns 10, pageIndex becomes 3 and
            // the list holds 30.
            if (homeList.size() > 0) {
                pageIndex++;
                productList.addAll(homeList);
                listAdapter.notifyDataSetChanged();
                gridAdapter.notifyDataSetChanged();
            } else {
                // An empty page does not advance pageIndex, so the next load-more asks for the
                // same page again.
                ToastUtils.show(getString(R.string.nomore));
            }
        }
    }

    @Override
    public boolean onError(String action, String errorEvent) {
        // Result 1 is passed where onSuccess passes 0. All four states are ended on both layouts
        // because the failed request could have been either a refresh or a load-more.
        listRefreshLayout.refreshFinish(1);
        listRefreshLayout.loadMoreFinish(1);
        gridRefreshLayout.refreshFinish(1);
        gridRefreshLayout.loadMoreFinish(1);
        return false;
    }

    public void setupContent() {
        // The keyword is applied after the title, so a non-empty keyword replaces the title text.
        if (!TextUtils.isEmpty(pageTitle)) {
            titleBar.setText(pageTitle);
        }
        if (!TextUtils.isEmpty(keyword)) {
            titleBar.setText(keyword);
        } else{
            // TextUtils.isEmpty is also true for null, so a missing keyword extra becomes ""
            // before it is sent in requests or passed to the search screen.
            keyword = "";
        }
        // The toggle grid holds a single entry, titled tbkmal_string_69, which drives tmallFlag.
        SelectBean bean = new SelectBean();
        bean.setTitle(getString(R.string.tbkmal_string_69));
        selectList.add(bean);
        selectAdapter = new SelectListAdapter(this, selectList);
        selectGridView.setAdapter(selectAdapter);
        selectGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection flips on each click, so a second click on the same entry clears it.
                selectList.get(position).setSelect(!selectList.get(position).isSelect());
                selectAdapter.notifyDataSetChanged();
                // tmallFlag changes only when the clicked entry's title equals
                // tbkmal_string_69. Any click still restarts at page 1 and reloads.
                if (selectList.get(position).getTitle().equals(getString(R.string.tbkmal_string_69))) {
                    if (selectList.get(position).isSelect()) {
                        tmallFlag = "1";
                    } else {
                        tmallFlag = "";
                    }
                }
                pageIndex = 1;
                requestProductList();
            }
        });
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // One listener serves both layouts. A pull-down resets to page 1, so onSuccess replaces
        // the list. A pull-up requests the current pageIndex, which is already the next page.
        PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pageIndex = 1;
                requestProductList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                requestProductList();
            }
        };
        listRefreshLayout.setOnRefreshListener(refreshListener);
        // The grid pulls and loads like the list.
        gridRefreshLayout.setOnRefreshListener(refreshListener);
        // Both adapters get the same productList instance.
        listAdapter = new HomeListAdapter(this, productList);
        listView.setAdapter(listAdapter);
        gridAdapter = new HomeListAdapters(this, productList);
        gridView.setAdapter(gridAdapter);
        // Only the list layout's autoRefresh is invoked here; no direct requestProductList call is
        // made during setup.
        this.listRefreshLayout.autoRefresh();
    }

    @Override
    @SuppressLint("InvalidR2Usage")
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            // The button's icon shows the mode it will switch to next. The adapter of the newly
            // shown view is notified so it draws the current items.
            case R.id.qiehuan: {
                if (this.listMode) {
                    listRefreshLayout.setVisibility(View.GONE);
                    gridRefreshLayout.setVisibility(View.VISIBLE);
                    viewToggleButton.setImageResource(R.drawable.productlist_listview);
                    gridAdapter.notifyDataSetChanged();
                    listMode = false;
                } else {
                    gridRefreshLayout.setVisibility(View.GONE);
                    listRefreshLayout.setVisibility(View.VISIBLE);
                    viewToggleButton.setImageResource(R.drawable.productlist_gridview);
                    listAdapter.notifyDataSetChanged();
                    listMode = true;
                }
                break;
            }
            case R.id.top_text1_lin: {
                resetSortArrows();
                salesText.setTextColor(ContextCompat.getColor(this, R.color.color_c12c20));
                salesArrowIcon.setImageResource(R.drawable.njiantou1);
                // resetSortArrows swaps the image but never resets rotation, so the rotation
                // remembers the last direction. Taps alternate: first "1" with the arrow turned
                // 180 degrees, then "2" back at 0, then "1" again, even after other sorts were
                // chosen in between.
                if (salesArrowIcon.getRotation() == 0.0F) {
                    // The pivot is set to the view centre so the 180-degree turn flips the arrow
                    // in place.
                    salesArrowIcon.setPivotX(salesArrowIcon.getWidth() / 2);
                    salesArrowIcon.setPivotY(salesArrowIcon.getHeight() / 2);
                    salesArrowIcon.setRotation(180.0F);
                    sortType = "1";
                } else {
                    salesArrowIcon.setPivotX(salesArrowIcon.getWidth() / 2);
                    salesArrowIcon.setPivotY(salesArrowIcon.getHeight() / 2);
                    salesArrowIcon.setRotation(0.0F);
                    sortType = "2";
                }
                pageIndex = 1;
                requestProductList();
                break;
            }
            // Always sends sort "4", with no direction toggle.
            case R.id.top_text3_lin: {
                resetSortArrows();
                otherArrowIcon.setImageResource(R.drawable.productlist_down);
                otherText.setTextColor(ContextCompat.getColor(this, R.color.color_c12c20));
                sortType = "4";
                pageIndex = 1;
                requestProductList();
                break;
            }
            // The last case, so reaching the end without a break falls out of the switch.
            case R.id.top_text_lin: {
                showFilterPopup();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    public void readIntentAndBindViews() {
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.white));
        // The "title" extra is read for every source. keyword and cid are read only for the
        // "keyword" source, and "params" only for "productlists".
        if (getIntent() != null) {
            this.fromActivity = getIntent().getStringExtra("fromActivity");
            this.allowSearch = getIntent().getBooleanExtra("isToSearch", true);
            this.pageTitle = getIntent().getStringExtra("title");
            if ("keyword".equals(fromActivity)) {
                this.keyword = getIntent().getStringExtra("keyword");
                this.categoryId = getIntent().getStringExtra("cid");
            } else if ("productlists".equals(fromActivity)) {
                // Parsed from "key=value" pairs joined by ";". For "keyword=shoes;type=3" the map
                // becomes {keyword=shoes, type=3}, so keyword is "shoes" and categoryId is "3".
                String params = getIntent().getStringExtra("params");
                Map paramMaps = new HashMap();
                if (!TextUtils.isEmpty(params)) {
                    if (params.contains(";")) {
                        String[] entries = params.split(";");
                        if (entries != null && entries.length > 0) {
                            for (int i = 0; i < entries.length; i++) {
                                String param = entries[i];
                                // Entries with no "=" are skipped. "a=" is also skipped, because
                                // split drops the trailing empty part and leaves length 1. For
                                // "a=b=c" only "b" is kept. A repeated key keeps its last value.
                                if (param.contains("=")) {
                                    String[] pair = param.split("=");
                                    if (pair != null && pair.length > 1) {
                                        paramMaps.put(pair[0], pair[1]);
                                    }
                                }
                            }
                        }
                    } else {
                        // Without ";" the whole string is treated as a single pair, with the same
                        // rules.
                        if (params.contains("=")) {
                            String pair[] = params.split("=");
                            if (pair != null && pair.length > 1) {
                                paramMaps.put(pair[0], pair[1]);
                            }
                        }
                    }
                    // Only the "keyword" and "type" keys are used; others are parsed and dropped.
                    if (paramMaps.containsKey("keyword")) {
                        keyword = (String) paramMaps.get("keyword");
                    }
                    if (paramMaps.containsKey("type")) {
                        categoryId = (String) paramMaps.get("type");
                    }
                }
            }
        }
        titleBar = findViewById(R.id.title_bar);
        listRefreshLayout = findViewById(R.id.refresh_view);
        listView = findViewById(R.id.list_view);
        noDataView = findViewById(R.id.no);
        productDataLayout = findViewById(R.id.product_data);
        gridRefreshLayout = findViewById(R.id.refresh_views);
        gridView = findViewById(R.id.grid_view);
        viewToggleButton = findViewById(R.id.qiehuan);
        // This screen is the click listener for the toggle button and the three sort headers;
        // onClick tells them apart by view id.
        viewToggleButton.setOnClickListener(this);
        priceArrowIcon = findViewById(R.id.top_img);
        salesArrowIcon = findViewById(R.id.top_img1);
        otherArrowIcon = findViewById(R.id.top_img3);
        priceText = findViewById(R.id.top_text);
        salesText = findViewById(R.id.top_text1);
        otherText = findViewById(R.id.top_text3);
        findViewById(R.id.top_text_lin).setOnClickListener(this);
        findViewById(R.id.top_text1_lin).setOnClickListener(this);
        findViewById(R.id.top_text3_lin).setOnClickListener(this);
        selectGridView = findViewById(R.id.selectgridview);
    }

    /**
     * Greys all three header labels and restores their default arrow images. It does not touch the
     * sales arrow's rotation, which onClick relies on to alternate direction.
     */
    public final void resetSortArrows() {
        this.priceText.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        this.salesText.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        this.otherText.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        this.priceArrowIcon.setImageResource(R.drawable.productlist_down1);
        this.salesArrowIcon.setImageResource(R.drawable.njiantou);
        this.otherArrowIcon.setImageResource(R.drawable.productlist_down1);
    }

    public final void showContent(boolean show) {
        if (show) {
            productDataLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            productDataLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            // An empty first page therefore may start CommodityListTbk and finish this activity,
            // depending on allowSearch.
            openSearchPage();
        }
    }

    public final void showFilterPopup() {
        // Built once. Whether option 3 is shown is decided here from categoryId and the account at
        // the first opening, and is not re-evaluated on later openings.
        if (filterPopup == null) {
            final View view = LayoutInflater.from(this).inflate(R.layout.shaixuanpop_tbk, null);
            filterIcon1 = view.findViewById(R.id.img1);
            filterIcon2 = view.findViewById(R.id.img2);
            filterIcon3 = view.findViewById(R.id.img3);
            filterIcon4 = view.findViewById(R.id.img4);
            // MATCH_PARENT on both axes, so the dimmed background covers the screen.
            filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            filterPopup.setAnimationStyle(R.style.POPAnimationPreview);
            // The popup fills the screen with a semi-transparent black backdrop behind its
            // content.
            filterPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
            filterPopup.setFocusable(true);
            filterPopup.setOutsideTouchable(true);
            filterPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            filterPopup.update();
            // Tapping the area with id top closes the popup without changing any sort.
            view.findViewById(R.id.top).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    filterPopup.dismiss();
                }
            });
            // Option 0 highlights the price header and sends sort "0" from page 1.
            view.findViewById(R.id.btLinearLayout).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    filterPopup.dismiss();
                    resetSortArrows();
                    priceText.setTextColor(ContextCompat.getColor(HomeListTbk.this, R.color.color_c12c20));
                    priceArrowIcon.setImageResource(R.drawable.productlist_down);
                    sortType = "0";
                    filterType = 0;
                    pageIndex = 1;
                    requestProductList();
                }
            });
            // Option 1 also highlights the price header, but sends sort "3".
            view.findViewById(R.id.btLinearLayout1).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    filterPopup.dismiss();
                    resetSortArrows();
                    priceText.setTextColor(ContextCompat.getColor(HomeListTbk.this, R.color.color_c12c20));
                    priceArrowIcon.setImageResource(R.drawable.productlist_down);
                    sortType = "3";
                    filterType = 1;
                    pageIndex = 1;
                    requestProductList();
                }
            });
            // Option 2 is always hidden here, so in this code path filterType only takes 0, 1 or
            // 3.
            view.findViewById(R.id.btLinearLayout2).setVisibility(View.GONE);
            LinearLayout btLinearLayout3 = view.findViewById(R.id.btLinearLayout3);
            account = AccountManager.getInstance().getAccount();
            // Option 3 appears only when categoryId is not "11" and an account with a non-empty
            // userName exists. It sends sort "5" with filterType 3.
            if (!"11".equals(categoryId)) {
                if (account != null && !TextUtils.isEmpty(account.userName)) {
                    btLinearLayout3.setVisibility(View.VISIBLE);
                    TextView textView = view.findViewById(R.id.texttextview);
                    textView.setText(getString(R.string.tbkmal_string_71));
                    btLinearLayout3.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            filterPopup.dismiss();
                            resetSortArrows();
                            priceText.setTextColor(ContextCompat.getColor(HomeListTbk.this, R.color.color_c12c20));
                            priceArrowIcon.setImageResource(R.drawable.productlist_down);
                            sortType = "5";
                            filterType = 3;
                            pageIndex = 1;
                            requestProductList();
                        }
                    });
                } else {
                    btLinearLayout3.setVisibility(View.GONE);
                }
            }else {
                btLinearLayout3.setVisibility(View.GONE);
            }
        }
        // Every check mark is hidden first, then the one matching filterType is shown. A value
        // outside 0 to 3 leaves none visible.
        filterIcon1.setVisibility(View.GONE);
        filterIcon2.setVisibility(View.GONE);
        filterIcon3.setVisibility(View.GONE);
        filterIcon4.setVisibility(View.GONE);
        switch (filterType) {
            case 0:
                filterIcon1.setVisibility(View.VISIBLE);
                break;
            case 1:
                filterIcon2.setVisibility(View.VISIBLE);
                break;
            case 2:
                filterIcon3.setVisibility(View.VISIBLE);
                break;
            case 3:
                filterIcon4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Below API 24 the popup is shown as a drop-down anchored to the toggle button. Otherwise
        // it is placed at x 0 directly under the button on screen; for example, a button whose top
        // is at y 300 with height 48 puts the popup at y 348.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            filterPopup.showAsDropDown(viewToggleButton);
        } else {
            int location[] = new int[2];
            viewToggleButton.getLocationOnScreen(location);
            filterPopup.showAtLocation(viewToggleButton, Gravity.NO_GRAVITY, 0, location[1] + viewToggleButton.getHeight());
            filterPopup.update();
        }
    }

    /**
     * The outcome arrives later through onSuccess or onError. Callers that want a fresh list must
     * set pageIndex to 1 before calling.
     */
    public final void requestProductList() {
        // pageIndex goes out as a string, e.g. 2 becomes "2". Argument order is page, category,
        // sort, keyword, Tmall flag.
        getViewModel().getmRespository().getTbkProList("" + pageIndex, categoryId, sortType, keyword, tmallFlag);
    }

    /**
     * Does nothing while allowSearch is false. Otherwise it passes the keyword, category and title
     * on with isToSearch false and finishes this screen, so back navigation does not return to the
     * empty list.
     */
    public final void openSearchPage() {
        if (allowSearch) {
            searchIntent = new Intent(this, CommodityListTbk.class);
            searchIntent.putExtra("fromActivity", "keyword");
            searchIntent.putExtra("keyword", keyword);
            searchIntent.putExtra("cid", categoryId);
            searchIntent.putExtra("title", pageTitle);
            searchIntent.putExtra("isToSearch", false);
            startActivity(searchIntent);
            finish();
        }
    }

}
