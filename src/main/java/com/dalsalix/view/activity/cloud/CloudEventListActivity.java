/*
 * Shows one device's cloud event records for the day picked in a week or month calendar, in a list
 * with pull-to-refresh and load-more. Loads are started through the swipe layout: a delayed
 * handler message or refreshDataWidthAnimation triggers autoRefresh, and onRefreshBegin then calls
 * getEventList, which asks the view model for the selected day. View model LiveData results are
 * applied only while their date still matches the calendar selection, and process states close the
 * refresh and load-more indicators. A key-mismatch event opens a dialog that hashes the entered
 * root key and compares it before saving. Delete and selection clicks go to a lazily created
 * CloudEventListPresenter.
 */
package com.dalsalix.view.activity.cloud;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.tutk.IOTC.L;
import com.dalsalix.bean.action.Callback.CallbackState;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindCloudEventListBinding;
import com.dalsalix.data.KeyManager;
import com.dalsalix.model.download.DownloadHelper;
import com.dalsalix.utils.activity.ActivityHelper;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseDeviceCustomBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.viewmodel.activity.cloud.CloudEventListViewModel;
import com.dalsalix.widget.cptr.PtrClassicFrameLayout;
import com.dalsalix.widget.cptr.PtrDefaultHandler;
import com.dalsalix.widget.cptr.PtrFrameLayout;
import com.dalsalix.widget.cptr.loadmore.OnLoadMoreListener;
import com.dalsalix.widget.dialog.EncryptionKeyDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CloudEventListActivity extends BaseDeviceCustomBindActivity<ActivityBindCloudEventListBinding, CloudEventListViewModel> {

    private static final String TAG = "CloudEventListActivity";
    /**
     * Created in bindAdapter during initView; the observers clear and refill its data list in
     * place rather than replacing the adapter.
     */
    protected ListViewAdapter mAdapter;

    private CloudEventListPresenter clickPresenter;
    /**
     * Holds the most recent dialog from popSetEncryptionKey; the click listener and the
     * keyWrongPopup callback both read this field, so they act on the latest dialog.
     */
    private EncryptionKeyDialogFragment input_popWindow;

    /**
     * Queues refresh requests as what-0 messages that carry only a weak reference to the swipe
     * layout; onDestroy drops every pending message.
     */
    MyHandle handle = new MyHandle();

    /**
     * Lazily created under the activity lock, so the layout binding and later callers share one
     * presenter.
     */
    public synchronized CloudEventListPresenter getClickPresenter() {
        if (clickPresenter == null) {
            clickPresenter = new CloudEventListPresenter(this);
        }
        return clickPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_cloud_event_list;
    }

    @Override
    protected void initViewModel(CloudEventListViewModel viewModel) {
        // The uid must reach the view model before any list request; collectIntentData finishes
        // the activity when there is none.
        viewModel.setUid(getUid());
    }

    @Override
    protected void bindViewModel(ActivityBindCloudEventListBinding binding, CloudEventListViewModel viewModel) {
        binding.setClickPresenter(getClickPresenter());
        binding.setPage(this);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void getData() {
        // The first load goes through the delayed autoRefresh path so the refresh animation shows
        // and the request is issued from onRefreshBegin.
        refreshListDelay();
    }

    public void refreshListDelay() {
        // Dropping a pending message collapses repeated calls: two calls 30 ms apart give one
        // message, sent 80 ms after the second.
        if (handle.hasMessages(0)) {
            handle.removeMessages(0);
        }
        Message message = Message.obtain();
        message.what = 0;
        // A weak reference keeps a queued message from holding the layout after the activity is
        // gone.
        message.obj = new WeakReference<>(getViewDataBinding().swipeLayoutEvent);
        handle.sendMessageDelayed(message, 80);
    }

    /**
     * Static, so it keeps no reference to the activity; the no-argument Handler constructor binds
     * it to the looper of the thread that creates the activity.
     */
    public static class MyHandle extends Handler{

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message here is built by refreshListDelay or by the retry below, so obj is
            // always this weak reference.
            WeakReference<PtrClassicFrameLayout> layoutWeakReference = (WeakReference<PtrClassicFrameLayout>) msg.obj;
            L.d(TAG, "handleMessage");
            if (layoutWeakReference != null) {
                PtrClassicFrameLayout swipeLayout = layoutWeakReference.get();
                L.d(TAG, "handleMessage layout is null:%b", swipeLayout == null);
                if (swipeLayout != null) {
                    // autoRefresh runs only from the layout's initial state; otherwise a copy is
                    // posted 80 ms later and retried until that state returns or the layout is
                    // collected. A new Message is needed because the looper recycles msg once this
                    // method returns.
                    if (swipeLayout.isInitStatus()) {
                        swipeLayout.autoRefresh(true);
                    } else {
                        Message message = Message.obtain();
                        message.obj = msg.obj;
                        message.what = msg.what;
                        sendMessageDelayed(message, 80);
                    }
                }
            }
        }
    }

    /**
     * Three cases: a refresh is already animating, so only the request is sent; the layout is
     * idle, so autoRefresh starts the animation and onRefreshBegin loads; or the layout is busy,
     * so the delayed retry path waits for it.
     */
    private void refreshDataWidthAnimation() {
        if (getViewDataBinding().swipeLayoutEvent.isRefreshing()) {
            //触发刷新动画已经调过了，ptr内部有防抖，不能再次触发
            L.d(TAG, "isRefreshing getEventList");
            getEventList();
        } else {
            //触发刷新动画
            L.d(TAG, "begin autoRefresh");
            if (getViewDataBinding().swipeLayoutEvent.isInitStatus()) {
                getViewDataBinding().swipeLayoutEvent.autoRefresh(true);
            } else {
                refreshListDelay();
            }
        }
    }

    private void getEventList() {
        // Finishes any load-more and turns it off before the new day's first page, and hides the
        // empty view so the placeholder does not flash while loading; the event list observer
        // turns both back on.
        getViewDataBinding().swipeLayoutEvent.loadMoreComplete(true);
        getViewDataBinding().swipeLayoutEvent.setLoadMoreEnable(false);
        mAdapter.setUseEmpty(false);
        mViewModel.getEventList(getSelectDate());
    }

    private String getSelectDate() {
        CalendarDay selectDate = getViewDataBinding().datePicker.getSelectedDate();
        // CalendarDay months are zero-based here, hence the +1: month index 0 and day 5 in year Y
        // give "Y-01-05", the same form the view model's search date and result date are compared
        // against.
        return String.format("%d-%02d-%02d", selectDate.getYear(), selectDate.getMonth() + 1, selectDate.getDay());
    }

    @Override
    protected void observeLiveData() {

        getViewDataBinding().datePicker.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                L.d(TAG, "getSelectDate(): %s mViewModel.getSearchDate():%s", getSelectDate(), mViewModel.getSearchDate());
                // Reselecting the day the view model last searched keeps the current rows and
                // starts no reload.
                if (getSelectDate().equals(mViewModel.getSearchDate())) {
                    //已经加载过这一天了
                    return;
                }
                // Clears the previous day's rows before loading so they never show under the new
                // date.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                refreshDataWidthAnimation();
            }
        });

        ((CloudEventListViewModel) mViewModel).getEventListLiveData().observe(this, new Observer<CloudEventListViewModel.CloudEventListResultModel>() {
            @Override
            public void onChanged(
                    CloudEventListViewModel.CloudEventListResultModel cloudEventListResultModel) {
                // Results that carry no loaded data leave the list as it is.
                if (!cloudEventListResultModel.hasLoadedData()) {
                    return;
                }

                // Drops a late result for a day the user has already left, for example when
                // switching days while a request is in flight.
                if (!getSelectDate().equals(cloudEventListResultModel.getDate())) {
                    return;
                }

                mAdapter.getData().clear();
                mAdapter.getData().addAll(cloudEventListResultModel.getDataList());
                mAdapter.setUseEmpty(true);
                mAdapter.notifyDataSetChanged();
                // Load-more is switched back on only by a first-page result; getMore results leave
                // it as set, and loadMoreComplete then reports whether more pages remain.
                if (!cloudEventListResultModel.isLoadMore()) {
                    getViewDataBinding().swipeLayoutEvent.setLoadMoreEnable(true);
                }
                getViewDataBinding().swipeLayoutEvent.loadMoreComplete(((CloudEventListViewModel) mViewModel).isHasMoreData());
            }
        });

        ((CloudEventListViewModel) mViewModel).getProcessStateMutableLiveData().observe(this, new Observer<CallbackState>() {
            @Override
            public void onChanged(
                    CallbackState callbackState) {
                // On failure or timeout the load-more footer is closed too, so it does not stay
                // spinning; any finished state also ends the pull-to-refresh animation.
                if (callbackState != CallbackState.Processing) {
                    if (callbackState == CallbackState.Failed || callbackState == CallbackState.Timeout) {
                        getViewDataBinding().swipeLayoutEvent.loadMoreComplete(((CloudEventListViewModel) mViewModel).isHasMoreData());
                    }
                }
                if (callbackState.isFinish()) {
                    L.d(TAG, "refreshComplete");
                    getViewDataBinding().swipeLayoutEvent.refreshComplete();
                }
            }
        });


        ((CloudEventListViewModel) mViewModel).getDeleteProcessStateMutableLiveData().observe(this, new Observer<CallbackState>() {
            @Override
            public void onChanged(
                    CallbackState callbackState) {
                // Failure reloads the current day so the list matches the server again; success
                // only shows a toast and closes the progress, with no reload here.
                if (callbackState == CallbackState.Processing) {
                    activityHelper.showLoadingProgress(getString(R.string.process_setting));
                } else if (callbackState == CallbackState.Failed) {
                    //失败
                    ToastUtil.showToast(CloudEventListActivity.this, getString(R.string.operation_failed));
                    activityHelper.dismissLoadingProgress();
                    refreshDataWidthAnimation();
                } else if (callbackState == CallbackState.Success) {
                    ToastUtil.showToast(CloudEventListActivity.this, getString(R.string.success));
                    activityHelper.dismissLoadingProgress();
                }
            }
        });

        ((CloudEventListViewModel) mViewModel).getKeyWrongLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The string is passed on as the value the hashed entered key must equal.
                keyWrongPopup(s);
            }
        });

        ((CloudEventListViewModel) mViewModel).getActionLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String event) {
                // Any action event opens CloudPlaybackActivity with request code 1; the event
                // string itself is not read.
                activityHelper.go2ActivityForResult(CloudPlaybackActivity.class, 1);
            }
        });
    }

    @Override
    protected void collectIntentData() {
        super.collectIntentData();
        if (getUid() == null) {
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setNavigationRightIconSource(R.drawable.u_icon_time);
        bindAdapter();

        // The action bar shows the calendar's own title, so the calendar's top bar is hidden and
        // the navigation title shows the month name instead.
        getLayoutNavigationParameters().setMarginBottom(0).setPaddingBottom(10).setPaddingTop(10);
        getViewDataBinding().datePicker.setTopbarVisible(false);

        Date selectedDate = new Date();
        getViewDataBinding().datePicker.setSelectedDate(selectedDate);
        // %tb gives the abbreviated month name in the default locale; the month-change listener
        // keeps it in step as the user pages.
        setTitleText(String.format("%tb", selectedDate));

        getViewDataBinding().datePicker.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                String text = String.format("%tb", date.getDate());
                CloudEventListActivity.this.setTitleText(text);
            }
        });

        getViewDataBinding().swipeLayoutEvent.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh begun while a load for the same day is still processing sends no second request.
                if (mViewModel.getProcessStateMutableLiveData().getValue() != CallbackState.Processing
                        || !getSelectDate().equals(mViewModel.getSearchDate())) {
                    // This is the only place a list request is sent; autoRefresh and a manual pull
                    // both end here.
                    getEventList();
                }
            }
        });
        getViewDataBinding().swipeLayoutEvent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                ((CloudEventListViewModel) mViewModel).getMore();
            }
        });
        // Rows are about 110 dp tall, so this is roughly the visible row count plus 4: a 2400 px
        // screen where 110 dp is 330 px gives 2400 / 330 = 7, plus 4 = 11 parallel downloads.
        int maxCount = ScreenUtils.getScreenHeight(this) / ScreenUtils.dip2px(this, 110) + 4;
        DownloadHelper.getInstance().setMaxTask(maxCount);

        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it when its data is empty and setUseEmpty is true.
        View empty_view = LayoutInflater.from(this).inflate(R.layout.view_no_result, (ViewGroup) getViewDataBinding().rcvItemEvent.getParent(), false);
        mAdapter.setEmptyView(empty_view);
        setCalendarMode(CalendarMode.WEEKS);

    }

    private void bindAdapter() {
        mAdapter = new ListViewAdapter(new ArrayList<ListItem>(), this);
        getViewDataBinding().rcvItemEvent.setAdapter(mAdapter);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // Every click routed to doClick toggles the mode; the view is not checked.
        if (getViewDataBinding().datePicker.getCalendarMode() == CalendarMode.MONTHS) {
            setCalendarMode(CalendarMode.WEEKS);
        } else {
            setCalendarMode(CalendarMode.MONTHS);
        }
    }

    private void setCalendarMode(CalendarMode calendarMode) {
        Calendar calendar = Calendar.getInstance();
        // Rebuilding from year, month and day drops the time of day, so the maximum is today and
        // later days cannot be picked; Calendar.MONTH is zero-based like CalendarDay.
        final CalendarDay maxDate = CalendarDay.from(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).getDate());
        // Each mode change commits a new state, which also moves the maximum date to the current
        // day.
        getViewDataBinding().datePicker.newState()
                .setMaximumDate(maxDate)
                .setShowWeekDays(true)
                .setCalendarDisplayMode(calendarMode)
                .commit();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // txtAll1 only has a measured width once the window has focus; setting the select-all
            // margin to its negative width hides it off the right edge, and the null check sets it
            // just once.
            if (((CloudEventListViewModel) mViewModel).getSelectAllMarginRightLiveData().getValue() == null) {
                ((CloudEventListViewModel) mViewModel).getSelectAllMarginRightLiveData().setValue(-getViewDataBinding().txtAll1.getMeasuredWidth());
            }
        }
    }


    private void keyWrongPopup(String deviceUid) {
        // Share state 1 gets only a notice dialog; otherwise the user is asked for the key.
        if (mViewModel.getDevice().getShareState() == 1) {
            activityHelper.showYesNoDialog(getString(R.string.title_own_has_changed_key), false, null);
        } else {
            popSetEncryptionKey(false, getUid(), deviceUid, new ActivityHelper.EncryptInputKeyCallBack() {
                @Override
                public void callback(boolean isCorrect) {
                    // The dialog is dismissed only on a correct key, but the rows are redrawn
                    // either way.
                    if (isCorrect & input_popWindow != null) {
                        input_popWindow.dismiss();
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    public void popSetEncryptionKey(boolean mCancelable, String uid, String keyVerify, ActivityHelper.EncryptInputKeyCallBack callBack) {
        String errorMsg = getString(R.string.title_no_private_key);
        // The message tells apart having no stored root key from having one that does not match.
        if (!TextUtils.isEmpty(KeyManager.getUserRootCloudKeyHex())) {
            errorMsg = getString(R.string.title_incorrect_private_key);
        }
        input_popWindow = activityHelper.createPopInputEncryptionKey(errorMsg, mCancelable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (input_popWindow != null) {
                        input_popWindow.hideErrorMsg();
                    }
                    // The entered key arrives as the clicked view's tag; an empty tag asks for
                    // input, and a null tag throws in toString and ends in the catch below.
                    if (!TextUtils.isEmpty(v.getTag().toString())) {
                        // Lowercased and trimmed before hashing, so "AB12 " and "ab12" hash the
                        // same.
                        String userRootKey = v.getTag().toString().toLowerCase().trim();

                        String userKeyHex_Hmac = KeyManager.keyHex2HashHex(userRootKey);
                        // A hash that differs from keyVerify keeps the dialog open with an error
                        // message.
                        if (keyVerify.equals(userKeyHex_Hmac)) {
                            // With no stored key the entered one is saved at once; with one
                            // already stored, overwriting needs confirmation. A failed save leaves
                            // the dialog open and shows a toast.
                            if (TextUtils.isEmpty(KeyManager.getUserRootCloudKeyHex())) {
                                if (KeyManager.saveUserRootCloudKey(userRootKey)) {
                                    input_popWindow.dismiss();
                                    if (callBack != null) {
                                        callBack.callback(true);
                                    }
                                } else {
                                    ToastUtil.showToast(CloudEventListActivity.this, getString(R.string.operation_failed));
                                }
                            } else {
                                //已经存在加密密钥了， 现在要覆盖
                                activityHelper.showYesNoDialog(getString(R.string.tips_overwriten_key_warn), getString(R.string.title_overwriten_key_warn), getString(R.string.overwrite), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (DialogInterface.BUTTON_POSITIVE == which) {
                                            if (KeyManager.saveUserRootCloudKey(userRootKey)) {
                                                input_popWindow.dismiss();
                                                if (callBack != null) {
                                                    callBack.callback(true);
                                                }
                                            } else {
                                                ToastUtil.showToast(CloudEventListActivity.this, getString(R.string.operation_failed));
                                            }
                                        }
                                    }
                                });

                            }
                        } else {
                            input_popWindow.showErrorMsg(getString(R.string.title_incorrect_private_key));
                        }
                    } else {
                        input_popWindow.showErrorMsg(getString(R.string.title_input_private_key));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    input_popWindow.showErrorMsg(getString(R.string.title_incorrect_private_key));
                }
            }
        }, callBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.d(TAG, "onDestroy");
        // Stops pending retry messages from starting an autoRefresh after destroy.
        handle.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows are redrawn on each return to the screen, and the view model's download listener is
        // registered again.
        mAdapter.notifyDataSetChanged();
        mViewModel.registerDownloadListener();
    }

    @Override
    public int getTitleSource() {
        return 0;
    }
}
