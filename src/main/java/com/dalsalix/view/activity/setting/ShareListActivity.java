/*
 * Shows the users a device has been shared with and lets the user rename a share, delete several
 * shares at once, or start ShareDeviceActivity to add one. getData asks the view model for the
 * share list, and the list observer in observeLiveData passes each new list to refreshList, which
 * rebuilds the adapter items. The state observers drive the swipe spinner, the loading dialog and
 * the undo or removal steps after rename and delete. Edit mode lives in editModeLiveData and is
 * copied into every item. doClickDelete and removeDeleteItems read the selections back from those
 * items.
 */
package com.dalsalix.view.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tutk.IOTC.L;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityListLinearBindingPageBinding;
import com.dalsalix.commonlib.databinding.ViewShareFooterBinding;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.model.response.GetCameraShareUserListResponseModel;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ShareUserListItem;
import com.dalsalix.viewmodel.activity.setting.ShareListViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShareListActivity extends BaseDeviceBindActivity<ShareListViewModel> {
    /**
     * Edit mode flag, created lazily as false. doClick toggles it, and refreshList copies its
     * current value into each new item so rebuilt rows keep the active mode.
     */
    private TwsMutableLiveData<Boolean> editModeLiveData;
    /**
     * Starts as true and is set, after each list refresh, to whether the latest list is empty.
     */
    private TwsMutableLiveData<Boolean> noDataLiveData;
    /**
     * Rename popup, replaced on every showPopupWindow call so that confirm and cancel dismiss the
     * most recent one.
     */
    PopupWindow mPopWindow;

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public synchronized TwsMutableLiveData<Boolean> getEditModeLiveData() {
        if (editModeLiveData == null) {
            editModeLiveData = new TwsMutableLiveData<>(false);
        }
        return editModeLiveData;
    }

    public synchronized TwsMutableLiveData<Boolean> getNoDataLiveData() {
        if (noDataLiveData == null) {
            noDataLiveData = new TwsMutableLiveData<>(true);
        }
        return noDataLiveData;
    }

    @Override
    public List<ListItem> buildItemList() {
        return new ArrayList<>();
    }

    @Override
    protected void getData() {
        L.d("share", "get data");
        mAdapter.setUseEmpty(false);
        mViewModel.getShareList();
    }

    @Override
    public int getTitleSource() {
        return R.string.share;
    }

    @Override
    protected void initView() {
        super.initView();
        // The right navigation text starts as "select"; doClick switches it between select and
        // cancel.
        getNavigationRightItemText().setValue(getString(R.string.select));
        ((ActivityListLinearBindingPageBinding) getViewDataBinding()).swipeLayout.setEnabled(true);

        LayoutInflater layoutInflater =
                LayoutInflater.from(this);
        // Passing the list's parent with attachToRoot false gives the header that parent's layout
        // params while leaving the adapter as its owner.
        View header = layoutInflater.inflate(R.layout.view_timezonelist_header, (ViewGroup) ((ActivityListLinearBindingPageBinding) getViewDataBinding()).rcvItem.getParent(), false);

        TextView hTextView = header.findViewById(R.id.tv_title);
        hTextView.setText(R.string.title_shared_to);
        mAdapter.addHeaderView(header);

        // Binds this activity as the footer layout's page. The footer stays invisible until
        // refreshList sees a non-empty list.
        setFixedFooterView(R.layout.view_share_footer, 65);
        ((ViewShareFooterBinding) getFooterViewDataBinding()).setPage(this);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_no_share_data, (ViewGroup) ((ActivityListLinearBindingPageBinding) getViewDataBinding()).rcvItem.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setUseEmpty(false);
        getFooter().setVisibility(View.INVISIBLE);

        ((ActivityListLinearBindingPageBinding) getViewDataBinding()).swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // With these off, the header and footer are not shown alongside the empty view.
        mAdapter.setHeaderWithEmptyEnable(false);
        mAdapter.setFooterWithEmptyEnable(false);
    }

    /**
     * Clears and rebuilds the adapter data. A null list leaves the adapter empty and the footer
     * unchanged, and the empty view is enabled either way.
     */
    private void refreshList(List<GetCameraShareUserListResponseModel> shareList) {
        L.d("share", "get data refreshList:%d", shareList == null ? 0 : shareList.size());
        mAdapter.getData().clear();
        if (shareList != null) {
            for (GetCameraShareUserListResponseModel data : shareList) {
                String name = data.getShareName();
                // Display name fallback order is share name, then first name, then the part of the
                // email before '@'.
                if (TextUtils.isEmpty(name)) {
                    name = data.getFirstName();
                }
                if (TextUtils.isEmpty(name)) {
                    String email = data.getEmail();
                    // For an email of the form local@domain the name becomes "local". Without an
                    // '@', split returns the whole email as the only element.
                    String[] name_s = email.split("@");
                    name = name_s[0];
                }
                String desc = getString(R.string.created_on) + " " + data.getCreateTime();
                // The item id is the hash of the user id; showPopupWindow finds the item again
                // with getItemById(userId.hashCode()), so both must use this same derivation.
                ShareUserListItem item = (ShareUserListItem) ListItemFactory.createShareUserListItem()
                        .setEditMode(getEditModeLiveData().getValue())
                        .setUserId(data.getId())
                        .setId(data.getId().hashCode())
                        .setValue(name)
                        .setDescValue(desc)
                        .setListener(this);
                mAdapter.getData().add(item);
            }
            // The footer, with its add and delete actions, is shown only when at least one share
            // exists.
            if (shareList.size() == 0) {
                getFooter().setVisibility(View.INVISIBLE);
            } else {
                getFooter().setVisibility(View.VISIBLE);
            }
        }
        // Enabled only after the rebuild, so an empty result shows the placeholder and a loading
        // one does not.
        mAdapter.setUseEmpty(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void observeLiveData() {
        ShareListViewModel viewModel = (ShareListViewModel) mViewModel;

        viewModel.getShareListLiveData().observe(this, new Observer<List<GetCameraShareUserListResponseModel>>() {
            @Override
            public void onChanged(List<GetCameraShareUserListResponseModel> list) {
                refreshList(list);
                // Updated after refreshList, so noData always matches the list just rendered.
                getNoDataLiveData().setValue(list.size() == 0);
            }
        });

        viewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                L.d("share", "get data state: %d", callbackState.ordinal());
                if (callbackState == Callback.CallbackState.Processing) {
                    ((ActivityListLinearBindingPageBinding) getViewDataBinding()).swipeLayout.setRefreshing(true);
                }

                // isFinish marks the end of the request whatever the outcome, so the spinner stops
                // and the empty view may show.
                if (callbackState.isFinish()) {
                    ((ActivityListLinearBindingPageBinding) getViewDataBinding()).swipeLayout.setRefreshing(false);
                    mAdapter.setUseEmpty(true);
                }
            }
        });

        viewModel.getChangeNameProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress(getString(R.string.process_setting));
                } else if (callbackState == Callback.CallbackState.Success) {
                    ToastUtil.showToast(ShareListActivity.this, getString(R.string.success));
                } else if (callbackState == Callback.CallbackState.Failed) {
                    // On rename failure, rebuilding from the view model's list discards the new
                    // name that the confirm handler already wrote into the item.
                    refreshList(mViewModel.getShareListLiveData().getValue());
                }
                if (callbackState.isFinish()) {
                    activityHelper.dismissLoadingProgress();
                }
            }
        });

        viewModel.getDeleteProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress(getString(R.string.process_setting));
                } else if (callbackState == Callback.CallbackState.Success) {
                    ToastUtil.showToast(ShareListActivity.this, getString(R.string.success));
                    // On success the selected entries are removed locally instead of fetching the
                    // list again.
                    removeDeleteItems();
                } else if (callbackState == Callback.CallbackState.Failed) {
                    refreshList(mViewModel.getShareListLiveData().getValue());
                }
                if (callbackState.isFinish()) {
                    activityHelper.dismissLoadingProgress();
                }
            }
        });
    }

    /**
     * For each selected item, removes every model with a matching id from the view model's list in
     * place, then posts that same list so the list observer runs refreshList. It reads selection
     * flags, so it must run before doClick clears them.
     */
    private void removeDeleteItems() {
        List<GetCameraShareUserListResponseModel> shareUserListResponseModelList = ((ShareListViewModel) mViewModel).getShareListLiveData().getValue();
        for (int i = 0; i < mAdapter.getData().size(); i++ ) {
            ShareUserListItem item = (ShareUserListItem) mAdapter.getData().get(i);
            if (item.getSelected().getValue()) {
                String userid = item.getUserId();
                for (int j = 0; j < shareUserListResponseModelList.size(); j++) {
                    GetCameraShareUserListResponseModel model = shareUserListResponseModelList.get(j);
                    if (model.getId().equals(userid)) {
                        shareUserListResponseModelList.remove(j);
                        // Stepping back after a removal keeps the next element, which shifted into
                        // index j, from being skipped.
                        j--;
                    }
                }
            }
        }
        ((ShareListViewModel) mViewModel).getShareListLiveData().postValue(shareUserListResponseModelList);
    }

    @Override
    public boolean onClickListItem(View rootView, ListItem listItem) {
        // The base class handles the click first; if it consumes it, nothing happens here.
        if (super.onClickListItem(rootView, listItem)) {
            return true;
        }
        if (listItem instanceof ShareUserListItem) {
            ShareUserListItem shareUserListItem = (ShareUserListItem) listItem;
            // In edit mode a click toggles selection; otherwise it opens the rename popup
            // prefilled with the current display name.
            if (shareUserListItem.getEditMode().getValue() == Boolean.TRUE) {
                shareUserListItem.setSelected(shareUserListItem.getSelected().getValue() == Boolean.TRUE ? false : true);
            } else {
                showPopupWindow(shareUserListItem.getUserId(), (String) shareUserListItem.getValue().getValue());
            }
        }

        // Returns false even when this method handled the click.
        return false;
    }

    @Override
    public void doClick(View view) {
        // Flips edit mode, pushes it to every item and clears all selections, so entering or
        // leaving select mode always starts with nothing selected. Every adapter data entry is
        // cast to ShareUserListItem; the header is not part of that data.
        super.doClick(view);
        Boolean edit = !getEditModeLiveData().getValue();
        getEditModeLiveData().setValue(edit);
        for (int i = 0; i < mAdapter.getData().size(); i++ ) {
            ShareUserListItem item = (ShareUserListItem) mAdapter.getData().get(i);
            item.setEditMode(edit);
            item.setSelected(false);
        }
        if (edit) {
            getNavigationRightItemText().setValue(getString(R.string.cancel));
        } else {
            getNavigationRightItemText().setValue(getString(R.string.select));
        }
    }

    public void showPopupWindow(final String userId, String name) {
        //初始化popupWindow 的布局
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_name_shared, null);
        // A full-screen popup that is focusable, so the EditText can receive keyboard input.
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置popView View
        mPopWindow.setContentView(popView);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        // Returning false lets every touch reach the popup normally.
        mPopWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, final MotionEvent event) {
                return false;
            }
        });

        Button cancel = popView.findViewById(R.id.btn_pop_cancle);
        Button confirm = popView.findViewById(R.id.btn_pop_ok);
        final EditText editText = popView.findViewById(R.id.txt_share_name);
        editText.setText(name);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = editText.getEditableText().toString().trim();
                // An empty or whitespace-only name is ignored and the popup stays open.
                if (!TextUtils.isEmpty(name)) {
                   ((ShareListViewModel) mViewModel).changeEditName(userId, name);
                    // Updates the row at once without waiting for the server; a failed rename
                    // restores it through refreshList.
                    mAdapter.getItemById(userId.hashCode()).setValue(name);
                    mPopWindow.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();

            }
        });
        // Shown at the top left of the list's window; with MATCH_PARENT it covers the screen.
        mPopWindow.showAtLocation(((ActivityListLinearBindingPageBinding) getViewDataBinding()).rcvItem, Gravity.LEFT | Gravity.TOP, 0, 0);
    }

    public void doClickAdd(View view) {
        toSharingDeviceQrCode();
    }

    private void toSharingDeviceQrCode() {
        // Request code 1. onActivityResult reloads the list whatever code or result comes back.
        activityHelper.go2ActivityForResult(ShareDeviceActivity.class, 1);
    }

    public void doClickDelete(View view) {
        // Collects the user ids of selected items. With none selected, a toast is shown instead of
        // the dialog.
        List<String> deleteList = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++ ) {
            ShareUserListItem item = (ShareUserListItem) mAdapter.getData().get(i);
            if (item.getSelected().getValue()) {
                deleteList.add(item.getUserId());
            }
        }
        if (deleteList.size() > 0) {
            activityHelper.showYesNoDialog(getResources().getString(R.string.delete_share_content), "",
                    getResources().getString(R.string.delete), getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button starts deletion; the outcome arrives
                            // through the delete state observer.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                ((ShareListViewModel) mViewModel).deleteShareData(deleteList);
                            }
                        }
                    });
        } else {
            ToastUtil.showToast(this, getString(R.string.tips_check_record));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result triggers a fresh fetch, so shares added on the other screen appear.
        getData();
    }
}
