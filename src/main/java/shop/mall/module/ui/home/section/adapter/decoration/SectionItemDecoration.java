/*
 * Gives each row a bottom gap of 8 dp when its SectionItem has data, looking the item up in the
 * list it was given by the child's adapter position.
 */
package shop.mall.module.ui.home.section.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import shop.mall.module.ui.home.section.adapter.bean.SectionItem;

import java.util.List;

/**
 * A gap under each section that has data; sections without data take no room.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    public List<SectionItem> items;

    public SectionItemDecoration(List<SectionItem> items) {
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION (-1) for a view not yet bound, or an index past the list, gives no gap. For
        // example, a density of 2.75 makes the gap 8 × 2.75 = 22 px.
        int position = parent.getChildAdapterPosition(view);
        boolean hasData = position >= 0 && position < items.size() && items.get(position).data != null;
        outRect.set(0, 0, 0, hasData ? Math.round(8 * view.getResources().getDisplayMetrics().density) : 0);
    }
}
