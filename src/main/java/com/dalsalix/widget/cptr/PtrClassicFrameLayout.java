/*
 * Drives its header and footer bindings from the PtrFrameLayout hooks. The constructor inflates
 * and installs the header, and onCreateFooterView supplies the footer when load-more is first
 * switched on. The status, position and footer hooks swap the arrow, spinner and texts.
 * mOverRelease records which side of the release line the pull is on, so the arrow and title
 * change only when that line is crossed. mLastUpdateTime records when the last refresh finished,
 * for the header's time line.
 */
package com.dalsalix.widget.cptr;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.CubePtrClassicDefaultHeaderBinding;
import com.dalsalix.commonlib.databinding.LoadmoreDefaultFooterBinding;

import java.util.Date;

/**
 * PtrFrameLayout with the classic header (arrow, title, last update, spinner) and the default
 * load-more footer.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    /**
     * Fixed texts; the loading text comes from a string resource instead.
     */
    private static final String TEXT_PULL_DOWN = "Pull down to refresh";
    private static final String TEXT_RELEASE = "Release to refresh";
    private static final String TEXT_COMPLETE = "Refresh complete";
    private static final String TEXT_NO_MORE = "No more data";

    private CubePtrClassicDefaultHeaderBinding mHeader;
    private LoadmoreDefaultFooterBinding mFooter;
    /**
     * -1 means no refresh has finished yet, which keeps the time line hidden.
     */
    private long mLastUpdateTime = -1;
    private boolean mOverRelease = false;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this as parent but without attaching gives the root MarginLayoutParams
        // through generateLayoutParams(AttributeSet). onLayout in the base class casts to that
        // type.
        mHeader = CubePtrClassicDefaultHeaderBinding.inflate(LayoutInflater.from(context), this, false);
        setHeaderView(mHeader.getRoot());
        // The header starts in its pull-down look before any status change arrives.
        showInitHeader();
    }

    @Override
    protected View onCreateFooterView() {
        mFooter = LoadmoreDefaultFooterBinding.inflate(LayoutInflater.from(getContext()), this, false);
        return mFooter.getRoot();
    }

    @Override
    protected void onFooterStateChanged(View footer, int state) {
        if (mFooter == null) {
            return;
        }
        // FOOTER_HIDE has no branch here: the base class has already made the footer GONE, and the
        // texts stay as they were.
        if (state == FOOTER_LOADING) {
            mFooter.loadmoreDefaultFooterProgressbar.setVisibility(VISIBLE);
            mFooter.loadmoreDefaultFooterTv.setText(R.string.loading);
        } else if (state == FOOTER_NO_MORE) {
            mFooter.loadmoreDefaultFooterProgressbar.setVisibility(GONE);
            mFooter.loadmoreDefaultFooterTv.setText(TEXT_NO_MORE);
        }
    }

    private void showInitHeader() {
        // Reset so each new pull starts below the release line, with the arrow pointing down.
        mOverRelease = false;
        mHeader.ptrClassicHeaderRotateViewProgressbar.setVisibility(GONE);
        mHeader.ptrClassicHeaderRotateView.setVisibility(VISIBLE);
        mHeader.ptrClassicHeaderRotateView.setRotation(0);
        mHeader.ptrClassicHeaderRotateViewHeaderTitle.setText(TEXT_PULL_DOWN);
        showLastUpdate();
    }

    private void showLastUpdate() {
        if (mLastUpdateTime < 0) {
            mHeader.ptrClassicHeaderRotateViewHeaderLastUpdate.setVisibility(GONE);
        } else {
            mHeader.ptrClassicHeaderRotateViewHeaderLastUpdate.setVisibility(VISIBLE);
            // The time format follows the device's 12- or 24-hour setting.
            mHeader.ptrClassicHeaderRotateViewHeaderLastUpdate.setText(
                    DateFormat.getTimeFormat(getContext()).format(new Date(mLastUpdateTime)));
        }
    }

    @Override
    protected void onPtrStatusChanged(byte status) {
        switch (status) {
            case PTR_STATUS_PREPARE:
                showInitHeader();
                break;
            case PTR_STATUS_LOADING:
                mHeader.ptrClassicHeaderRotateView.setVisibility(INVISIBLE);
                mHeader.ptrClassicHeaderRotateViewProgressbar.setVisibility(VISIBLE);
                mHeader.ptrClassicHeaderRotateViewHeaderTitle.setText(R.string.loading);
                break;
            case PTR_STATUS_COMPLETE:
                // The time is taken when the status becomes COMPLETE. refreshComplete moves on to
                // INIT at once, which has no case here, so the complete texts stay while the
                // header slides away, until the next PREPARE resets them.
                mLastUpdateTime = System.currentTimeMillis();
                mHeader.ptrClassicHeaderRotateViewProgressbar.setVisibility(GONE);
                mHeader.ptrClassicHeaderRotateViewHeaderTitle.setText(TEXT_COMPLETE);
                showLastUpdate();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPtrPositionChanged(int offset, int headerHeight) {
        // Reacts only during a pull; offsets moved by a refresh or by autoRefresh are ignored. A
        // zero header height means the header is not measured yet, which would make any offset
        // count as past the line.
        if (getStatus() != PTR_STATUS_PREPARE || headerHeight == 0) {
            return;
        }
        // Uses the same 1.2 ratio as the base class's release test, so the arrow flips exactly
        // where letting go starts a refresh. For example, with a 100 px header the flip happens at
        // 120 px.
        boolean over = offset >= headerHeight * 1.2f;
        if (over != mOverRelease) {
            mOverRelease = over;
            mHeader.ptrClassicHeaderRotateView.setRotation(over ? 180 : 0);
            mHeader.ptrClassicHeaderRotateViewHeaderTitle.setText(over ? TEXT_RELEASE : TEXT_PULL_DOWN);
        }
    }
}
