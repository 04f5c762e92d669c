/*
 * Shows a 120dp-wide drop-down list of NavBean entries under an anchor view and reports the tapped
 * row's position to one registered listener. showDropDown refills the list the adapter was built
 * on, then toggles the window: it opens when hidden and closes when already shown. The listener
 * must be set before any row is tapped, because the click handler calls it directly.
 */
package app.search;

import app.util.CommonUtils;
import com.whnm.app.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.shop.app.taobaoke.malltab.adapter.SeachTypeAdapter;

import common.app.base.fragment.mall.model.NavBean;



import java.util.ArrayList;
import java.util.List;

public class SearchTypePopup extends PopupWindow {
    /**
     * Created once and handed to the adapter; showDropDown clears and refills this same object
     * rather than replacing it.
     */
    private List<NavBean> navList = new ArrayList<NavBean>();
    private SeachTypeAdapter adapter;
    private ListView listView;
    private Context context;

    private View contentView;
    private OnItemSelectListener itemListener;

    public SearchTypePopup(Context context) {
        this.context = context;
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.seach_type_pop_tbk, null);
        setContentView(contentView);
        setWidth(CommonUtils.dpToPx(context, 120));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with the background set below, lets a touch outside the
        // window dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.AnimationPreview);
        listView = contentView.findViewById(R.id.listview);
        adapter = new SeachTypeAdapter(context, navList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list passed to the latest showDropDown call; both fragments
                // look it up in their own navList, which is that same list.
                itemListener.onItemSelected(position);
            }
        });
    }

    public void showDropDown(View anchor, List<NavBean> list) {
        navList.clear();
        navList.addAll(list);
        adapter.notifyDataSetChanged();
        if (!isShowing()) {
            // Placed directly below the anchor and shifted 10dp to the left of its left edge.
            showAsDropDown(anchor, -CommonUtils.dpToPx(context, 10), 0);
        } else {
            dismiss();
        }
    }

    public void setItemListener(OnItemSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
