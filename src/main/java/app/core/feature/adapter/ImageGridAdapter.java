/*
 * Drives a GridView of chosen images. Positions below files.size() show a file with a delete mark,
 * and while fewer than max files are chosen one extra position at the end shows an add cell.
 * Deletes and adds go back to the owner through the two listeners.
 */
package app.core.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.whnm.app.R;

import common.app.my.localalbum.bean.LocalFile;

import core.base.util.ImageLoader;

import java.util.List;

/**
 * Grid of the chosen images, each with a delete mark, followed by an "add" cell while fewer than
 * max are chosen.
 */
public class ImageGridAdapter extends BaseAdapter {

    public Context context;
    public DelListener delListener;
    public View.OnClickListener addListener;
    public int max;
    /**
     * Held by reference: the owner changes it and then calls notifyDataSetChanged.
     */
    public List<LocalFile> files;

    public ImageGridAdapter(Context context, DelListener delListener, View.OnClickListener addListener, int max, List<LocalFile> files) {
        this.context = context;
        this.delListener = delListener;
        this.addListener = addListener;
        this.max = max;
        this.files = files;
    }

    @Override
    public int getCount() {
        // With max 9 and 3 files there are 4 cells and position 3 is the add cell; with 9 files
        // there are 9 cells and no add cell.
        return files.size() < max ? files.size() + 1 : files.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so it gives null.
        return position < files.size() ? files.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view may have been either kind of cell, so both branches reset image,
        // visibility and listeners.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false);
        ImageView img = view.findViewById(R.id.grid_img);
        View add = view.findViewById(R.id.grid_add);
        View del = view.findViewById(R.id.grid_del);
        if (position < files.size()) {
            LocalFile file = files.get(position);
            // The thumbnail is used first, and the original only when there is no thumbnail.
            ImageLoader.load(context, file.getThumbnailUri() != null ? file.getThumbnailUri() : file.getOriginalUri(), img);
            add.setVisibility(View.GONE);
            del.setVisibility(View.VISIBLE);
            // The listener reports the position this cell was drawn for.
            del.setOnClickListener(v -> delListener.onDelete(position));
            view.setOnClickListener(null);
        } else {
            // Clearing the image keeps a recycled image cell from showing its old picture under
            // the add mark.
            img.setImageDrawable(null);
            add.setVisibility(View.VISIBLE);
            del.setVisibility(View.GONE);
            // A tap anywhere on the cell runs the add action; image cells clear this listener
            // above, so a tap on them does nothing.
            view.setOnClickListener(addListener);
        }
        return view;
    }

    /** Deletes the image at a position of the list. */
    public interface DelListener {
        void onDelete(int position);
    }
}
