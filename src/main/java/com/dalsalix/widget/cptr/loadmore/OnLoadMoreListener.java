package com.dalsalix.widget.cptr.loadmore;

/**
 * Told when the list is scrolled to its end while load-more is on and more data is expected.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
