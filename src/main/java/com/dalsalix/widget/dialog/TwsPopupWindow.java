/*
 * Full-width popup window whose content is inflated from a layout id, through data binding when
 * possible. The constructor installs its own dismiss listener on the PopupWindow. The
 * setOnDismissListener override only stores the caller's listener. On dismiss, the caller's
 * listener runs first and then the PopupListener, each only if set.
 */
package com.dalsalix.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * 承载数据绑定布局的弹框
 * The layout is inflated through data binding; a layout without a binding is inflated plainly and
 * getmBinding() then returns null.
 */
public class TwsPopupWindow extends PopupWindow {

    public interface PopupListener {
        void onPopupDismiss(TwsPopupWindow popupWindow);
    }

    private ViewDataBinding mBinding;
    private PopupListener popupListener;
    private OnDismissListener userDismissListener;

    public TwsPopupWindow(Activity activity, int layoutId, int size) {
        super(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        mBinding = DataBindingUtil.inflate(inflater, layoutId, null, false);
        // DataBindingUtil returns null for a layout without a binding, so the plain inflater
        // supplies the content view in that case.
        View contentView = mBinding != null ? mBinding.getRoot() : inflater.inflate(layoutId, null, false);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // size is passed straight to PopupWindow.setHeight, so it is a pixel height or a
        // LayoutParams constant such as WRAP_CONTENT.
        setHeight(size);
        // Focusable so that back closes the popup.
        setFocusable(true);
        // Calls super directly because the override below would only store this listener instead
        // of installing it.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (userDismissListener != null) {
                    userDismissListener.onDismiss();
                }
                if (popupListener != null) {
                    popupListener.onPopupDismiss(TwsPopupWindow.this);
                }
            }
        });
    }

    public ViewDataBinding getmBinding() {
        return mBinding;
    }

    /**
     * Does nothing when the layout had no binding; with one, LiveData used in the layout follows
     * the owner's lifecycle.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mBinding != null) {
            mBinding.setLifecycleOwner(owner);
        }
    }

    public void setPopupListener(PopupListener listener) {
        this.popupListener = listener;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.userDismissListener = onDismissListener;
    }
}
