/*
 * A RecyclerView adapter over menu beans. Each holder finds an icon and a title by id, and binding
 * fills them and sets a click that goes to the listener. The layout inflated is the itemLayout
 * field, which a subclass can swap.
 */
package com.app.base.fragment.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.my.beans.MeMenuBean;
import com.whnm.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The me menu as a grid: one cell (icon over title) per item; a tap goes to the listener.
 */
public class MeMenuGridAdapter extends RecyclerView.Adapter<MeMenuGridAdapter.Holder> {

    public interface OnMenuItemClickListener {
        void onItemClick(MeMenuBean menu);
    }

    public Context context;
    /**
     * Starts empty, so the count is 0 before setData is called.
     */
    public List<MeMenuBean> data = new ArrayList<>();
    public OnMenuItemClickListener listener;
    /**
     * Read in onCreateViewHolder, so a subclass must set it in its constructor, before the list
     * asks for any view.
     */
    public int itemLayout = R.layout.item_me_menu_grid;

    public MeMenuGridAdapter(Context context) {
        this.context = context;
    }

    /** Keeps the list itself, so changes to it show after notifyDataSetChanged. */
    public void setData(List<MeMenuBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnMenuItemClickListener listener) {
        // The listener is read at click time, so one set after binding still receives clicks.
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The bean is captured at each bind, so a recycled holder reports the item it now shows.
        final MeMenuBean menu = data.get(position);
        // getIcon must return a drawable resource id.
        holder.icon.setImageResource(menu.getIcon());
        holder.title.setText(menu.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(menu);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public Holder(View itemView) {
            super(itemView);
            // Both ids must exist in every layout used as itemLayout, or binding fails on a null
            // view.
            icon = itemView.findViewById(R.id.me_menu_icon);
            title = itemView.findViewById(R.id.me_menu_title);
        }
    }
}
