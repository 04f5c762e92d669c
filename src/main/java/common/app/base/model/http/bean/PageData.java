/*
 * Holds one page of a paged list with its position and totals. isLast tells a pager when to stop
 * asking for more.
 */
package common.app.base.model.http.bean;

import java.util.List;

/**
 * One page of a list: 1-based current_page, per_page, total and the rows.
 */
public class PageData<T> {
    public int current_page;
    public int per_page;
    public int total;
    public List<T> data;

    public List<T> getData() {
        return data;
    }

    public int getCurrent_page() {
        return current_page;
    }

    /** Whether this page, asked for as the page-th, is the last: empty, or reaching the total. */
    public boolean isLast(int page) {
        // With per_page 10 and total 25, page 2 gives 20 < 25, so more remain, and page 3 gives 30
        // ≥ 25, so it is the last. An empty or null row list also ends paging, whatever the totals
        // say.
        return data == null || data.isEmpty() || page * per_page >= total;
    }
}
