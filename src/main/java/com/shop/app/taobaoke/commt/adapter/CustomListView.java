/*
 * A flow layout: onMeasure and onLayout walk the children in order with the same wrapping rule, so
 * the measured height matches where children are placed. A child starts a new row when it is not
 * first in its row and would pass the inner width. setAdapter hands this view to a
 * ListItemsBinder, which supplies the children and the click handling. onLayout clears the static
 * addChildType flag after each pass.
 */
package com.shop.app.taobaoke.commt.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.ui.listener.OnItemClickListener;
import app.ui.listview.ListItemsBinder;

/**
 * Lays its children out in rows, left to right, wrapping when a row is full (the hot-word chips).
 * Its children come from a ListItemsBinder.
 */
public class CustomListView extends ViewGroup {

    /** Set when the binder has added children anew; the next layout places them all again. */
    public static boolean addChildType;

    /**
     * dividerHeight is the gap between rows; dividerWidth is the gap added after each child in a
     * row.
     */
    public int dividerHeight;
    public int dividerWidth;
    public ListItemsBinder adapter;

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static, so the flag is shared by every instance, and any instance's layout clears it.
     */
    public static void setAddChildType(boolean type) {
        addChildType = type;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    public void setAdapter(ListItemsBinder adapter) {
        this.adapter = adapter;
        adapter.bind(this);
    }

    /**
     * Delegates to the binder, so setAdapter must be called first or this throws.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width available inside the horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are measured against the parent's full specs, not the padded width.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check keeps a child wider than the row on a row of its own instead of
            // wrapping forever. With maxWidth 300, dividerWidth 10 and three 120-wide children: x
            // becomes 130, then 260, and 260+120=380 > 300, so the third child wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + dividerHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + dividerWidth;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The top of the last row plus its tallest child plus the padding; with no children only
        // the padding remains.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // The width always takes the spec's size, while resolveSize lets the height respect
        // AT_MOST and EXACTLY limits.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the actual assigned width, which can differ from the measured spec.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + dividerHeight;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + dividerWidth;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Cleared only after every child has been placed again.
        addChildType = false;
    }
}
