/*
 * Fetches two extras for the product detail through one repository. loadSupplyProducts and
 * loadRulesContent each pass the caller's params, unchanged, to their own endpoint. Each hands the
 * request an Answer built on its matching LiveData field, which screens read for the result. The
 * two calls share no state besides the repository and may run in any order.
 */
package shop.mall.module.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.PageData;
import d.w.a.l.CommodityDetailsViewModel;
import shared.core.viewmodel.base.BaseViewModel;

import java.util.Map;

/**
 * The detail page's extras: the shop's other products and the rules text of a rules link.
 */
public class ProductDetailViewModel extends BaseViewModel {

    /**
     * Endpoint paths given to toRequestApi, one per load method.
     */
    public static final String SUPPLY_PRODUCTS = "basic/product/SupplyLists";
    public static final String RULES_CONTENT = "basic/content/Rule";

    public MutableLiveData<PageData<ProductEntity>> productListData = new MutableLiveData<>();
    public MutableLiveData<String> rulesContentData = new MutableLiveData<>();

    /**
     * Created once with the view model and used by both requests.
     */
    public HttpDataRepositoryBase repository = new HttpDataRepositoryBase();

    public ProductDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadSupplyProducts(Map<String, Object> params) {
        repository.toRequestApi(SUPPLY_PRODUCTS, params, new CommodityDetailsViewModel.Answer<PageData<ProductEntity>>(productListData) {
        });
    }

    public void loadRulesContent(Map<String, Object> params) {
        repository.toRequestApi(RULES_CONTENT, params, new CommodityDetailsViewModel.Answer<String>(rulesContentData) {
        });
    }
}
