/*
 * Shows a paged product list that can be browsed as a list or as a grid. Intent extras set the
 * category, keyword and extra query parameters, and the sort headers, the two filter toggles and
 * the pull gestures change the query fields and ask the view model's repository for page 1 or the
 * next page. onSuccess gathers each reply into one shared product list, and showProducts pushes
 * that list to both adapters and closes the matching pull indicator. When a result comes back
 * empty and isToSearch is still true, the screen hands its query to HomeListTbk once and finishes.
 */
package com.shop.app.taobaoke.malltab;

import com.whnm.app.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.taobaoke.base.BaseActivity;
import app.ui.listview.SelectListAdapter;
import com.shop.app.taobaoke.commt.bean.SelectBean;
import com.shop.app.taobaoke.malltab.adapter.IntegralAdapter;
import com.shop.app.taobaoke.malltab.adapter.IntegralAdapters;
import com.shop.app.taobaoke.malltab.homelisttbk.HomeListTbk;
import com.shop.app.taobaoke.tbkbasemall.model.ProductEntity;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import app.core.AccountManager;
import common.app.lg4e.entity.Account;
import lib.base.ui.statusbar.StatusBarUtils;
import lib.base.widget.toast.ToastUtils;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both containers are fed the same products, so switching modes only swaps which one is visible
 * and never reloads data.
 */
public class CommodityListTbk extends BaseActivity<MainViewModle> implements View.OnClickListener {
    /**
     * True while the list container is the visible one; the switch button flips it.
     */
    private  boolean isListMode=true;
    private NoScrollGridView selectGridView;
    private SelectListAdapter selectAdapter;
    private IntegralAdapter listAdapter;
    private IntegralAdapters gridAdapter;
    private ListView listView;
    private GridView gridView;
    TitleBarView titleBarView;
    /**
     * The sort field, sord, shop and pm are sent with every page request, so a change to any of
     * them goes through reloadFirstPage to restart at page 1.
     */
    private String sortType="rand";//默认排序
    private String cid="";//类目id
    private String keyword="";//关键字
    private String sord="asc";//排序方式
    /**
     * "2" is the value used when the first filter toggle is off, and "1" when it is on.
     */
    private String shop="2";//商城类型
    /**
     * Empty while the second filter toggle is off, "1" while it is on.
     */
    private String pm="";
TextView text,text1,text3,text4;
 /**
  * refresh_view wraps listView and refresh_views wraps gridView; only one is visible at a time.
  */
 private    PullToRefreshLayout refresh_view,refresh_views;//下拉刷新控件商品列表
/**
 * Holds every page fetched since the last page-1 reload, in arrival order.
 */
private List<ProductEntity> products; // 商品列表
private String title="";//标题
    private View nodata_view;//无数据页面
    private RelativeLayout product_data;
        private Account         account=AccountManager.getInstance().getAccount();
        private List<SelectBean> list=new ArrayList<>();
       /**
        * Read from the extras with a default of true. The redirect in showProducts passes false,
        * so the screen it opens will not redirect again on an empty result.
        */
       private boolean isToSearch = true;

    private ImageView switchButton,imageViews,imageViews1,imageViews3,imageViews4;
        /**
         * Extra request fields; left null unless the caller is "brand" or "productlists" and, for
         * the latter, the JSON parses.
         */
        Map<String, String> parameters;
    /**
     * Page most recently requested; onSuccess compares it with 1 to choose between replacing and
     * appending.
     */
    private int pageNo=1;
    public  String fromActivity  = "";// 是哪个类跳出
    private Intent intent;
// 当两个列表刷新时，只有从哪个列表点击才停止哪个列表的刷新
    private int refreshMode=1;


            @SuppressLint("InvalidR2Usage")
            @Override
    public void onClick(View v) {
        switch (v.getId()){


        }
    }

        @Override
        public int getLayoutId(Bundle paramBundle) {
            return  R.layout.activity_commoditylist_tbk;
        }

        /**
         * Reads the caller's query from the extras before bindViews and setupViews, because
         * setupViews ends with the first request and that request uses these fields.
         */
        @Override
        public void initView(Bundle paramBundle) {

            products = new ArrayList<ProductEntity>();
            if (getIntent() != null) {
                fromActivity = getIntent().getStringExtra("fromActivity");
                title = getIntent().getStringExtra("title");
                isToSearch = getIntent().getBooleanExtra("isToSearch",true);

                // A missing fromActivity is null, which matches none of the branches, so cid and
                // keyword keep their empty defaults.
                if ("class".equals(fromActivity)) {

                    // getStringExtra gives null when the extra is absent, so cid can become null
                    // here and in the keyword branch.
                    cid=getIntent().getStringExtra("cid");//商品类目


                } else if ("keyword".equals(fromActivity)) {

                   keyword=getIntent().getStringExtra("keyword");
                    cid=getIntent().getStringExtra("cid");//商品类目


                } else if ("brand".equals(fromActivity)) {
                    // The brand goes with every page request, so only its products are listed.
                    parameters = new HashMap<>();
                    parameters.put("brand_id", getIntent().getStringExtra("brandId"));
                } else if ("productlists".equals(fromActivity)){
                    // "params" is a JSON object whose entries are passed as extra request fields.
                    // An empty or absent body, or a body that throws while parsing, leaves
                    // parameters null.
                    String body = getIntent().getStringExtra("params");
                    if(!TextUtils.isEmpty(body)){
                        Gson gson = new Gson();
                        try {
                            parameters = gson.fromJson(body,new TypeToken<Map<String, Object>>(){}.getType());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }


            }
            // bindViews must run first, since setupViews attaches listeners and adapters to the
            // views it finds.
            bindViews();
            setupViews();
        }

        /**
         * Finds the views and wires the four sort headers. Each header first calls reset, then
         * highlights its own text and reloads page 1.
         */
        public void bindViews(){
            StatusBarUtils.setColor(this, this.getResources().getColor(R.color.white));
            titleBarView=findViewById(R.id.title_bar);
            switchButton=findViewById(R.id.qiehuan);
            refresh_view=findViewById(R.id.refresh_view);//下拉刷新控件
            refresh_views=findViewById(R.id.refresh_views);//下拉刷新控件
            listView=findViewById(R.id.list_view);
            gridView=findViewById(R.id.grid_view);
             imageViews=findViewById(R.id.top_img);
             imageViews1=findViewById(R.id.top_img1);
             imageViews3=findViewById(R.id.top_img3);
             imageViews4=findViewById(R.id.top_img4);
             text=findViewById(R.id.top_text);
             text1=findViewById(R.id.top_text1);
             text3=findViewById(R.id.top_text3);
             text4=findViewById(R.id.top_text4);
            nodata_view=findViewById(R.id.nodata);//无数据页面
            product_data=findViewById(R.id.product_data);

            // The default header sends empty strings for both sortType and sord, not the "rand"
            // and "asc" the fields start with.
            findViewById(R.id.top_text_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reset();
                    text.setTextColor(ContextCompat.getColor(CommodityListTbk.this, R.color.color_c12c20));
                    sord="";
                    sortType="";//默认排序
                    reloadFirstPage();
                }
            });

            // The arrow rotation keeps the direction between clicks, because reset only swaps the
            // image and never the rotation. From rotation 0, the first click turns the arrow to
            // 180 and sends "des"; a second click goes back to 0 and sends "asc".
            findViewById(R.id.top_text1_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reset();
                    imageViews1.setImageResource(R.drawable.njiantou2);
                    text1.setTextColor(ContextCompat.getColor(CommodityListTbk.this, R.color.color_c12c20));
                    // The pivot is set to the view's centre so the 180-degree turn flips the arrow
                    // in place.
                    if(imageViews1.getRotation()==0){
                        imageViews1.setPivotX(imageViews1.getWidth()/2);//设置支点
                        imageViews1.setPivotY(imageViews1.getHeight()/2);
                        //这里是顺时针转动的角度
                        imageViews1.setRotation(180);
                        sord="des"; //降序
                    }else{
                        imageViews1.setPivotX(imageViews1.getWidth()/2);//设置支点
                        imageViews1.setPivotY(imageViews1.getHeight()/2);
                        //这里是顺时针转动的角度
                        imageViews1.setRotation((0));
                        sord="asc"; //升序
                    }

                    sortType="tk_rate";
                    reloadFirstPage();
                }
            });

            findViewById(R.id.top_text3_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reset();
                    imageViews3.setImageResource(R.drawable.njiantou2);
                    text3.setTextColor(ContextCompat.getColor(CommodityListTbk.this, R.color.color_c12c20));
                    if(imageViews3.getRotation()==0){
                        imageViews3.setPivotX(imageViews3.getWidth()/2);//设置支点
                        imageViews3.setPivotY(imageViews3.getHeight()/2);
                        //这里是顺时针转动的角度
                        imageViews3.setRotation(180);
                        sord="des"; //降序
                    }else{
                        imageViews3.setPivotX(imageViews3.getWidth()/2);//设置支点
                        imageViews3.setPivotY(imageViews3.getHeight()/2);
                        //这里是顺时针转动的角度
                        imageViews3.setRotation((0));
                        sord="asc"; //升序
                    }

                    sortType="total_sales";
                    reloadFirstPage();
                }
            });

            // The price header maps rotation the opposite way to the rate and sales headers. From
            // rotation 0 the first click sends "asc" and the second sends "des". It also uses a
            // different arrow image.
            findViewById(R.id.top_text4_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    reset();
                imageViews4.setImageResource(R.drawable.njiantou1);
                    text4.setTextColor(ContextCompat.getColor(CommodityListTbk.this, R.color.color_c12c20));
                if(imageViews4.getRotation()==0){
                        imageViews4.setPivotX(imageViews4.getWidth()/2);//设置支点
                        imageViews4.setPivotY(imageViews4.getHeight()/2);
                        //这里是顺时针转动的角度
                        imageViews4.setRotation(180);
                    sord="asc"; //升序
                    }else{
                        imageViews4.setPivotX(imageViews4.getWidth()/2);//设置支点
                        imageViews4.setPivotY(imageViews4.getHeight()/2);
                        //这里是顺时针转动的角度
                        imageViews4.setRotation((0));
                    sord="des";//降序
                    }



                    sortType="price";
                    reloadFirstPage();
                }
            });

            // A non-empty title is applied after the keyword, so when both are present the title
            // is the one shown.
            if(keyword!=null&&keyword.length()>0){
                titleBarView.setText(keyword);
            }

            if(!TextUtils.isEmpty(title)){
                titleBarView.setText(title);
            }

            selectGridView=findViewById(R.id.selectgridview);
        }
// 初始化重置标签
    private void reset(){

        // Puts all four headers back to the neutral colour and the unselected arrow, so only the
        // clicked header ends up highlighted.
        text.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        text1.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        text3.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        text4.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        imageViews1.setImageResource(R.drawable.njiantou);
        imageViews3.setImageResource(R.drawable.njiantou);
        imageViews4.setImageResource(R.drawable.njiantou);
    }


        /**
         * Builds the two filter toggles, registers the title bar, the mode switch and both pull
         * listeners, then creates the adapters and starts the first page-1 load.
         */
        public void setupViews(){

            SelectBean selectBean1=new SelectBean();
            selectBean1.setTitle(getString(R.string.tbkmal_string_62));
            SelectBean selectBean2=new SelectBean();
            selectBean2.setTitle(getString(R.string.tbkmal_string_63));

            list.add(selectBean1);
            list.add(selectBean2);
            selectAdapter=new SelectListAdapter(this,list);
            selectGridView.setAdapter(selectAdapter);
            selectGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Toggles the tapped item and redraws it. The branches below read the new
                    // state, so a second tap on the same item undoes the first.
                    list.get(position).setSelect(!list.get(position).isSelect());
                    selectAdapter.notifyDataSetChanged();

                    // The tapped item is identified by comparing its title with the two string
                    // resources, not by its position.
                    if(list.get(position).getTitle().equals(getString(R.string.tbkmal_string_62))) {
                        if(list.get(position).isSelect())
                        shop = "1";//商城类型
                        else
                            shop="2";
                    }else if(list.get(position).getTitle().equals(getString(R.string.tbkmal_string_63))) {
                        if(list.get(position).isSelect())
                        pm = "1";
                        else
                            pm="";
                    }
                    // Each toggle restarts from page 1 with the changed shop or pm value.
                    reloadFirstPage();
                }
            });

        titleBarView.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {

                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // Mode switching can only happen after setupViews has returned, and by then both adapters
        // exist.
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going from list to grid shows refresh_views and sets the icon to the list image,
                // which offers the way back.
                if (isListMode)
                {
                    refresh_view.setVisibility(View.GONE);
                    refresh_views.setVisibility(View.VISIBLE);
                    switchButton.setImageResource(R.drawable.productlist_listview);
                    gridAdapter.notifyDataSetChanged();
                    isListMode = false;
                }
                else
                {
                    refresh_views.setVisibility(View.GONE);
                    refresh_view.setVisibility(View.VISIBLE);
                    switchButton.setImageResource(R.drawable.productlist_gridview);
                    listAdapter.notifyDataSetChanged();
                    isListMode = true;
                }
            }
        });

        //列表下拉刷新上拉加载
        refresh_view.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新
                refreshMode = 1;
                reloadFirstPage();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 上拉加载
               refreshMode = 2;
                loadMore();
            }
        });
        //网格下拉刷新上拉加载
        refresh_views.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新

                refreshMode = 3;
                reloadFirstPage();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 上拉加载
                refreshMode = 4;
                loadMore();
            }
        });
            // The adapters are created last, after all listeners are attached, and just before
            // reloadFirstPage, which fills them through showProducts.
            listAdapter=new IntegralAdapter(this);
            listView.setAdapter(listAdapter);
            gridAdapter=new IntegralAdapters(this);
            gridView.setAdapter(gridAdapter);
            reloadFirstPage();
        }
        // 加载更多
        private void loadMore(){
            // The page number goes up before the request is sent. onError gives it back if a
            // load-more fails.
            pageNo += 1;
            getViewModel().getmRespository().getTbkCommondityList(pageNo, cid
                    , keyword, sortType, sord, shop,pm,parameters);
        }
        //第一页
    private void reloadFirstPage(){
            // Resetting to 1 makes onSuccess clear the accumulated products before adding the
            // reply.
            pageNo = 1;
        getViewModel().getmRespository().getTbkCommondityList(pageNo, cid
                , keyword, sortType, sord, shop,pm, parameters);
    }

    /**
     * Receives the activity's accumulated list, named the same as the field it shadows.
     */
    public void showProducts(List<ProductEntity> products)
    {
        // refreshMode records which container and which gesture started the request: 1 list refresh, 2
        // list load more, 3 grid refresh, 4 grid load more. Only that container's indicator is
        // closed, with 0 for success here and 1 in finishRefreshing. refreshMode starts at 1, so the
        // first load and every header or filter reload close the list indicator.
        if (refreshMode == 1) {
            refresh_view.refreshFinish(0);
        } else if (refreshMode == 2) {
            refresh_view.loadMoreFinish(0);
        } else if (refreshMode == 3) {
            refresh_views.refreshFinish(0);
        } else if (refreshMode == 4) {
            refresh_views.loadMoreFinish(0);
        }
        // Both adapters get the same list, so whichever container is visible shows the same
        // products.
        if(products !=null&&products.size()>0) {
            listAdapter.setProducts(products);
            gridAdapter.setProducts(products);
            nodata_view.setVisibility(View.GONE);
            product_data.setVisibility(View.VISIBLE);
        }else {
            nodata_view.setVisibility(View.VISIBLE);
            product_data.setVisibility(View.GONE);
            // The redirect runs only when the accumulated list is empty. A load-more that returns
            // nothing leaves earlier pages in place and never reaches this branch. It passes
            // keyword, cid and title on to HomeListTbk, sets isToSearch false, and closes this
            // screen.
            if(isToSearch){
                intent = new Intent(this, HomeListTbk.class);
                intent.putExtra("fromActivity", "keyword");
                intent.putExtra("keyword", keyword);
                intent.putExtra("cid",cid);
                intent.putExtra("title",title);
                intent.putExtra("isToSearch",false);
                startActivity(intent);
                finish();
            }
        }
        // Both adapters are redrawn in the empty case too, so neither keeps showing products from
        // an earlier query.
        listAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Only the product-list reply is handled here; replies under any other apiName are ignored.
     */
    @Override
    public void onSuccess(String apiName, Object data) {
        if(apiName.equals("GET_TBK_PRODUCT_LIST")){
            List pageList = (List)data;
            // For page 1 the old pages are cleared before the reply is added. Example: pages 1 and
            // 2 hold 40 items, a sort click asks for page 1 and gets 20 back, and the list now
            // holds those 20.
            if(pageNo==1){
                products.clear();
            }else{
                // An empty later page shows the end-of-list toast, and the products already loaded
                // stay on screen.
                if (pageList.size()==0){
                    ToastUtils.show(R.string.tbkmal_string_61);
                }
            }
            // addAll then showProducts runs for empty replies as well, so the pull indicator is
            // still closed.
            products.addAll(pageList);
            showProducts(products);
        }
    }

    @Override
    public boolean onError(String apiName, String status) {
        // Only closes the pull indicator; the product list and the no-data view are left as they
        // were. A failed load-more gives its page back, so the next one asks for it again.
        if (refreshMode == 2 || refreshMode == 4) {
            pageNo -= 1;
        }
        finishRefreshing();
        return false;
    }

    /**
     * 结束刷新
     */
    public void finishRefreshing(){
        // Passes 1 to the indicator that refreshMode names; showProducts passes 0 for the same
        // indicators on success.
        if (refreshMode == 1) {
            refresh_view.refreshFinish(1);
        } else if (refreshMode == 2) {
            refresh_view.loadMoreFinish(1);
        } else if (refreshMode == 3) {
            refresh_views.refreshFinish(1);
        } else if (refreshMode == 4) {
            refresh_views.loadMoreFinish(1);
        }
    }

}
