/*
 * Supplies the one abstract step of SpecPopup. On confirm, the listener gets all specifications,
 * with chosen values marked by their ischoose flag, and the chosen names joined by spaces. This
 * happens before the host is told and before the chooser closes.
 */
package shop.mall.module.popup.spec;

import android.app.Activity;

import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductSpecBean;

import java.util.List;

/**
 * The specification chooser of ordinary products; the listener hears the specifications with
 * the chosen values marked and their names.
 */
public class SpecDialog extends SpecPopup {

    public Listener listener;
    public Object parent;
    public boolean showNum;
    public int[] anchor;

    /** parent may be null; anchor is the window position of the button that opens it. */
    public SpecDialog(Activity activity, Object parent, ProductDetailBean.ProductInfoBean productInfo, boolean showNum, int[] anchor) {
        super(activity, productInfo);
        this.parent = parent;
        this.showNum = showNum;
        this.anchor = anchor;
    }

    public void setOnSelectListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onChosen() {
        if (listener != null) {
            listener.onSelected(getSpecs(), chosenNames());
        }
    }

    public interface Listener {
        void onSelected(List<ProductSpecBean> specs, String showStr);
    }
}
