/*
 * Handles the user actions on a screen that lists event records and timing records for one device.
 * Searches come from the quick-range popup, the custom range picker and the tab switch, and each
 * one calls the view model's getRecordList. Results return through doCmd, which sorts them, groups
 * them by date and swaps them into the matching adapter on the UI thread. A batch download keeps
 * one record in flight at a time: downloadSingle starts it, callbackDownloadState reports on it,
 * and a finished record triggers the next. Download outcomes are posted as integer codes to
 * notifyLiveData and handled in onChanged on the main thread.
 */
package com.dalsalix.view.activity.event;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.IDownloadCallback;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.local.LocalStorageIOCmdThread;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindEventListBinding;
import com.dalsalix.data.Environment;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.utils.video.videoUtils;
import com.dalsalix.utils.view.BitmapUtils;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.activity.album.DeviceAlbumActivity;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.bean.listItem.DeviceRecordGroupHeaderListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.RecordListItemVertical;
import com.dalsalix.view.bean.viewbind.DownloadProgressBarViewBind;
import com.dalsalix.viewmodel.activity.event.EventListViewModel;
import com.dalsalix.widget.button.TabView;
import com.dalsalix.widget.datetime.CustomTimeRangeSearch;
import com.dalsalix.widget.dialog.TwsPopupWindow;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * A single instance serves as the listener for tabs, the custom time picker, list items, the
 * download popup, device download callbacks, LiveData, popup dismissal and storage commands. Its
 * hashCode is the target id that doCmd checks.
 */
public class EventListClickPresenter implements TabView.TabViewListener,
        CustomTimeRangeSearch.customTimeSearchClickCallback, ListItem.OnClickListener,
        DownloadProgressBarViewBind.DownloadClickCallback,
        IDownloadCallback, Observer<Integer>, PopupWindow.OnDismissListener,
        LocalStorageIOCmdThread.StorageCmdCallback {

    /**
     * These values are the positions of the first four quick-range popup entries. Position 4 is
     * the custom range picker.
     */
    private final static int SEARCH_WITHIN_AN_HOUR = 0;
    private final static int SEARCH_WITHIN_HALF_A_DAY = 1;
    private final static int SEARCH_WITHIN_A_DAY = 2;
    private final static int SEARCH_WITHIN_A_WEEK = 3;

    CustomTimeRangeSearch customTimeRangeSearch;
    PopupWindow popupWindow;
    EventListActivity activity;
    /**
     * Bounds of the last quick-range pick. They stay null until a quick range is chosen.
     */
    Calendar mStartSearchCalendar = null;
    Calendar mStopSearchCalendar = null;
    /**
     * Index in downloadList of the record being downloaded. It is reset to 0 by clickDownload and
     * only advanced by downloadSingle when it skips records that already exist locally.
     */
    private int downloadIndex;
    private TwsPopupWindow popupDownloadWindow;
    private DownloadProgressBarViewBind downloadProgressBarViewBind;
    /**
     * Carries codes from download callbacks to onChanged: 0 = all done, 1 = one record done, 2 or
     * 3 = failure, 4 = cancelled.
     */
    private TwsMutableLiveData<Integer> notifyLiveData;
    private List<RecordListItemVertical> downloadList = new ArrayList<>();

    /**
     * Synchronized lazy creation, so the constructor and download callbacks always share one
     * instance.
     */
    public synchronized TwsMutableLiveData<Integer> getNotifyLiveData() {
        if (notifyLiveData == null) {
            notifyLiveData = new TwsMutableLiveData<>();
        }
        return notifyLiveData;
    }

    /**
     * The observer is bound to the activity's lifecycle, so onChanged runs only while the activity
     * is active.
     */
    public EventListClickPresenter(EventListActivity activity) {
        this.activity = activity;
        customTimeRangeSearch = new CustomTimeRangeSearch(activity);
        customTimeRangeSearch.setCallback(this);
        getNotifyLiveData().observe(activity, this);
    }

    /**
     * The label order must match the position constants, because the click handler switches on the
     * position.
     */
    public void clickSearchTime(View view) {
        String[] tabViewItems = new String[]{
                activity.getString(R.string.option_search_within_an_hour),
                activity.getString(R.string.option_search_within_half_a_day),
                activity.getString(R.string.option_search_within_a_day),
                activity.getString(R.string.option_search_within_a_week),
                activity.getString(R.string.option_search_custom),};

        popupWindow = activity.getActivityHelper().popupListWindow(view,
                tabViewItems,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The custom picker returns its range later through clickOKSearch.
                        if (position == 4) {
                            showCustomSearch();
                        } else {
                            // Both calendars use GMT, so adding days never crosses a
                            // daylight-saving change. A one-day pick spans exactly 86,400,000 ms.
                            mStartSearchCalendar = Calendar
                                    .getInstance(TimeZone.getTimeZone("gmt"));
                            mStopSearchCalendar = Calendar
                                    .getInstance(TimeZone.getTimeZone("gmt"));

                            switch (position) {
                                case SEARCH_WITHIN_AN_HOUR:
                                    mStartSearchCalendar.add(Calendar.HOUR_OF_DAY, -1);
                                    break;
                                case SEARCH_WITHIN_HALF_A_DAY:
                                    mStartSearchCalendar.add(Calendar.HOUR_OF_DAY, -12);
                                    break;
                                case SEARCH_WITHIN_A_DAY:
                                    mStartSearchCalendar.add(Calendar.DAY_OF_YEAR, -1);
                                    break;
                                case SEARCH_WITHIN_A_WEEK:
                                    mStartSearchCalendar.add(Calendar.DAY_OF_YEAR, -7);
                                    break;
                            }
                            // Example: a week pick gives endTime - startTime = 7 * 86,400,000 =
                            // 604,800,000 ms.
                            long startTime = mStartSearchCalendar.getTimeInMillis();
                            long endTime = mStopSearchCalendar.getTimeInMillis();
                            // 2 = event records, 1 = timing records
                            int type;
                            // Spinner choice 0 selects event records (type 2); any other choice
                            // selects timing records (type 1).
                            if (((ActivityBindEventListBinding) activity.getViewDataBinding())
                                    .spinnerType.getWhich() == 0) {
                                type = 2;
                            } else {
                                type = 1;
                            }
                            activity.getViewModel().getRecordList(startTime, endTime, type);
                        }
                        // Runs for every position, so the popup also closes when the custom picker
                        // opens.
                        popupWindow.dismiss();
                    }
                }, true);

    }

    /**
     * which is 0 for the event tab and 1 for the timing tab. Tapping the tab that is already
     * selected does nothing. Switching tabs reuses cached data when possible and otherwise
     * requests the list again.
     */
    @Override
    public void OnTabViewClick(int which) {
        if (((EventListViewModel) activity.getViewModel()).getSelectTypeListData().getValue() == which) {
            return;
        }

        ((EventListViewModel) activity.getViewModel()).getSelectTypeListData().setValue(which);

        if (which == 0) {//Event
            DeviceResponseData<EventListModel> responseData = activity.getViewModel()
                    .getCache().getDeviceEventRecordListLiveData().getValue();
            if (responseData != null) {
                EventListModel eventListModel = responseData.getData();
                // The cache is used only if the adapter already holds items and the cached range
                // equals the view model's current range. In that case the method only refreshes
                // the top date and switches the data type, with no new request.
                if (eventListModel != null && activity.mAdapterEvent.getData().size() > 0) {
                    if (activity.getViewModel().getStartTime() == eventListModel.getStartTime()
                            && activity.getViewModel().getEndTime() == eventListModel.getEndTime()) {
                        activity.refreshTopDate(2,
                                ((ActivityBindEventListBinding) activity.getViewDataBinding())
                                        .rcvItemEvent);
                        activity.getViewModel().switchDataType(2);
                        return;
                    }
                }
            }

        }
        if (which == 1) {//Timing
            DeviceResponseData<EventListModel> responseData = activity.getViewModel()
                    .getCache().getDeviceTimingRecordListLiveData().getValue();
            if (responseData != null) {
                EventListModel eventListModel = responseData.getData();
                if (eventListModel != null
                        && activity.mAdapterTiming.getData().size() > 0) {
                    if (activity.getViewModel().getStartTime() == eventListModel.getStartTime()
                            && activity.getViewModel().getEndTime() == eventListModel.getEndTime()) {
                        activity.refreshTopDate(1,
                                ((ActivityBindEventListBinding) activity.getViewDataBinding())
                                        .rcvItemTiming);
                        activity.getViewModel().switchDataType(1);
                        return;
                    }
                }
            }
        }


        // Fallback when there is no usable cache: the tab is mapped to a record type (0 gives 2,
        // anything else gives 1) and the list is requested again.
        int type = 2;
        if (which != 0) {
            type = 1;
        }
        activity.getViewModel().getRecordList(type);
    }

    private void showCustomSearch() {
        customTimeRangeSearch.show();
    }

    /**
     * The first item's current state decides the new state for every item. If the first item is
     * unselected, all items become selected; if it is selected, all become unselected. An empty
     * list changes nothing.
     */
    public void clickSelectAll(View view) {
        ListViewAdapter adapter = activity.getCurrentAdapter();
        Boolean isSelectd = null;
        for (int i = 0; i < adapter.getData().size(); i++) {
            RecordListItemVertical item = (RecordListItemVertical) adapter.getData().get(i);
            if (isSelectd == null) {
                isSelectd = !item.getSelectedLiveData().getValue();
            }
            item.setSelectedLiveData(isSelectd);
        }
    }

    public List<RecordListItemVertical> getDownloadList() {
        return downloadList;
    }

    /**
     * Works only when the SD card check passes. It collects items that are selected and not yet
     * downloaded, then either warns that nothing is selected or opens the progress popup and
     * starts the first download.
     */
    public void clickDownload(View view) {
        if (Environment.isSDCardValid()) {
            downloadList.clear();
            for (int i = 0; i < activity.getCurrentAdapter().getData().size(); i++) {
                RecordListItemVertical item = (RecordListItemVertical) activity.getCurrentAdapter().getData().get(i);
                if (item.getSelectedLiveData().getValue() && !item.getDownloadedLiveData()) {
                    downloadList.add(item);
                }
            }

            // Each batch starts at the top of the freshly built downloadList.
            downloadIndex = 0;

            if (downloadList.size() == 0) {
                activity.getActivityHelper().alert(activity.getString(R.string.dialog_msg_record_selectdownload), false, null);
            } else {
                downloadProgressBarViewBind = new DownloadProgressBarViewBind();
                downloadProgressBarViewBind.setTotalFilesCount(downloadList.size());
                popupDownloadWindow = activity.getActivityHelper().popupViewFromBottom(downloadProgressBarViewBind, null, false);
                // Closing the popup goes to onDismiss, which cancels a download that is still
                // running.
                popupDownloadWindow.setOnDismissListener(EventListClickPresenter.this);
                if (popupDownloadWindow != null) {
                    popupDownloadWindow.setLifecycleOwner(activity);
                }
                downloadProgressBarViewBind.setDownloadClickCallback(this);
                downloadSingle();
            }
        } else {
            activity.getActivityHelper().alert(activity.getString(R.string.alert_setting_fail), false, null);
        }
    }

    /**
     * Receives the custom picker's range and uses the same spinner-to-type mapping as the quick
     * ranges.
     */
    @Override
    public void clickOKSearch(long startTime, long endTime) {
        int type;
        if (((ActivityBindEventListBinding) activity.getViewDataBinding()).spinnerType.getWhich() == 0) {
            type = 2;
        } else {
            type = 1;
        }
        activity.getViewModel().getRecordList(startTime, endTime, type);
    }

    /**
     * Deletes the local file of the record at downloadIndex. onChanged calls this on code 4
     * (cancel) to remove a partial download.
     */
    private void deleteLoadingFile() {
        RecordListItemVertical item = downloadList.get(downloadIndex);
        LocalFileManager.deleteDeviceRecordLocal(activity.getUid(), item.getStartTime(), item.getRecordType());
    }

    /**
     * Advances downloadIndex past records whose local file already exists, then starts the first
     * missing one. A record that has just finished now exists on disk, so the next call skips it;
     * this is how the batch moves forward. When no records remain, it stops the device download
     * and posts 0. Example: with three items where item 0 exists, the index becomes 1 and item 1
     * starts.
     */
    public void downloadSingle() {
        // skip records that already exist locally
        boolean isSkip = true;
        RecordListItemVertical item = null;
        while (isSkip && downloadIndex < downloadList.size()) {
            item = downloadList.get(downloadIndex);
            if (LocalFileManager.checkDeviceRecordExist(activity.getUid(), item.getStartTime(), item.getRecordType())) {
                downloadIndex++;
            } else {
                isSkip = false;
            }
        }
        // isSkip is false only when the loop found a record that is missing locally.
        if (isSkip == false) {
            downloadProgressBarViewBind.setCurrentIndex(downloadIndex);
            downloadProgressBarViewBind.setStateDisplayLiveData(
                    activity.getString(R.string.tips_waiting));
            downloadProgressBarViewBind.setProgressDisplayLiveData(" 0%");
            downloadProgressBarViewBind.setCurrentValueLiveData(0);
            // This replaces the waiting label set above, so the popup shows the record's date and
            // time.
            downloadProgressBarViewBind.setStateDisplayLiveData(item.getDate() + item.getTime());
            DeviceCtrl.getInstance().startDownloadRecord(activity.getUid(), item.getStartTime(),
                    item.getEndTime(),
                    item.getRecordType());
        } else {
            DeviceCtrl.getInstance().stopDownloadRecord(activity.getUid());
            getNotifyLiveData().postValue(0);
        }
    }

    /**
     * In select mode, a tap toggles the item's selection, but an item that is already downloaded
     * only shows a toast. Otherwise the tapped item is stored in the view model as the current
     * record and playback opens. The method always returns true.
     */
    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        if (listItem instanceof RecordListItemVertical) {
            RecordListItemVertical item = (RecordListItemVertical) listItem;
            activity.getViewModel().setCurrentRecordItem(item);
            if (item.getSelectModeLiveData().getValue()) {
                if (item.getDownloadedLiveData()) {
                    ToastUtil.showToast(activity, activity.getString(R.string.tip_has_downloaded));
                } else {
                    item.setSelectedLiveData(!item.getSelectedLiveData().getValue());
                }
            } else {
                activity.getActivityHelper().go2ActivityForResult(PlaybackActivity.class, 0);
            }
        }
        return true;
    }

    /**
     * Always reports no match.
     */
    @Override
    public boolean checkListItemValue(String identify, ListItem listItem) {
        return false;
    }

    /**
     * State 0 sets the bar's current value and maximum. State 1 updates progress text. State 2
     * means one record finished. State 4 posts code 2 and state 3 posts code 3, and onChanged
     * treats both as failures.
     */
    @Override
    public void callbackDownloadState(IP2PDevice device, int total, int current, int state, String errInfo) {
        if (state == 0) {
            if (downloadProgressBarViewBind != null) {
                downloadProgressBarViewBind.setCurrentValueLiveData(current);
                downloadProgressBarViewBind.setMaxValueLiveData(total);
            }
        } else if (state == 1) {
            if (downloadProgressBarViewBind != null) {
                downloadProgressBarViewBind.setCurrentValueLiveData(current);

                // Byte counts are shown in KB, or in MB once the total is above 10,000 KB.
                // Example: total 20,480,000 bytes gives 20,000 KB, which is shown as 19.53 MB.
                // Total 5,120,000 bytes gives 5,000 KB, which stays in KB.
                int totalK = total / 1024;
                int currentK = current / 1024;
                float totalM = 0, currentM = 0;
                if (totalK > (10 * 1000)) {
                    totalM = totalK / 1024f;
                    currentM = currentK / 1024f;
                }

                String info;
                if (totalM == 0) {
                    info = String.format("%d/%d KB", currentK, totalK);
                } else {
                    info = String.format("%.2f/%.2f MB", currentM, totalM);
                }

                downloadProgressBarViewBind.setProgressDisplayLiveData(info);
            }
        } else if (state == 2) {
            if (downloadProgressBarViewBind != null) {
                // Builds the thumbnail for the finished record and refreshes the list.
                RecordListItemVertical item = downloadList.get(downloadIndex);
                saveThumb(item);
                getNotifyLiveData().postValue(1);
                // The next download is chained only while the device still reports that it is
                // downloading.
                if (activity.getP2PDevice().getPlayState().isDownloadingV()) {
                    downloadSingle();
                }
            }
        } else if (state == 4) {
            getNotifyLiveData().postValue(2);
        } else if (state == 3) {
            getNotifyLiveData().postValue(3);
        }
    }

    /**
     * The positive button opens the device album on tab 1 for this uid. The other button only
     * closes the dialog.
     */
    private void showDownloadFinish() {
        activity.getActivityHelper().showYesNoDialog(
                activity.getString(R.string.dialog_msg_download_complete),
                "",
                activity.getString(R.string.btn_toView),
                activity.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:

                                Bundle bundle = new Bundle();
                                bundle.putString("camera_uid", activity.getUid());
                                bundle.putInt("DEFAULT_TAB", 1);
                                Intent intent = new Intent(activity, DeviceAlbumActivity.class);
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Runs on the main thread, so adapter and popup calls are made from there even though the
     * codes are posted from download callbacks.
     */
    @Override
    public void onChanged(Integer integer) {
        if (integer == 0) {
            activity.getCurrentAdapter().notifyDataSetChanged();
            if (popupDownloadWindow != null) {
                popupDownloadWindow.dismiss();
            }
            showDownloadFinish();
        } else if (integer == 1) {
            activity.getCurrentAdapter().notifyDataSetChanged();
        } else if (integer == 2 || integer == 3) {
            if (popupDownloadWindow != null) {
                popupDownloadWindow.dismiss();
            }
            ToastUtil.showToast(activity, activity.getString(R.string.operation_failed));
        } else if (integer == 4) {
            // The isShowing check is needed because a cancel can start from the popup's own
            // dismissal (onDismiss, then clickCancelDownload, then code 4), when the popup is
            // already closed.
            if (popupDownloadWindow != null && popupDownloadWindow.isShowing()) {
                popupDownloadWindow.dismiss();
            }
            deleteLoadingFile();
        }
    }

    /**
     * A user who closes the progress popup while a download is running triggers a cancel.
     */
    @Override
    public void onDismiss() {
        if (activity.getP2PDevice().getPlayState().isDownloadingV()) {
            clickCancelDownload();
        }
    }

    /**
     * Builds the thumbnail path from folder kind 1 and a yyyyMMdd folder of the record's start
     * date. It looks for the downloaded video under folder kind 4, tries .mp4 before .avi, and
     * saves a frame from the first one found. If neither file exists, or no frame can be read,
     * nothing is saved.
     */
    private void saveThumb(RecordListItemVertical item) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String date = formatter.format(new Date(item.getStartTime()));
        String srcPath = LocalFileManager.getFileNameWithTime(item.getUid(),
                1, item.getStartTime(), item.getRecordType());
        String destFilePath = LocalFileManager.getFilePath(item.getUid(),
                1) + File.separator + date + File.separator + srcPath;
        String tempStr = LocalFileManager.getFilePath(item.getUid(),
                4) + File.separator + date + File.separator;
        srcPath = LocalFileManager.getFileNameWithTime(item.getUid(),
                4, item.getStartTime(), item.getRecordType());

        File srcFile = new File(tempStr + srcPath + ".avi");
        File srcFile2 = new File(tempStr + srcPath + ".mp4");

        if (srcFile2.exists()) {
            Bitmap bm = videoUtils.thumb(srcFile2.getAbsolutePath());
            if (bm != null) {
                saveBitmap(destFilePath, bm);
            }
        } else if (srcFile.exists()) {
            Bitmap bm = videoUtils.thumb(srcFile.getAbsolutePath());
            if (bm != null) {
                saveBitmap(destFilePath, bm);
            }
        }
    }

    /**
     * Returns true only if a non-null bitmap was written. Any exception thrown by the save is
     * turned into false.
     */
    private boolean saveBitmap(String path, Bitmap bitmap) {
        boolean fault = true;
        if (bitmap != null) {
            try {
                fault = !BitmapUtils.saveBitmap(bitmap, path);
            } catch (Exception e) {
                fault = true;
            }
        }
        return !fault;
    }

    /**
     * Stops the device transfer, then posts code 4 so that onChanged closes the popup and deletes
     * the partial file.
     */
    @Override
    public void clickCancelDownload() {
        DeviceCtrl.getInstance().stopDownloadRecord(activity.getUid());
        getNotifyLiveData().postValue(4);
    }

    /**
     * Cancelling the custom search needs no action here.
     */
    @Override
    public void clickCancelSearch() {

    }

    /**
     * Handles only command 3 with starId 2, and only when targetUid equals this presenter's
     * hashCode written as a decimal string. Results meant for other receivers are ignored.
     */
    @Override
    public void doCmd(int cmd, String targetUid, int starId, Object objParam) {
        if (cmd == 3 && starId == 2) {
            // only handle results requested by this presenter
            if (("" + hashCode()).equals(targetUid)) {
                final EventListModel eventListModel = (EventListModel) objParam;

                final ListViewAdapter adapter;
                // Record type 2 fills the event adapter; any other type fills the timing adapter.
                if (eventListModel.getRecordType() == 2) {
                    adapter = activity.mAdapterEvent;
                } else {
                    adapter = activity.mAdapterTiming;
                }

                final List<ListItem> list = new ArrayList<>();
                // A new list is built here, outside the UI thread. It replaces the adapter list
                // later, inside runOnUiThread, where the adapter is notified.
                list.clear();

                // Sorts the model's own list in place so the newest start time comes first.
                Collections.sort(eventListModel.getEventInfoList(), new Comparator<EventListModel.EventInfo>() {
                    @Override
                    public int compare(EventListModel.EventInfo eventItem1, EventListModel.EventInfo eventItem2) {
                        if (eventItem1.getStartTime() > eventItem2.getStartTime()) {
                            return -1;
                        } else if (eventItem1.getStartTime() < eventItem2.getStartTime()) {
                            return 1;
                        }
                        return 0;
                    }
                });

                // A date header is added only when an item's date differs from the one before it,
                // so the first date group has no header. Example: dates A, A, B give item A, item
                // A, header B, item B.
                String pre = null;
                for (int i = 0; i < eventListModel.getEventInfoList().size(); i++) {
                    EventListModel.EventInfo eventInfo = eventListModel.getEventInfoList().get(i);
                    RecordListItemVertical item = ListItemFactory.createRecordItem();
                    item.setEventInfo(eventInfo);

                    // New items take the current select mode, so a list that arrives during
                    // selection can be selected right away.
                    item.setSelectModeLiveData(((EventListViewModel) activity.getViewModel()).getSelectModeLiveData().getValue());
                    item.setUid(activity.getUid());
                    item.setTitle(activity.getP2PDevice().getNickName()).setListener(this);
                    String group = item.getDate();
                    if (pre != null && pre.equals(group) == false) {
                        DeviceRecordGroupHeaderListItem groupItem = ListItemFactory.createDeviceRecordGroupHeaderListItem();
                        groupItem.setGroupId(group);
                        list.add(groupItem);
                    }
                    list.add(item);
                    pre = group;
                }

                // Adapter contents are swapped and notified only on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerView recyclerView;
                        SwipeRefreshLayout swipeRefreshLayout;
                        if (eventListModel.getRecordType() == 2) {
                            recyclerView = ((ActivityBindEventListBinding) activity
                                    .getViewDataBinding()).rcvItemEvent;
                            swipeRefreshLayout = ((ActivityBindEventListBinding) activity
                                    .getViewDataBinding()).swipeLayoutEvent;
                        } else {
                            recyclerView = ((ActivityBindEventListBinding) activity
                                    .getViewDataBinding()).rcvItemTiming;
                            swipeRefreshLayout = ((ActivityBindEventListBinding) activity
                                    .getViewDataBinding()).swipeLayoutTiming;
                        }
                        adapter.getData().clear();
                        adapter.getData().addAll(list);
                        // The count shown includes header rows. Example: three events on two dates
                        // show 4 against the model's total count.
                        activity.getActivityHelper().updateLoadingProgress(String.format("%d / %d", adapter.getData().size(), eventListModel.getTotalCount()));
                        adapter.notifyDataSetChanged();
                        adapter.setUseEmpty(true);
                        activity.refreshTopDate(eventListModel.getRecordType(), recyclerView);
                        // Loading progress and the refresh spinner stop only when the model marks
                        // the result as ended.
                        if (eventListModel.isEnded()) {
                            activity.getActivityHelper().dismissLoadingProgress();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
            }
        }
    }
}
