// Stand-in for the GuideView library (com.blog.www.guideview): a small working replacement written
// from the app's calls.
package com.blog.www.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings of a guide overlay; createGuide() hands them to a Guide.
 */
public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    final Configuration mConfiguration = new Configuration();
    final List<Component> mComponents = new ArrayList<>();
    OnVisibilityChangedListener mOnVisibilityChangedListener;
    private boolean mBuilt = false;

    static class Configuration {
        View mTargetView;
        int mAlpha = 255;
        int mGraphStyle = Component.ROUNDRECT;
        int mCorner = 0;
        int mPadding = 0;
        boolean mOverlayTarget = false;
        boolean mOutsideTouchable = false;
    }

    private void checkBuilt() {
        if (mBuilt) {
            throw new IllegalStateException("Already created. rebuild a new one.");
        }
    }

    public GuideBuilder setTargetView(View targetView) {
        checkBuilt();
        mConfiguration.mTargetView = targetView;
        return this;
    }

    /**
     * @param alpha darkness of the mask, 0..255
     */
    public GuideBuilder setAlpha(int alpha) {
        checkBuilt();
        mConfiguration.mAlpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    /**
     * @param style Component.ROUNDRECT or Component.CIRCLE
     */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        checkBuilt();
        mConfiguration.mGraphStyle = style;
        return this;
    }

    /**
     * @param corner corner radius of the lit area, in dp
     */
    public GuideBuilder setHighTargetCorner(int corner) {
        checkBuilt();
        mConfiguration.mCorner = Math.max(0, corner);
        return this;
    }

    /**
     * @param padding space around the target inside the lit area, in px
     */
    public GuideBuilder setHighTargetPadding(int padding) {
        checkBuilt();
        mConfiguration.mPadding = Math.max(0, padding);
        return this;
    }

    /**
     * @param overlayTarget true to dim the target too
     */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        checkBuilt();
        mConfiguration.mOverlayTarget = overlayTarget;
        return this;
    }

    /**
     * @param touchable true to dismiss the guide on a tap anywhere on the mask
     */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        checkBuilt();
        mConfiguration.mOutsideTouchable = touchable;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        checkBuilt();
        mComponents.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        checkBuilt();
        mOnVisibilityChangedListener = listener;
        return this;
    }

    public Guide createGuide() {
        mBuilt = true;
        return new Guide(mConfiguration, new ArrayList<>(mComponents), mOnVisibilityChangedListener);
    }
}
