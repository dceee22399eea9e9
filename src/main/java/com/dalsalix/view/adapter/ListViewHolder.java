/*
 * Holds the data binding for a row view, created in the constructor only when the view carries a
 * data-binding tag or a String tag. If binding throws, the error is printed and getViewBinding
 * returns null.
 */
package com.dalsalix.view.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.commonlib.R;

class ListViewHolder extends BaseViewHolder {
    private ViewDataBinding mBinding;

    public ListViewHolder(View view) {
        super(view);
        try {
            if (view.getTag(R.id.dataBinding) != null || view.getTag() instanceof String) {
                mBinding = DataBindingUtil.bind(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ViewDataBinding getViewBinding() {
        return mBinding;
    }
}
