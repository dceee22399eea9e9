/*
 * Base for device screens with a custom binding layout: it requires a known camera uid and hands
 * it to the view model after the base stores the item list.
 */
package com.dalsalix.view.base;

import androidx.databinding.ViewDataBinding;

import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public abstract class BaseDeviceCustomBindActivity<T extends ViewDataBinding,T2 extends BaseDeviceViewModel> extends BaseBindActivity<T,T2> {

    @Override
    protected void initViewModel(T2 viewModel) {
        super.initViewModel(viewModel);

        viewModel.setUid(this.getUid());
    }

    @Override
    protected boolean needDevice() {
        return true;
    }
}
