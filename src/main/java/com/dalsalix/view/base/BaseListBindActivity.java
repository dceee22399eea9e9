/*
 * Base for screens that show ListItem rows in a shared list page layout. initView attaches an
 * empty ListViewAdapter, and initViewModel fills it with buildItemList's items before calling
 * afterBindAdatper. The view model's process state shows a loading progress while processing and
 * dismisses it when finished. Error rows carry error text. A footer layout can be fixed below the
 * list, using a negative top margin that pulls it over the list's bottom margin.
 */
package com.dalsalix.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityListLinearBindingPageBinding;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.base.BaseListViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListBindActivity<T2 extends BaseListViewModel> extends BaseBindActivity<ActivityListLinearBindingPageBinding, T2>
        implements ListItem.OnClickListener {
    public ViewDataBinding footerViewDataBinding;

    private View footer;
    public View getFooter() {
        return footer;
    }

    public ViewDataBinding getFooterViewDataBinding() {
        return footerViewDataBinding;
    }

    /**
     * Must be called after onCreate has set the binding. The footer takes its layout params from
     * the list's parent but is added to the view with id container, which must be a LinearLayout.
     */
    public void setFixedFooterView(int id, int marginBottom) {
        this.footer = LayoutInflater.from(this)
                .inflate(
                        id,
                        (ViewGroup) this.getViewDataBinding().rcvItem.getParent(),
                        false
                );
        this.footerViewDataBinding = DataBindingUtil.bind(this.footer);
        this.footerViewDataBinding.setLifecycleOwner(this);
        ((LinearLayout) this.findViewById(R.id.container)).addView(this.footer);

        this.getLayoutParameters().setMarginBottom(marginBottom);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.footer.getLayoutParams();
        // Example: a marginBottom of 60 gives the list a bottom margin of 60 and the footer a top
        // margin of minus dip2px(60). The footer therefore sits in the space reserved under the
        // list.
        layoutParams.topMargin = -ScreenUtils.dip2px(this, marginBottom);
        this.footer.setLayoutParams(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_linear_binding_page;
    }

    @Override
    protected void bindViewModel(ActivityListLinearBindingPageBinding viewDataBinding, T2 viewModel) {
        viewDataBinding.setViewModel(viewModel);
        // Gives the layout this activity as its page variable.
        this.getViewDataBinding().setPage(this);
    }

    protected void afterBindAdatper(ListViewAdapter adpater) {

    }

    protected ListViewAdapter mAdapter;

    @Override
    protected void initView() {
        // The adapter must be attached here, because initViewModel adds items to it right after.
        super.initView();

        this.bindAdapter();
        this.setTitleTextSource(getTitleSource());
        // Disables the swipe layout around the list.
        this.getViewDataBinding().swipeLayout.setEnabled(false);
    }

    public abstract List<ListItem> buildItemList();

    public abstract int getTitleSource();

    private void bindAdapter() {
        // Starts empty; the items arrive in initViewModel.
        mAdapter = new ListViewAdapter(new ArrayList<>(), this);
        this.getViewDataBinding().rcvItem.setAdapter(mAdapter);
    }

    public ListItem getItemById(int id) {
        // Searches the adapter's current rows, not the base list field, which stays null because
        // initViewModel here does not call super. The first match wins.
        for (int i = 0; i < this.mAdapter.getData().size(); i++) {
            if (mAdapter.getItem(i).getId() == id) {
                return mAdapter.getItem(i);
            }
        }
        return null;
    }

    public void showError(String text) {
        // With no Error row the call does nothing; hideError clears the row by setting its value
        // to null.
        if (mAdapter.getItemByType(ListItemType.Error) != null) {
            mAdapter.getItemByType(ListItemType.Error).setValue(text);
        }
    }

    public void hideError() {
        if (mAdapter.getItemByType(ListItemType.Error) != null) {
            mAdapter.getItemByType(ListItemType.Error).setValue(null);
        }
    }

    @Override
    public void doClickBack(View view) {
        this.finish();
    }

    @Override
    public void doClick(View view) {
    }

    @Override
    protected void observeLiveData() {
        this.mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state == Callback.CallbackState.Processing) {
                    BaseListBindActivity.this.activityHelper.showLoadingProgress();
                }
                // A finished state dismisses the progress even if no Processing state came before
                // it.
                if (state.isFinish()) {
                    BaseListBindActivity.this.activityHelper.dismissLoadingProgress();
                }
            }
        });
    }

    @Override
    protected void initViewModel(T2 viewModel) {
        // Does not call super, so item lookups go through the adapter. The items go straight into
        // the adapter's data list, and afterBindAdatper follows as the hook for subclass changes.
        List<ListItem> listItemList = this.buildItemList();
        for (ListItem listItem : listItemList) {
            mAdapter.getData().add(listItem);
        }
        this.afterBindAdatper(mAdapter);
    }
}
