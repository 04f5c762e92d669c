/*
 * Shows the specification chooser for a wholesale product and passes the chosen specifications on.
 * The caller builds it with the product and its fields, sets a listener, and onChosen hands
 * getSpecs() to that listener.
 */
package shop.mall.module.popup.spec;

import android.app.Activity;

import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductSpecBean;

import java.util.List;

/**
 * The specification chooser of wholesale products (sell type 100), shown with their fields.
 */
public class WholesaleSpecPicker extends SpecPopup {

    public Listener listener;
    public List<ProductDetailBean.ShowfieldBean> showfields;

    public WholesaleSpecPicker(Activity activity, ProductDetailBean.ProductInfoBean productInfo, List<ProductDetailBean.ShowfieldBean> showfields) {
        super(activity, productInfo);
        this.showfields = showfields;
    }

    public void setOnSelectListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, the choice is dropped and nothing else happens.
     */
    @Override
    public void onChosen() {
        if (listener != null) {
            listener.onSelected(getSpecs());
        }
    }

    public interface Listener {
        void onSelected(List<ProductSpecBean> specs);
    }
}
