/*
 * Base for list screens about an existing device: it requires a known camera uid and hands it to
 * the view model before the items are built.
 */
package com.dalsalix.view.base;

import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public abstract class BaseDeviceBindActivity<T2 extends BaseDeviceViewModel> extends BaseListBindActivity<T2> {

    @Override
    protected void initViewModel(T2 viewModel) {
        viewModel.setUid(this.getUid());
        super.initViewModel(viewModel);
    }

    @Override
    protected boolean needDevice() {
        return true;
    }
}
