/*
 * Shows the product's evaluations in a list, fetched by product id each time the view is created.
 * newInstance stores the id in the arguments, and onCreateView reads it back, creates the adapter
 * and sends the request. The response fills the adapter. The title bar's left button is the only
 * way out, and it goes through the PageSwitcher given to setCallback.
 */
package d.w.a.n.b0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.fragment.EvaluateAdapter;
import com.whnm.app.R;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.ui.view.TitleBarView;
import d.w.a.l.CommodityDetailsViewModel;
import shop.mall.module.widget.PageSwitcher;

import java.util.Map;
import java.util.TreeMap;

/**
 * Page 2 of the product detail: the product's reviews; back returns to page 0 through the
 * callback.
 */
public class RenYangServiceFragment extends Fragment {

    public PageSwitcher callback;
    public EvaluateAdapter adapter;

    /**
     * The id travels in the arguments bundle so it is still there when the system recreates the
     * fragment. requireArguments in onCreateView depends on this factory having been used.
     */
    public static RenYangServiceFragment newInstance(String productId) {
        RenYangServiceFragment fragment = new RenYangServiceFragment();
        Bundle args = new Bundle();
        args.putString("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(PageSwitcher callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_shop_list, container, false);
        TitleBarView titleBar = view.findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.shop_service_page));
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                // With no callback set, the back button does nothing.
                if (callback != null) {
                    callback.switchPage(0);
                }
            }

            @Override
            public void onRightClick() {
            }
        });
        // Every view creation makes a new adapter and a new request, so returning to this page
        // fetches the evaluations again.
        adapter = new EvaluateAdapter(requireActivity());
        ((ListView) view.findViewById(R.id.shop_list)).setAdapter(adapter);
        // The product id goes under the key "id", and a TreeMap keeps the parameters sorted by
        // key.
        Map<String, Object> params = new TreeMap<>();
        params.put("id", requireArguments().getString("productId"));
        new HttpDataRepositoryBase().toRequestApi(CommodityDetailsViewModel.PRODUCT_INFO, params, new ApiNetResponse<ProductDetailBean>(this) {
            @Override
            public void onSuccess(ProductDetailBean data) {
                // The rows are replaced by the product's evaluation list, and notifyDataSetChanged
                // makes the list redraw them.
                adapter.setData(data.getProductEvaluation());
                adapter.notifyDataSetChanged();
            }
        });
        return view;
    }
}
