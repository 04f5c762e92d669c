/*
 * Shows the detail HTML of the product whose id is in the static productId. onCreateView sets up
 * the WebView, sends the detail request and loads the answer into the WebView. The title bar's
 * back button switches the PageSwitcher to page 0 instead of closing the screen.
 */
package d.w.a.n.b0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.whnm.app.R;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.ui.view.TitleBarView;
import d.w.a.l.CommodityDetailsViewModel;
import shop.mall.module.widget.PageSwitcher;
import shop.mall.module.widget.detail.ProductDetailHelper;

import java.util.Map;
import java.util.TreeMap;

/**
 * Page 1 of the product detail: the product's detail HTML (of the product in productId); back
 * returns to page 0 through the callback.
 */
public class RenYangDetailFragment extends Fragment {

    /**
     * Static, so all instances share it; it must be set before the view is created, because the
     * request reads it then.
     */
    public static String productId;

    public PageSwitcher callback;
    public WebView web;

    public void setCallback(PageSwitcher callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_renyang_detail, container, false);
        web = view.findViewById(R.id.web);
        ProductDetailHelper.getInstance().initWebView(web);
        ((TitleBarView) view.findViewById(R.id.title_bar)).setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                if (callback != null) {
                    callback.switchPage(0);
                }
            }

            @Override
            public void onRightClick() {
            }
        });
        // The request is sent each time the view is created, so returning to this page reloads the
        // HTML.
        Map<String, Object> params = new TreeMap<>();
        params.put("id", productId);
        new HttpDataRepositoryBase().toRequestApi(CommodityDetailsViewModel.PRODUCT_DESC, params, new ApiNetResponse<String>(this) {
            @Override
            public void onSuccess(String html) {
                // web is null once the view is destroyed, so an answer that arrives late is
                // dropped instead of going to a discarded WebView.
                if (web != null && html != null) {
                    ProductDetailHelper.getInstance().loadContent(web, html);
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the reference lets the old WebView be collected and makes the null check above
        // drop late answers.
        web = null;
    }
}
