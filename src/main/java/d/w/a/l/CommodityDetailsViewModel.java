/*
 * The view model of the product detail screen. Each request method sends one API call through a
 * shared repository and hands the result to its own live data through Answer. Only
 * loadProductDetail chains two calls, asking for the detail HTML after the product info succeeds;
 * the other calls are independent and may run in any order. A failure never touches live data, so
 * observers keep their last value and the user sees a toast.
 */
package d.w.a.l;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.shop.app.mall.bean.GuizeBean;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductDetailSuppluBean;
import com.shop.app.mall.bean.ProductExtBean;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import lib.base.widget.toast.ToastUtils;
import shared.core.viewmodel.base.BaseViewModel;

import java.util.Map;
import java.util.TreeMap;

/**
 * 商品详情: the product, its detail HTML, shop counts, rules, favourite, specification item and cart.
 * Each live data gets a value only on success; a refusal shows the server's message.
 */
public class CommodityDetailsViewModel extends BaseViewModel {

    public static final String PRODUCT_INFO = "basic/product/Info";
    public static final String PRODUCT_DESC = "basic/product/Desc";
    public static final String SUPPLY_COUNT = "basic/supply/Count";
    public static final String PRODUCT_RULE = "basic/product/Rule";
    public static final String PRODUCT_TYPE_INFO = "basic/product/TypeInfo";
    public static final String FAVORITE_ADD = "buyer/favorite/Insert";
    public static final String FAVORITE_CANCEL = "buyer/favorite/Delete";
    public static final String PRODUCT_EXT = "basic/product/GetExt";
    public static final String CART_ADD = "buyer/cart/Insert";

    /**
     * Each live data holds only the latest successful answer to its request; adding and cancelling
     * a favourite use separate live data, so observers can tell them apart.
     */
    public MutableLiveData<ProductDetailBean> productDetailData = new MutableLiveData<>();
    public MutableLiveData<String> detailTextData = new MutableLiveData<>();
    public MutableLiveData<ProductDetailSuppluBean> supplyData = new MutableLiveData<>();
    public MutableLiveData<GuizeBean> guizeData = new MutableLiveData<>();
    public MutableLiveData<Object> typeInfoData = new MutableLiveData<>();
    public MutableLiveData<Object> addCartData = new MutableLiveData<>();
    public MutableLiveData<Object> cancelFavoriteData = new MutableLiveData<>();
    public MutableLiveData<Object> favoriteData = new MutableLiveData<>();
    public MutableLiveData<ProductExtBean> productExtData = new MutableLiveData<>();

    public HttpDataRepositoryBase repository = new HttpDataRepositoryBase();

    public CommodityDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the product, then its detail HTML. */
    public void loadProductDetail(Map<String, Object> params) {
        repository.toRequestApi(PRODUCT_INFO, params, new Answer<ProductDetailBean>(productDetailData) {
            @Override
            public void onSuccess(ProductDetailBean data) {
                // The parent call sets productDetailData first, so observers see the product
                // before the HTML request goes out.
                super.onSuccess(data);
                Map<String, Object> desc = new TreeMap<>();
                // Only id is carried over to the detail request; if the info request fails, no
                // HTML is requested.
                desc.put("id", params.get("id"));
                repository.toRequestApi(PRODUCT_DESC, desc, new Answer<String>(detailTextData) {
                });
            }
        });
    }

    public void requestSupply(Map<String, Object> params) {
        // The empty braces create an anonymous subclass, so the type argument, here
        // ProductDetailSuppluBean, is recorded in its generic superclass at run time.
        repository.toRequestApi(SUPPLY_COUNT, params, new Answer<ProductDetailSuppluBean>(supplyData) {
        });
    }

    public void requestRule(Map<String, Object> params) {
        repository.toRequestApi(PRODUCT_RULE, params, new Answer<GuizeBean>(guizeData) {
        });
    }

    public void requestTypeInfo(Map<String, Object> params) {
        repository.toRequestApi(PRODUCT_TYPE_INFO, params, new Answer<Object>(typeInfoData) {
        });
    }

    public void addFavorite(Map<String, Object> params) {
        repository.toRequestApi(FAVORITE_ADD, params, new Answer<Object>(favoriteData) {
        });
    }

    public void cancelFavorite(Map<String, Object> params) {
        repository.toRequestApi(FAVORITE_CANCEL, params, new Answer<Object>(cancelFavoriteData) {
        });
    }

    public void requestProductExt(Map<String, String> params) {
        repository.toRequestApi(PRODUCT_EXT, params, new Answer<ProductExtBean>(productExtData) {
        });
    }

    public void addToCart(Map<String, String> params) {
        repository.toRequestApi(CART_ADD, params, new Answer<Object>(addCartData) {
        });
    }

    /** Sets the live data on success; shows the server's message on refusal or failure. */
    public static class Answer<T> extends ApiNetResponse<T> {
        public MutableLiveData<T> target;

        public Answer(MutableLiveData<T> target) {
            super(null);
            this.target = target;
        }

        @Override
        public void onSuccess(T data) {
            // LiveData.setValue must run on the main thread, so the response has to be delivered
            // there.
            target.setValue(data);
        }

        @Override
        public void onFaile(String msgcode, T data, Throwable error) {
            // A refusal shows msgcode as the toast text, and data is ignored.
            ToastUtils.show(msgcode);
        }

        @Override
        public void onError(Throwable error) {
            // String.valueOf turns a missing exception message into the text null.
            ToastUtils.show(String.valueOf(error.getMessage()));
        }
    }
}
