// Stand-in for the GuideView library (com.blog.www.guideview): a small working replacement written
// from the app's calls.
package com.blog.www.guideview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A guide overlay: show(activity) dims the activity's window except the target, shows the
 * components around the target and swallows touches until dismiss().
 */
public class Guide {

    private final GuideBuilder.Configuration mConfiguration;
    private final List<Component> mComponents;
    private final GuideBuilder.OnVisibilityChangedListener mListener;
    private MaskView mMaskView;
    private boolean mShouldCheckLocInWindow = true;
    private String mGuideKey;

    Guide(GuideBuilder.Configuration configuration, List<Component> components,
            GuideBuilder.OnVisibilityChangedListener listener) {
        mConfiguration = configuration;
        mComponents = components;
        mListener = listener;
    }

    /**
     * @param check true to show the guide only when the target is laid out inside the window
     */
    public void setShouldCheckLocInWindow(boolean check) {
        mShouldCheckLocInWindow = check;
    }

    public void setGuideKey(String guideKey) {
        mGuideKey = guideKey;
    }

    public boolean isShowing() {
        return mMaskView != null && mMaskView.getParent() != null;
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        Rect targetRect = new Rect();
        View target = mConfiguration.mTargetView;
        if (target != null) {
            int[] loc = new int[2];
            target.getLocationInWindow(loc);
            targetRect.set(loc[0], loc[1], loc[0] + target.getWidth(), loc[1] + target.getHeight());
            if (mShouldCheckLocInWindow && (targetRect.isEmpty()
                    || !Rect.intersects(targetRect, new Rect(0, 0, content.getWidth(), content.getHeight())))) {
                return;
            }
        }
        float density = activity.getResources().getDisplayMetrics().density;
        MaskView maskView = new MaskView(activity);
        maskView.setFullingAlpha(mConfiguration.mAlpha);
        maskView.setHighTargetGraphStyle(mConfiguration.mGraphStyle);
        maskView.setHighTargetCorner((int) (mConfiguration.mCorner * density));
        maskView.setPadding(mConfiguration.mPadding);
        maskView.setOverlayTarget(mConfiguration.mOverlayTarget || target == null);
        maskView.setTargetRect(targetRect);
        // This mask always takes taps, so nothing beneath it gets touches; with outside touch on,
        // a tap anywhere on it dismisses the guide. In the GuideView library, outside touch
        // instead lets touches pass through the mask to the views below.
        maskView.setClickable(true);
        if (mConfiguration.mOutsideTouchable) {
            maskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mComponents) {
            View view = component.getView(inflater);
            if (view == null) {
                continue;
            }
            MaskView.LayoutParams lp = new MaskView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.targetAnchor = component.getAnchor();
            lp.targetParentPosition = component.getFitPosition();
            lp.offsetX = component.getXOffset();
            lp.offsetY = component.getYOffset();
            maskView.addView(view, lp);
        }
        content.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mMaskView = maskView;
        if (mListener != null) {
            mListener.onShown();
        }
    }

    public void dismiss() {
        MaskView maskView = mMaskView;
        if (maskView == null) {
            return;
        }
        mMaskView = null;
        if (maskView.getParent() instanceof ViewGroup) {
            ((ViewGroup) maskView.getParent()).removeView(maskView);
        }
        if (mListener != null) {
            mListener.onDismiss();
        }
    }
}
