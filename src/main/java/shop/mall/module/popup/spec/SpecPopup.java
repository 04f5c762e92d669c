/*
 * The choice is stored in the product's own spec beans: each value's ischoose flag marks it, and
 * every read (pairs, names, matching item) is recomputed from those flags. The constructor builds
 * the view and window once. open rebuilds the rows, refreshes price, stock and amount, and shows
 * the window. A value tap rewrites its group's flags and rebuilds the rows. confirm reads the
 * choice, calls the subclass's onChosen, passes amount and choice to a CommodityDetailsRenYang
 * host and closes. Because the flags live on the product info passed in, a choice persists across
 * openings and is seen by anything else holding that object.
 */
package shop.mall.module.popup.spec;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.shop.app.mall.CommodityDetailsRenYang;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductSpecBean;
import com.whnm.app.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The specification chooser that slides up from the bottom of the product detail: one row of
 * values per specification, the quantity and a confirm button. Opened with "buy" or "addcar",
 * confirming asks the host for the chosen item and buys it or adds it to the cart; opened with ""
 * it only chooses.
 */
public abstract class SpecPopup {

    public Activity activity;
    public ProductDetailBean.ProductInfoBean productInfo;
    public PopupWindow popupWindow;
    public View contentView;
    public LinearLayout groups;
    public TextView numView;
    /**
     * mode decides what confirm does. num is the amount, kept between openings and only ever
     * assigned through setNum's clamp.
     */
    public String mode = "";
    public int num = 1;

    public SpecPopup(Activity activity, ProductDetailBean.ProductInfoBean productInfo) {
        this.activity = activity;
        this.productInfo = productInfo;
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_spec, null);
        groups = contentView.findViewById(R.id.spec_groups);
        numView = contentView.findViewById(R.id.spec_num);
        ((TextView) contentView.findViewById(R.id.spec_title)).setText(productInfo.getProduct_name());
        // Both buttons go through setNum's clamp, so minus at 1 stays at 1 and plus stops at the
        // limit.
        contentView.findViewById(R.id.spec_minus).setOnClickListener(v -> setNum(num - 1));
        contentView.findViewById(R.id.spec_plus).setOnClickListener(v -> setNum(num + 1));
        contentView.findViewById(R.id.spec_confirm).setOnClickListener(v -> confirm());
        // The last argument makes the window focusable, so it receives key events and back closes
        // it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for outside touches and back to dismiss the window on all
        // versions; ColorDrawable(0) is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            // the host dims the window while a chooser is open
            android.view.WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        });
    }

    /** Shows the chooser; mode is "buy", "addcar" or "" (choose only). */
    public void open(String mode) {
        this.mode = mode == null ? "" : mode;
        buildGroups();
        // Refreshes the price and stock line for the current choice, and clamps the amount kept
        // from an earlier opening against it.
        setNum(num);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void close() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Shows the chosen item's price and stock and keeps the amount within them. */
    public void setNum(int value) {
        ProductDetailBean.ExtBean item = chosenItem();
        // With no matching item, the product's virtual stock and its own sell price are shown
        // instead.
        int stock = item == null ? productInfo.getStock_virtual() : item.getStock();
        ((TextView) contentView.findViewById(R.id.spec_price)).setText(productInfo.getSymbol_price() + (item == null ? productInfo.getSell_price() : item.getSell_price())
                + "  " + activity.getString(R.string.mall_kucun) + ":" + stock);
        // Example: a limit of 5 with stock 3 gives a max of 3, so a value of 4 becomes 3. A limit
        // of 0 means no limit, and the max is the stock. Stock 0 gives a max of 0, yet the floor
        // keeps the amount at 1.
        int max = productInfo.getPurchase_limit_max() > 0 ? Math.min(productInfo.getPurchase_limit_max(), stock) : stock;
        num = Math.max(1, Math.min(value, Math.max(max, 1)));
        numView.setText(String.valueOf(num));
    }

    public List<ProductSpecBean> getSpecs() {
        // A missing spec list reads as empty. Such a product shows no rows, and its choice string
        // is "".
        return productInfo.getSpec() == null ? new ArrayList<>() : productInfo.getSpec();
    }

    public void buildGroups() {
        // The rows are rebuilt from scratch each time, which is how a tap makes the new choice
        // visible.
        groups.removeAllViews();
        for (final ProductSpecBean spec : getSpecs()) {
            TextView name = new TextView(activity);
            name.setText(spec.getSpec_name());
            name.setPadding(0, 16, 0, 8);
            groups.addView(name);
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (final ProductSpecBean.SpecValueBean value : spec.getSpec_value()) {
                TextView item = new TextView(activity);
                item.setText(value.getSpec_value_name());
                item.setTag(value.getSpec_value_id());
                item.setPadding(24, 12, 24, 12);
                // The background colour follows the ischoose flag, which is the only record of the
                // choice.
                item.setBackgroundResource(value.getIschoose() == 1 ? R.color.shop_spec_chosen : R.color.shop_spec_normal);
                item.setOnClickListener(v -> {
                    // After a tap exactly one value of this group is marked; other groups keep
                    // their marks.
                    for (ProductSpecBean.SpecValueBean other : spec.getSpec_value()) {
                        other.setIschoose(other == value ? 1 : 0);
                    }
                    // Rebuilding refreshes the highlight, and setNum refreshes price and stock for
                    // the item that now matches.
                    buildGroups();
                    setNum(num);
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 16, 0);
                row.addView(item, lp);
            }
            groups.addView(row);
        }
    }

    /** The chosen values as "sid:vid;sid:vid". */
    public String chosenPairs() {
        StringBuilder out = new StringBuilder();
        for (ProductSpecBean spec : getSpecs()) {
            for (ProductSpecBean.SpecValueBean value : spec.getSpec_value()) {
                if (value.getIschoose() == 1) {
                    // Example: spec 5 with value 12 chosen and spec 7 with value 31 chosen give
                    // "5:12;7:31". A group with nothing chosen adds nothing.
                    out.append(out.length() > 0 ? ";" : "").append(spec.getSpec_id()).append(':').append(value.getSpec_value_id());
                }
            }
        }
        return out.toString();
    }

    /** The chosen values, in group order. */
    public List<ProductSpecBean.SpecValueBean> chosenValues() {
        List<ProductSpecBean.SpecValueBean> out = new ArrayList<>();
        for (ProductSpecBean spec : getSpecs()) {
            for (ProductSpecBean.SpecValueBean value : spec.getSpec_value()) {
                if (value.getIschoose() == 1) {
                    out.add(value);
                }
            }
        }
        return out;
    }

    /** The item whose spec values are the chosen ones, or null when none is. */
    public ProductDetailBean.ExtBean chosenItem() {
        Set<String> chosen = new HashSet<>();
        for (ProductSpecBean.SpecValueBean value : chosenValues()) {
            chosen.add(value.getSpec_value_id());
        }
        for (ProductDetailBean.ExtBean item : productInfo.getExts()) {
            // Sets are compared, so order and duplicates do not matter: chosen {"12","31"} matches
            // an item whose spec is ["31","12"]. With nothing chosen, only an item with an empty
            // spec matches.
            if (new HashSet<>(item.getSpec()).equals(chosen)) {
                return item;
            }
        }
        return null;
    }

    /** The chosen values' names, joined by spaces. */
    public String chosenNames() {
        StringBuilder out = new StringBuilder();
        for (ProductSpecBean.SpecValueBean value : chosenValues()) {
            out.append(out.length() > 0 ? " " : "").append(value.getSpec_value_name());
        }
        return out.toString();
    }

    /** Tells the listener, keeps the choice on the host and, when buying or adding, asks for the item. */
    public void confirm() {
        // The choice is read before onChosen runs, so the host receives the choice as it was when
        // confirmed.
        String spec = chosenPairs();
        onChosen();
        // Only a CommodityDetailsRenYang host receives the amount and choice. On any other
        // activity, confirming only calls onChosen and closes.
        if (activity instanceof CommodityDetailsRenYang) {
            CommodityDetailsRenYang host = (CommodityDetailsRenYang) activity;
            host.setSpecValues(String.valueOf(num), spec);
            if ("buy".equals(mode) || "addcar".equals(mode)) {
                // "addcar" requests with the type "shopcar" and "buy" with "buy". In "" mode the
                // host only stores the choice.
                host.requestProductDetail(productInfo.getProduct_id(), String.valueOf(num), spec, "addcar".equals(mode) ? "shopcar" : "buy");
            }
        }
        // Closing fires the dismiss listener, which sets the window's alpha back to 1.
        close();
    }

    public abstract void onChosen();
}
