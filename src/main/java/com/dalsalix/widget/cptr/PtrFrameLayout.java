/*
 * Moves the header and content down together by one offset, mOffset, both in onLayout and while
 * dragging through offsetTopAndBottom. dispatchTouchEvent takes over a downward drag once the
 * handler allows it and moves the offset with resistance. On release, the frame either settles at
 * the header height and starts a refresh or slides back to 0. mStatus goes from INIT to PREPARE
 * while pulled, to LOADING on refresh, and through COMPLETE back to INIT, and subclasses follow
 * both status and offset through the onPtr hooks. Load-more starts separately, from RecyclerView
 * scroll callbacks or an upward swipe ending at the content's end. It runs only while the status
 * is INIT.
 */
package com.dalsalix.widget.cptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.widget.cptr.loadmore.OnLoadMoreListener;
import com.dalsalix.widget.cptr.utils.PtrCLog;

/**
 * 下拉刷新 + 上拉加载更多容器
 * Holds one content view (from the layout), an optional header above it and an optional footer
 * over its bottom edge. Pulling the content down past the header's height and letting go starts a
 * refresh (PtrHandler.onRefreshBegin) and keeps the header shown until refreshComplete(). With
 * load-more on, reaching the end of the content calls OnLoadMoreListener.loadMore() and shows the
 * footer until loadMoreComplete(hasMore); once hasMore is false no further load is asked for.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * Only INIT allows a new pull, an autoRefresh or a load-more.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /**
     * Passed to onFooterStateChanged. FOOTER_HIDE also makes the footer GONE, and the other two
     * make it VISIBLE.
     */
    protected static final int FOOTER_HIDE = 0;
    protected static final int FOOTER_LOADING = 1;
    protected static final int FOOTER_NO_MORE = 2;

    private static final String LOG_TAG = "ptr-frame";
    /**
     * The finger travels 1.7 px for each pixel of offset, so a 170 px drag moves the header by 100
     * px.
     */
    private static final float RESISTANCE = 1.7f;
    /**
     * The release threshold as a multiple of header height. With a 100 px header the offset must
     * reach 120 px, which is about 204 px of finger travel.
     */
    private static final float RATIO_TO_REFRESH = 1.2f;
    /**
     * Used for every offset animation, whether opening to the header height or closing to 0.
     */
    private static final int DURATION_TO_CLOSE = 200;
    private static final int NO_MORE_SHOW_TIME = 1500;

    private byte mStatus = PTR_STATUS_INIT;
    protected View mContent;
    private View mHeaderView;
    private View mFooterView;
    private PtrHandler mPtrHandler;
    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * The current downward shift of header and content in px. movePos keeps it at 0 or above.
     */
    private int mOffset = 0;
    /**
     * Set by autoRefresh while the header is unmeasured, so that onLayout can apply the header
     * height once it is known.
     */
    private boolean mPendingRefreshOffset = false;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mPulling = false;
    /**
     * Keeps the fraction lost when the resisted move is cut to an int. For example, moves of 1 px
     * give 0.588, so step 0 keeps 0.588. The next move gives 1.176, so step 1 keeps 0.176, and
     * slow drags still move the header.
     */
    private float mPullRemainder = 0f;

    private boolean mLoadMoreEnable = false;
    /**
     * True from loadMore() until loadMoreComplete. While it is set, pulls and further loads are
     * blocked.
     */
    private boolean mLoadingMore = false;
    /**
     * Only loadMoreComplete changes it.
     */
    private boolean mHasMore = true;
    /**
     * Makes sure only one scroll listener is ever added.
     */
    private boolean mScrollListenerAttached = false;

    private final Runnable mHideFooter = new Runnable() {
        @Override
        public void run() {
            // Leaves the footer alone if a new load has started since the delay was posted.
            if (!mLoadingMore) {
                setFooterState(FOOTER_HIDE);
            }
        }
    };

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---------------------------------------------------------------- children

    public void setHeaderView(View header) {
        // header must not be null, because its layout params are read below.
        if (mHeaderView != null && header != null) {
            removeView(mHeaderView);
        }
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        if (lp == null) {
            // Defaults to MarginLayoutParams because onLayout casts every child's params to that
            // type.
            lp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // Set before addView, so onViewAdded does not take the header as content.
        mHeaderView = header;
        addView(header, lp);
    }

    public View getContentView() {
        return mContent;
    }

    /**
     * The footer shown over the content's bottom while more data loads; null when no footer is
     * wanted. Called once, the first time load-more is switched on.
     */
    protected View onCreateFooterView() {
        return null;
    }

    private void ensureFooter() {
        if (mFooterView != null) {
            return;
        }
        // Assigned before addView for the same reason as the header. A null result leaves
        // mFooterView null, so the hook is asked again on the next ensureFooter.
        mFooterView = onCreateFooterView();
        if (mFooterView != null) {
            ViewGroup.LayoutParams lp = mFooterView.getLayoutParams();
            if (lp == null) {
                lp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            // Stays hidden until a footer state shows it.
            mFooterView.setVisibility(GONE);
            addView(mFooterView, lp);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        // An existing content view is kept as long as it is still a child.
        if (mContent != null && mContent.getParent() == this) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child that is neither header nor footer becomes the content.
            if (child != mHeaderView && child != mFooterView) {
                mContent = child;
                break;
            }
        }
        attachScrollListener();
    }

    private void attachScrollListener() {
        // Only RecyclerView content gets scroll-based load-more; other content relies on the
        // ACTION_UP check in dispatchTouchEvent.
        if (mScrollListenerAttached || !(mContent instanceof RecyclerView)) {
            return;
        }
        mScrollListenerAttached = true;
        ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling towards the end with no room left below means the list has hit its
                // bottom.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    tryLoadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle at the bottom of a list that can also scroll up, meaning one longer than
                // the view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.canScrollVertically(-1)
                        && !recyclerView.canScrollVertically(1)) {
                    tryLoadMore();
                }
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The first non-header, non-footer child added becomes the content and gets the scroll
        // listener.
        if (mContent == null && child != mHeaderView && child != mFooterView) {
            mContent = child;
            attachScrollListener();
        }
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This view's own size comes from the default View handling of the specs. Each visible
        // child is then measured against the same specs, with no space counted as used.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        int headerHeight = getHeaderHeight();
        // Applies the offset that autoRefresh deferred, once the header has a height. For example,
        // a header measured at 150 px opens the frame by 150 px.
        if (mPendingRefreshOffset && headerHeight > 0) {
            mPendingRefreshOffset = false;
            mOffset = headerHeight;
        }
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int hl = left + lp.leftMargin;
            // The header's bottom lies at the top padding plus the offset, so at offset 0 it sits
            // entirely above that line.
            int hb = top + mOffset;
            mHeaderView.layout(hl, hb - mHeaderView.getMeasuredHeight(), hl + mHeaderView.getMeasuredWidth(), hb);
        }
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin + mOffset;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        // The footer is pinned to the bottom over the content and does not follow the offset.
        if (mFooterView != null && mFooterView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mFooterView.getLayoutParams();
            int fl = left + lp.leftMargin;
            int fb = bottom - lp.bottomMargin;
            mFooterView.layout(fl, fb - mFooterView.getMeasuredHeight(), fl + mFooterView.getMeasuredWidth(), fb);
        }
    }

    private int getHeaderHeight() {
        return mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only MarginLayoutParams are accepted, since onLayout casts each child's params to that
        // type.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ---------------------------------------------------------------- position

    private void movePos(int offset) {
        // Clamped so the content never rises above its resting place; dragging back up during a
        // pull stops at 0.
        offset = Math.max(0, offset);
        int delta = offset - mOffset;
        if (delta == 0) {
            return;
        }
        mOffset = offset;
        if (mHeaderView != null) {
            // Shifts the views without a new layout pass, and onLayout places them at the same
            // offset when a layout does run.
            mHeaderView.offsetTopAndBottom(delta);
        }
        if (mContent != null) {
            mContent.offsetTopAndBottom(delta);
        }
        invalidate();
        // Reached only when the offset really changed, so the hook never sees repeated values.
        onPtrPositionChanged(mOffset, getHeaderHeight());
    }

    private void animateTo(int target) {
        // Any running slide is stopped first, so only one animation ever drives the offset.
        cancelAnimation();
        if (mOffset == target) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(DURATION_TO_CLOSE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every frame goes through movePos, so the hooks see the whole slide.
                movePos((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Without content or a header, or while disabled, touches get plain ViewGroup handling.
        if (!isEnabled() || mContent == null || mHeaderView == null) {
            return super.dispatchTouchEvent(e);
        }
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mLastY = y;
                mPulling = false;
                // The down event goes to the children, but true is returned so this view keeps
                // getting the rest of the gesture even if no child takes it.
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = y - mLastY;
                mLastY = y;
                if (!mPulling) {
                    // A pull starts only after a downward move past the touch slop, measured from
                    // the down point. The status must be INIT with no load running, and the
                    // handler, if there is one, must agree.
                    if (y - mDownY > mTouchSlop && mStatus == PTR_STATUS_INIT && !mLoadingMore
                            && (mPtrHandler == null || mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView))) {
                        mPulling = true;
                        mPullRemainder = 0f;
                        cancelAnimation();
                        changeStatus(PTR_STATUS_PREPARE);
                        // The children get a cancel copy so they drop any press or scroll before
                        // the frame takes over the moves.
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                    // Until a pull starts, moves go to the children as usual.
                    return super.dispatchTouchEvent(e);
                }
                float move = dy / RESISTANCE + mPullRemainder;
                int step = (int) move;
                mPullRemainder = move - step;
                movePos(mOffset + step);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending a pull leads to onRelease; the children get neither the up nor the
                // cancel.
                if (mPulling) {
                    mPulling = false;
                    onRelease();
                    return true;
                }
                boolean handled = super.dispatchTouchEvent(e);
                // An upward swipe longer than the slop at the end of the content asks for more.
                // For example, a finger moving from 800 to 700 with a slop of 16 qualifies.
                if (e.getActionMasked() == MotionEvent.ACTION_UP && mDownY - y > mTouchSlop
                        && !mContent.canScrollVertically(1)) {
                    tryLoadMore();
                }
                return handled;
            default:
                return super.dispatchTouchEvent(e);
        }
    }

    private void onRelease() {
        int headerHeight = getHeaderHeight();
        // With a 100 px header, an offset of 130 settles at 100 and refreshes, while 110 slides
        // back to 0 and returns to INIT.
        if (headerHeight > 0 && mOffset >= headerHeight * RATIO_TO_REFRESH) {
            animateTo(headerHeight);
            // The status becomes LOADING at once, while the header is still sliding.
            startRefresh();
        } else {
            animateTo(0);
            changeStatus(PTR_STATUS_INIT);
        }
    }

    private void startRefresh() {
        changeStatus(PTR_STATUS_LOADING);
        PtrCLog.i(LOG_TAG, "onRefreshBegin");
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void changeStatus(byte status) {
        // Repeated statuses are dropped, so onPtrStatusChanged fires only on real changes.
        if (mStatus == status) {
            return;
        }
        PtrCLog.d(LOG_TAG, "status " + mStatus + " -> " + status);
        mStatus = status;
        onPtrStatusChanged(status);
    }

    /**
     * Hook for the header: the status changed (PTR_STATUS_*).
     */
    protected void onPtrStatusChanged(byte status) {
    }

    /**
     * Hook for the header: the pull distance changed.
     */
    protected void onPtrPositionChanged(int offset, int headerHeight) {
    }

    // ---------------------------------------------------------------- refresh API

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    public boolean isInitStatus() {
        return mStatus == PTR_STATUS_INIT;
    }

    public byte getStatus() {
        return mStatus;
    }

    public void autoRefresh() {
        autoRefresh(true);
    }

    /**
     * Starts a refresh as if the user had pulled; ignored unless the frame is idle.
     *
     * @param atOnce show the header at once instead of sliding it in
     */
    public void autoRefresh(boolean atOnce) {
        // Ignored during a pull, a refresh or any other non-idle status.
        if (mStatus != PTR_STATUS_INIT) {
            return;
        }
        int headerHeight = getHeaderHeight();
        // If the header is not measured yet, the offset waits for the next onLayout, but the
        // refresh starts now.
        if (headerHeight == 0) {
            mPendingRefreshOffset = true;
            requestLayout();
        } else if (atOnce) {
            cancelAnimation();
            movePos(headerHeight);
        } else {
            animateTo(headerHeight);
        }
        startRefresh();
    }

    public void refreshComplete() {
        // PREPARE is accepted too, so a refresh can be completed while a pull is still in
        // progress.
        if (mStatus != PTR_STATUS_LOADING && mStatus != PTR_STATUS_PREPARE) {
            return;
        }
        // Drops a deferred offset so a later layout does not reopen the header.
        mPendingRefreshOffset = false;
        // The hooks see COMPLETE and then INIT right away; the slide back to 0 runs after the
        // status is already INIT.
        changeStatus(PTR_STATUS_COMPLETE);
        animateTo(0);
        changeStatus(PTR_STATUS_INIT);
    }

    // ---------------------------------------------------------------- load more API

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        // Enabling looks for the content in case it was not found yet and creates the footer.
        // Disabling during a load leaves the footer for loadMoreComplete to hide.
        if (enable) {
            findContent();
            ensureFooter();
        } else if (!mLoadingMore) {
            setFooterState(FOOTER_HIDE);
        }
    }

    /**
     * Ends a load-more run.
     *
     * @param hasMore whether another load may be asked for at the end of the list
     */
    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        // When hasMore is false, the next tryLoadMore shows the no-more footer for 1500 ms instead
        // of calling the listener.
        mHasMore = hasMore;
        setFooterState(FOOTER_HIDE);
    }

    private void tryLoadMore() {
        // Blocked when load-more is off, a load is running or the status is not INIT.
        if (!mLoadMoreEnable || mLoadingMore || mStatus != PTR_STATUS_INIT) {
            return;
        }
        if (!mHasMore) {
            setFooterState(FOOTER_NO_MORE);
            // Removing the pending hide first restarts the 1500 ms window each time the end is
            // reached.
            removeCallbacks(mHideFooter);
            postDelayed(mHideFooter, NO_MORE_SHOW_TIME);
            return;
        }
        // Without a listener nothing happens and mLoadingMore stays false.
        if (mOnLoadMoreListener == null) {
            return;
        }
        mLoadingMore = true;
        // Drops a pending hide from an earlier no-more display.
        removeCallbacks(mHideFooter);
        setFooterState(FOOTER_LOADING);
        PtrCLog.i(LOG_TAG, "loadMore");
        mOnLoadMoreListener.loadMore();
    }

    private void setFooterState(int state) {
        if (mFooterView == null) {
            return;
        }
        // Visibility is set before the hook runs, so subclasses see the final state.
        mFooterView.setVisibility(state == FOOTER_HIDE ? GONE : VISIBLE);
        onFooterStateChanged(mFooterView, state);
    }

    /**
     * Hook for the footer: FOOTER_HIDE, FOOTER_LOADING or FOOTER_NO_MORE.
     */
    protected void onFooterStateChanged(View footer, int state) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running slide and a pending footer hide once the view leaves the window.
        cancelAnimation();
        removeCallbacks(mHideFooter);
    }
}
