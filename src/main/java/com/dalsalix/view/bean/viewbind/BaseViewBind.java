/*
 * Holds a layout's data binding for view models: subclasses supply the layout resource through
 * getLayoutId, and an initView call must store the binding before anything reads mDataBinding or
 * mPopupWindow.
 */
package com.dalsalix.view.bean.viewbind;

import androidx.databinding.ViewDataBinding;

import com.dalsalix.widget.dialog.TwsPopupWindow;

/**
 * @ClassName BaseViewBind
 * @Description 每一个数据绑定的模型，需要控件一一对应的数据都做成TwsMutableLiveData<T>的衍生数据类型
 */
public abstract class BaseViewBind<T extends ViewDataBinding> {

    // 关联的数据绑定对象
    T mDataBinding;
    // 关联的UI控件
    protected TwsPopupWindow mPopupWindow;

    public void initView(T dataBinding) {
        this.mDataBinding = dataBinding;
    }

    public void initView(T dataBinding, TwsPopupWindow popupWindow) {
        this.mDataBinding = dataBinding;
        this.mPopupWindow = popupWindow;
    }

    public abstract int getLayoutId();
}
