package com.dalsalix.view.bean.listItem;

import com.dalsalix.app.App;
import com.dalsalix.utils.screen.ScreenUtils;

/**
 * This class is used to dynamically change layout parameters in ListItem
 */
public class LayoutParameters {

    // Unit: pixel
    private Integer marginLeft = null;
    private Integer marginRight = null;
    private Integer marginTop = null;
    private Integer marginBottom = null;
    /**
     * A color resource ID, not a dimension, so it is stored without dip conversion.
     */
    private Integer backgroundColorSource = null;
    // Unit: pixel
    private Integer paddingTop = null;
    private Integer paddingBottom = null;
    private Integer paddingLeft = null;
    private Integer paddingRight = null;
    // Unit: pixel
    private Integer height = null;

    /**
     * Applies to a ListView inside the item, separate from backgroundColorSource.
     */
    private Integer listviewBackgroundColorSource = null;

    public Integer getHeight() {
        return height;
    }

    /**
     * Set the height, the unit dip will be automatically converted to pixels
     */
    public LayoutParameters setHeight(Integer height) {
        // Takes dip and stores pixels, converted with the App context when the setter runs.
        // Passing getHeight() back in would convert twice.
        this.height = ScreenUtils.dip2px(App.getContext(), height);
        return this;
    }

    public Integer getMarginTop() {
        return marginTop;
    }

    /**
     * Set the top margin. The unit dip will be automatically converted to pixels
     */
    public LayoutParameters setMarginTop(Integer marginTop) {
        this.marginTop = ScreenUtils.dip2px(App.getContext(), marginTop);
        return this;
    }

    public Integer getMarginBottom() {
        return marginBottom;
    }

    /**
     * Set the bottom margin, the unit dip will be automatically converted to pixels
     */
    public LayoutParameters setMarginBottom(Integer marginBottom) {
        this.marginBottom = ScreenUtils.dip2px(App.getContext(), marginBottom);
        return this;
    }

    public Integer getMarginLeft() {
        return marginLeft;
    }

    /**
     * Set the left margin, the unit dip will be automatically converted to pixels
     */
    public LayoutParameters setMarginLeft(Integer marginLeft) {
        this.marginLeft = ScreenUtils.dip2px(App.getContext(), marginLeft);
        return this;
    }

    public Integer getMarginRight() {
        return marginRight;
    }

    /**
     * Set the right margin, the unit dip will be automatically converted to pixels
     */
    public LayoutParameters setMarginRight(Integer marginRight) {
        this.marginRight = ScreenUtils.dip2px(App.getContext(), marginRight);
        return this;
    }

    /**
     * Set the left and right margins, the unit dip will be automatically converted to pixels
     */
    public LayoutParameters setMarginLeftRight(Integer margin) {
        // Both margins get the same converted value, overwriting any earlier left or right
        // setting.
        this.marginLeft = ScreenUtils.dip2px(App.getContext(), margin);
        this.marginRight = ScreenUtils.dip2px(App.getContext(), margin);
        return this;
    }

    /**
     * Set the background color resource ID
     */
    public LayoutParameters setBackgroundColorSource(Integer backgroundColorSource) {
        // Stored unchanged, unlike the dimension setters.
        this.backgroundColorSource = backgroundColorSource;
        return this;
    }

    public Integer getBackgroundColorSource() {
        return backgroundColorSource;
    }

    public Integer getPaddingLeft() {
        return paddingLeft;
    }

    /**
     * Set the left padding, the unit dip will be automatically converted to pixels
     */
    public LayoutParameters setPaddingLeft(Integer paddingLeft) {
        this.paddingLeft = ScreenUtils.dip2px(App.getContext(), paddingLeft);
        return this;
    }

    public Integer getPaddingRight() {
        return paddingRight;
    }

    /**
     * Set the right padding, the unit dip will be automatically converted to pixels
     */
    public LayoutParameters setPaddingRight(Integer paddingRight) {
        this.paddingRight = ScreenUtils.dip2px(App.getContext(), paddingRight);
        return this;
    }

    /**
     * Set the left and right pads, the unit dip will be automatically converted to pixels
     */
    public LayoutParameters setPaddingLeftRight(Integer padding) {
        this.paddingRight = ScreenUtils.dip2px(App.getContext(), padding);
        this.paddingLeft = ScreenUtils.dip2px(App.getContext(), padding);
        return this;
    }

    /**
     * Set the padding all around. The unit dip will be automatically converted to pixels
     */
    public LayoutParameters setPadding(Integer totalPadding) {
        // Converts once and gives the same pixel value to all four sides, replacing any earlier
        // per-side padding.
        Integer padding = ScreenUtils.dip2px(App.getContext(), totalPadding);
        this.paddingLeft = padding;
        this.paddingRight = padding;
        this.paddingTop = padding;
        this.paddingBottom = padding;
        return this;
    }

    /**
     * Set the background color of a ListView in the ListItem
     */
    public LayoutParameters setListViewBackgroundColorSource(Integer listviewBackgroundColorSource) {
        this.listviewBackgroundColorSource = listviewBackgroundColorSource;
        return this;
    }

    public Integer getListviewBackgroundColorSource() {
        return listviewBackgroundColorSource;
    }

    public Integer getPaddingTop() {
        return paddingTop;
    }

    /**
     * Set the top padding, the unit dip will be automatically converted to pixels
     */
    public LayoutParameters setPaddingTop(Integer paddingTop) {
        this.paddingTop = ScreenUtils.dip2px(App.getContext(), paddingTop);
        return this;
    }

    public Integer getPaddingBottom() {
        return paddingBottom;
    }

    /**
     * Set the bottom padding, the unit dip will be automatically converted to pixels
     */
    public LayoutParameters setPaddingBottom(Integer paddingBottom) {
        this.paddingBottom = ScreenUtils.dip2px(App.getContext(), paddingBottom);
        return this;
    }

    /**
     * Set the top and bottom padding, the unit dip will be automatically converted to pixels
     */
    public LayoutParameters setPaddingTopBottom(Integer padding) {
        this.paddingTop = ScreenUtils.dip2px(App.getContext(), padding);
        this.paddingBottom = ScreenUtils.dip2px(App.getContext(), padding);
        return this;
    }
}
