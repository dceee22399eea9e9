/*
 * Backs a screen that lists a device's cloud event recordings for one chosen day, 20 at a time,
 * and can delete chosen records and fetch each record's thumbnail and video segments. getEventList
 * starts a fresh search, getMore asks for the next page using a marker taken from the last item's
 * thumbnail URL, and searchEventList fills the one CloudEventListResultModel held in
 * eventListLiveData while reporting progress through the base class's process-state LiveData. The
 * view model also acts as the DownloadHelper listener, so registerDownloadListener must be called
 * before progress and completion reach list items; onCleared pauses downloads and unregisters.
 * Inner CloudEventItemModel wraps one server record and reads its downloaded files back through
 * the download database.
 */
package com.dalsalix.viewmodel.activity.cloud;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.cloud.CloudFile;
import com.tutk.IOTC.L;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.CacheManager;
import com.dalsalix.data.KeyManager;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.model.download.DownloadHelper;
import com.dalsalix.model.download.DownloadInfo;
import com.dalsalix.model.download.DownloadListener;
import com.dalsalix.model.gen.DownloadInfoDao;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.request.DeleteDeviceCloudEventRecordRequestModel;
import com.dalsalix.model.request.GetCameraCloudEventRecordListRequestModel;
import com.dalsalix.model.response.GetCameraCloudEventRecordListResponseModel;
import com.dalsalix.utils.network.HttpUtils;
import com.dalsalix.view.bean.listItem.CloudRecordListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;
import com.dalsalix.viewmodel.bean.Device;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CloudEventListViewModel extends BaseDeviceViewModel implements DownloadListener {

    /**
     * Sent as the request maximum; a reply with fewer records than this ends paging.
     */
    public static final int CLOUD_EVENT_LIST_PAGE_SIZE = 20;

    private static final String TAG = "CloudEventListViewModel";

    /**
     * Kept so that starting a new search cancels the previous request, and a stale reply cannot
     * land in the list after another date was chosen.
     */
    private HttpObserver httpObserver;

    /**
     * The constructor creates the single result model; later code changes and reposts that same
     * instance rather than replacing it, so getValue() is expected to be non-null.
     */
    private MutableLiveData<CloudEventListResultModel> eventListLiveData;

    private String searchDate;

    /**
     * Set back to true when a search starts without a marker, then set from the size of each
     * reply.
     */
    private boolean hasMoreData = true;

    private TwsMutableLiveData<com.dalsalix.bean.action.Callback.CallbackState> deleteProcessStateMutableLiveData;

    private TwsMutableLiveData<String> searchDateLiveData;

    private TwsMutableLiveData<Boolean> selectAllLiveData;
    private TwsMutableLiveData<Integer> selectAllMarginRightLiveData;

    private TwsMutableLiveData<Boolean> selectModeLiveData;

    private TwsMutableLiveData<String> keyWrongLiveData;

    private TwsMutableLiveData<String> actionLiveData;

    /**
     * Set from onClickListItem before actionLiveData fires, so the observer can read which record
     * was tapped.
     */
    private CloudRecordListItem currentRecordItem;

    public CloudEventListViewModel() {
        eventListLiveData = new TwsMutableLiveData<>(new CloudEventListResultModel());
        deleteProcessStateMutableLiveData = new TwsMutableLiveData<>();
        searchDateLiveData = new TwsMutableLiveData<>();
        keyWrongLiveData = new TwsMutableLiveData<>();
        actionLiveData = new TwsMutableLiveData<>();
    }

    public CloudRecordListItem getCurrentRecordItem() {
        return currentRecordItem;
    }

    public void setCurrentRecordItem(CloudRecordListItem currentRecordItem) {
        this.currentRecordItem = currentRecordItem;
    }

    /**
     * Created on first use with false; the method is synchronized so concurrent first calls get
     * the same instance.
     */
    public synchronized TwsMutableLiveData<Boolean> getSelectAllLiveData() {
        if (selectAllLiveData == null) {
            selectAllLiveData = new TwsMutableLiveData<>(false);
        }
        return selectAllLiveData;
    }

    public synchronized TwsMutableLiveData<Integer> getSelectAllMarginRightLiveData() {
        if (selectAllMarginRightLiveData == null) {
            selectAllMarginRightLiveData = new TwsMutableLiveData<>();
        }
        return selectAllMarginRightLiveData;
    }

    public synchronized TwsMutableLiveData<Boolean> getSelectModeLiveData() {
        if (selectModeLiveData == null) {
            selectModeLiveData = new TwsMutableLiveData<>(false);
        }
        return selectModeLiveData;
    }

    public TwsMutableLiveData<com.dalsalix.bean.action.Callback.CallbackState> getDeleteProcessStateMutableLiveData() {
        return deleteProcessStateMutableLiveData;
    }

    public TwsMutableLiveData<String> getKeyWrongLiveData() {
        return keyWrongLiveData;
    }

    public void registerDownloadListener() {
        DownloadHelper.getInstance().registerListener(this);
    }

    public TwsMutableLiveData<String> getActionLiveData() {
        return actionLiveData;
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public Device setUid(String uid) {
        return super.setUid(uid);
    }

    public MutableLiveData<CloudEventListResultModel> getEventListLiveData() {
        return eventListLiveData;
    }

    public TwsMutableLiveData<String> getSearchDateLiveData() {
        return searchDateLiveData;
    }

    public String getSearchDate() {
        return searchDate;
    }

    /**
     * Updates both the field and the LiveData; setValue must be called on the main thread.
     */
    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
        this.searchDateLiveData.setValue(searchDate);
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    //查询指定日期事件列表
    public void getEventList(String date) {
        // Empties the list held by the result model before the new day is requested, so old rows
        // vanish at once.
        eventListLiveData.getValue().clearData();
        setSearchDate(date);
        // An empty marker means the first page of the day.
        searchEventList(date, "");
    }

    //获取下一页数据
    public void getMore() {
        if (hasMoreData) {
            // Takes the record of the last loaded item, so at least one page with items must
            // already be loaded before getMore is called.
            GetCameraCloudEventRecordListResponseModel data = eventListLiveData.getValue().getDataList().get(eventListLiveData.getValue().dataCount() - 1).getCloudEventItemModel().eventData;
            String marker = "";
            if (data.thumb != null) {
                String endpoint = HttpUtils.getUrlParams(data.thumb).get("endpoint").toString();
                String realPath = HttpUtils.UrlDecode(endpoint);
                String hostUrl = realPath.replace("http://", "").replace("https://", "");
                marker = hostUrl.substring(hostUrl.indexOf("/") + 1);
            }
            searchEventList(searchDate, marker);
        } else {
            // No further pages; Finish lets the view stop its load-more state without sending a
            // request.
            getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Finish);
        }
    }

    private void searchEventList(String strDate, String marker) {
        if (httpObserver != null) {
            httpObserver.cancel();
        }

        // Only a first-page search turns paging back on; a load-more keeps the current flag until
        // its reply arrives.
        if (TextUtils.isEmpty(marker)) {
            hasMoreData = true;
        }

        getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Processing);

        long start = 0;
        long end = 0;
        // The window is the parsed date's midnight in the default time zone up to 86,400,000 ms
        // later; if parsing fails both stay 0 and the request is still sent.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long s = sdf.parse(strDate).getTime();
            start = s;
            end = s + 24 * 60 * 60 * 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        GetCameraCloudEventRecordListRequestModel requestModel = new GetCameraCloudEventRecordListRequestModel(getUid());
        requestModel.setRegion(CacheManager.getLoginInfo().getRegion());
        requestModel.setCid(getUid());
        requestModel.setStart(start);
        requestModel.setEnd(end);
        requestModel.setMax(CLOUD_EVENT_LIST_PAGE_SIZE);
        requestModel.setMarkerKey(marker);
        // The request carries the device uid twice (constructor and cid), the login region, the
        // window, the page size, the marker and the user id.
        requestModel.setUserUuid(CacheManager.getUserId());

        httpObserver = RepositoryFactory.getRepositoryFactory().getCloudRepository().getDeviceCloudEventRecordList(requestModel, new HttpRequestCallBack<List<GetCameraCloudEventRecordListResponseModel>>() {
            @Override
            public void onSuccess(List<GetCameraCloudEventRecordListResponseModel> data) {
                // Works on the existing model so observers keep the same object; the list is
                // created only if no page was loaded before.
                CloudEventListResultModel value = eventListLiveData.getValue();
                value.setDate(strDate);
                List<CloudRecordListItem> dataList = value.getDataList();
                if (dataList == null) {
                    dataList = new ArrayList<>();
                    value.setDataList(dataList);
                }

                // A first page replaces the list; a page fetched with a marker is appended.
                if (TextUtils.isEmpty(marker)) {
                    dataList.clear();
                }

                // For example a reply of 20 records leaves paging on, while 7 records turns it
                // off; an exactly full last page still needs one more, empty, request.
                if (data.size() < CLOUD_EVENT_LIST_PAGE_SIZE) {
                    hasMoreData = false;
                } else {
                    hasMoreData = true;
                }

                for (GetCameraCloudEventRecordListResponseModel item : data) {
                    CloudEventItemModel model = new CloudEventItemModel(getUid(), item);
                    // Each row gets the current select-mode value, the device nickname as title,
                    // an id from the thumbnail URL's hash and this view model as click listener; a
                    // record without a thumbnail cannot be turned into a row here.
                    CloudRecordListItem listItem = (CloudRecordListItem) ListItemFactory.createCloudRecordItem().setCloudEventItemModel(model).setSelectModeLiveData(getSelectModeLiveData().getValue()).setTitle(getDevice().getNickName().getValue()).setId(item.thumb.hashCode()).setListener(CloudEventListViewModel.this);
                    dataList.add(listItem);
                }

                // Storing the marker lets observers use isLoadMore to tell an appended page from a
                // fresh one.
                value.setMarker(marker);
                // Posting the same instance still notifies observers, which then read the updated
                // list.
                eventListLiveData.postValue(value);
                getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // Kept in base-class fields so the view can show the reason after seeing Failed.
                lastFailedMsg = message;
                lastFaliedCode = errorCode;
                getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Failed);
            }
        });

    }

    /**
     * Gathers every storage key of the chosen records, asks the server to delete them, and only
     * after success removes the matching rows from the shown list.
     */
    public void deleteRecords(List<GetCameraCloudEventRecordListResponseModel> list) {
        getDeleteProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Processing);
        DeleteDeviceCloudEventRecordRequestModel model = new DeleteDeviceCloudEventRecordRequestModel();
        model.setRegion(CacheManager.getLoginInfo().getRegion());
        List<String> keys = new ArrayList<>();
        // Per record, the event index, the message index, each snapshot key and each segment key
        // are added as they are; only the thumbnail key is checked against keys already collected.
        for (GetCameraCloudEventRecordListResponseModel eventModel : list) {
            if (eventModel.eventIndex != null) {
                keys.add(eventModel.eventIndex);
            }

            if (eventModel.msgIndex != null) {
                keys.add(eventModel.msgIndex);
            }

            if (eventModel.snapshortUrl != null) {
                for (String url : eventModel.snapshortUrl) {
                    // Same key derivation as in getMore: decode the endpoint parameter, strip the
                    // scheme and keep what follows the first slash.
                    String endpoint = HttpUtils.getUrlParams(url).get("endpoint").toString();
                    String realPath = HttpUtils.UrlDecode(endpoint);
                    String hostUrl = realPath.replace("http://", "").replace("https://", "");
                    String key = hostUrl.substring(hostUrl.indexOf("/") + 1);
                    keys.add(key);
                }
            }

            if (eventModel.videoSegmentUrls != null) {
                for (String url : eventModel.videoSegmentUrls) {
                    String endpoint = HttpUtils.getUrlParams(url).get("endpoint").toString();
                    String realPath = HttpUtils.UrlDecode(endpoint);
                    String hostUrl = realPath.replace("http://", "").replace("https://", "");
                    String key = hostUrl.substring(hostUrl.indexOf("/") + 1);
                    keys.add(key);
                }
            }

            if (eventModel.thumb != null) {
                String endpoint = HttpUtils.getUrlParams(eventModel.thumb).get("endpoint").toString();
                String realPath = HttpUtils.UrlDecode(endpoint);
                String hostUrl = realPath.replace("http://", "").replace("https://", "");
                String key = hostUrl.substring(hostUrl.indexOf("/") + 1);
                // Skips the thumbnail key when an earlier record or URL already produced it, so it
                // is sent once.
                if (!keys.contains(key)) {
                    keys.add(key);
                }
            }
        }
        model.setKeys(keys);
        RepositoryFactory.getRepositoryFactory().getCloudRepository().deleteDeviceCloudEventRecords(model, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                CloudEventListResultModel value = eventListLiveData.getValue();
                List<CloudRecordListItem> dataList = value.getDataList();
                // Rows match by equality of their record with the deleted list; stepping i back
                // checks the row that shifted into the removed slot.
                for (int i = 0; i < dataList.size(); i++) {
                    if (list.contains(dataList.get(i).getCloudEventItemModel().eventData)) {
                        dataList.remove(i);
                        i--;
                    }
                }
                eventListLiveData.postValue(value);
                // Delete progress uses its own LiveData, separate from the list-loading state, so
                // both can be shown independently.
                getDeleteProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                getDeleteProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Failed);
            }
        });
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        if (item instanceof CloudRecordListItem) {
            CloudRecordListItem tempItem = (CloudRecordListItem) item;
            if (getSelectModeLiveData().getValue() == Boolean.TRUE) {
                tempItem.getSelectedLiveData().setValue(!tempItem.getSelectedLiveData().getValue());
            } else {
                if(tempItem.getLockedLiveData()) {
                    getKeyWrongLiveData().postValue(tempItem.getCloudEventItemModel().eventData.keyHashHex);
                } else {
                    setCurrentRecordItem(tempItem);
                    // The empty string carries no data; it only signals the observer to act on
                    // currentRecordItem.
                    getActionLiveData().postValue("");
                }
            }
        }
        return true;
    }

    /**
     * Shared result of paging: the rows, the day they belong to and the marker of the last
     * request.
     */
    public class CloudEventListResultModel {

        private List<CloudRecordListItem> dataList;
        private String date;
        private String marker;

        public List<CloudRecordListItem> getDataList() {
            return dataList;
        }

        public void setDataList(List<CloudRecordListItem> dataList) {
            this.dataList = dataList;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * A null list means no page was ever loaded, while an empty list means a loaded day with
         * no events.
         */
        public boolean hasLoadedData() {
            return dataList != null;
        }

        public int dataCount() {
            return dataList == null ? 0 : dataList.size();
        }

        public void clearData() {
            if (dataList != null) {
                dataList.clear();
            }
        }

        public String getMarker() {
            return marker;
        }

        public void setMarker(String marker) {
            this.marker = marker;
        }

        /**
         * True when the last page was fetched with a marker, i.e. appended to earlier rows.
         */
        public boolean isLoadMore() {
            return !TextUtils.isEmpty(marker);
        }
    }

    public class CloudEventItemModel {

        private String dir;

        private GetCameraCloudEventRecordListResponseModel eventData;
        private String uid;

        public CloudEventItemModel(String uid, GetCameraCloudEventRecordListResponseModel eventData) {
            this.eventData = eventData;
            this.uid = uid;
        }

        /**
         * True when the record's key hash equals the root key hash stored for this device.
         */
        public boolean isHasKey() {
            return eventData.keyHashHex.equals(KeyManager.getDeviceUserRootKeyHashHex(uid));
        }

        /**
         * Built once and cached: the local folder for the uid plus the event time formatted as
         * yyyyMMdd, so records from the same day share a folder.
         */
        public String getDir() {
            if (dir == null) {
                Date date = new Date(eventData.eventTime);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String curDate = sdf.format(date);
                dir = LocalFileManager.getFilePath(uid, 5) + File.separator + curDate + File.separator;
            }
            return dir;
        }

        //开始下载云端封面
        public void loadThumb() {
            // If the download database marks the thumbnail complete but the file is gone, that
            // record is removed before the download is started again.
            String path = getThumbPath();
            DownloadInfo downloadInfo = DaoUtilsStore.getInstance().getDownloadInfoDaoUtils().queryUniqueByQueryBuilder(DownloadInfoDao.Properties.Url.eq(eventData.thumb));
            if (downloadInfo != null && downloadInfo.getIsComplete() && !new File(downloadInfo.getLocalPath()).exists()) {
                DaoUtilsStore.getInstance().getDownloadInfoDaoUtils().delete(downloadInfo);
            }
            DownloadHelper.getInstance().start(eventData.thumb, path);
        }

        public String getThumbPath() {
            return getDir() + eventData.getThumbSaveLocalPath();
        }

        //获取缩略图的YUV数据
        public byte[] getThumbYuvData() {
            // Returns null while the thumbnail is not fully downloaded and starts its download;
            // the caller is expected to ask again later, e.g. after complete fires.
            DownloadInfo downloadInfo = DaoUtilsStore.getInstance().getDownloadInfoDaoUtils().queryUniqueByQueryBuilder(DownloadInfoDao.Properties.Url.eq(eventData.thumb));

            if (downloadInfo == null || !downloadInfo.getIsComplete()) {
                DownloadHelper.getInstance().start(eventData.thumb, getDir() + eventData.getThumbSaveLocalPath());
                return null;
            }

            try {
                File tempFile = new File(downloadInfo.getLocalPath());
                if (tempFile.exists()) {
                    // The buffer is sized from the file length and filled with one read, then
                    // decrypted through CloudFile with the user root cloud key hash and the device
                    // key and IV.
                    byte[] thumb = new byte[(int) tempFile.length()];
                    try (InputStream stream = new FileInputStream(tempFile)) {
                        stream.read(thumb);
                    }
                    CloudFile cloudFile = new CloudFile(uid, thumb, KeyManager.getUserRootCloudKeyHashHex(), KeyManager.getDeviceAesKey_IV(uid));
                    return cloudFile.getFirstFrameYuvData();
                } else {
                    // The database says complete but the file is missing, so the entry is deleted
                    // and the download restarted.
                    DownloadHelper.getInstance().delete(eventData.thumb);
                    DownloadHelper.getInstance().start(eventData.thumb, getDir() + eventData.getThumbSaveLocalPath());
                }
            } catch (Exception e) {
                // Any failure reading or decoding drops the download entry and returns null.
                DownloadHelper.getInstance().delete(eventData.thumb);
                e.printStackTrace();
            }
            return null;
        }

        //返回CloudFile对象
        public CloudFile getRecordCloudFile() {

            // Joins the downloaded segments in URL order into one byte array; segments not yet
            // complete are skipped, so the result may hold only part of the recording.
            byte[] allFileData = null;

            for (int i = 0; i < eventData.videoSegmentUrls.length; i++) {
                String url = eventData.videoSegmentUrls[i];
                DownloadInfo downloadInfo = DaoUtilsStore.getInstance().getDownloadInfoDaoUtils().queryUniqueByQueryBuilder(DownloadInfoDao.Properties.Url.eq(url));

                if (downloadInfo == null || !downloadInfo.getIsComplete()) {
                    continue;
                }

                try {
                    byte[] tempFileData;
                    File tempFile = new File(downloadInfo.getLocalPath());
                    tempFileData = new byte[(int) tempFile.length()];
                    try (InputStream stream = new FileInputStream(tempFile)) {
                        stream.read(tempFileData);
                    }

                    if (allFileData == null) {
                        allFileData = tempFileData;
                    } else {
                        // Each join copies both arrays into a new one, e.g. 300 bytes plus 200
                        // bytes gives a 500-byte array.
                        byte[] combinedData = new byte[allFileData.length + tempFileData.length];
                        // 复制原始数组内容到新数组
                        System.arraycopy(allFileData, 0, combinedData, 0, allFileData.length);
                        // 复制新字节数组内容到新数组后面
                        System.arraycopy(tempFileData, 0, combinedData, allFileData.length, tempFileData.length);
                        allFileData = combinedData;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (allFileData != null) {
                try {
                    // If CloudFile cannot be built from the joined bytes, every segment's download
                    // entry is deleted and null is returned.
                    CloudFile cloudFile = new CloudFile(uid, allFileData, KeyManager.getUserRootCloudKeyHashHex(), KeyManager.getDeviceAesKey_IV(uid));
                    return cloudFile;
                } catch (Exception e) {
                    for (int i = 0; i < eventData.videoSegmentUrls.length; i++) {
                        String url = eventData.videoSegmentUrls[i];
                        DownloadHelper.getInstance().delete(url);
                    }
                }
            }

            return null;
        }

        public GetCameraCloudEventRecordListResponseModel getEventData() {
            return eventData;
        }

        public String getUid() {
            return uid;
        }
    }

    /**
     * Download callbacks without list updates only log the URL.
     */
    @Override
    public void start(String url) {
        L.d(TAG, "download start: %s", url);
    }

    @Override
    public void pause(String url) {
        L.d(TAG, "download pause: %s", url);
    }

    @Override
    public void progress(long read, long contentLength, boolean done, String url, long kbs) {
        L.d(TAG, "download progress read:%d contentLength:%d done:%b url:%s kbs:%d", read, contentLength, done, url, kbs);
        for (int i = 0; i < getEventListLiveData().getValue().dataCount(); i++) {
            CloudRecordListItem item = getEventListLiveData().getValue().getDataList().get(i);
            if (url.equals(item.getCloudEventItemModel().getEventData().thumb)) {
                item.getDownloadPercent().postValue((int) (read * 100 / contentLength) + "%");
                break;
            }
        }
    }

    @Override
    public void wait(String url) {
        L.d(TAG, "download wait: %s", url);
    }

    /**
     * Gives the first row with a matching thumbnail URL the absolute path of the saved file.
     */
    @Override
    public void complete(String url, File file) {
        L.d(TAG, "download complete: %s path:%s", url, file.getAbsolutePath());
        for (int i = 0; i < getEventListLiveData().getValue().dataCount(); i++) {
            CloudRecordListItem item = getEventListLiveData().getValue().getDataList().get(i);
            if (url.equals(item.getCloudEventItemModel().getEventData().thumb)) {
                item.getDownloadedThumbPathLiveData().postValue(file.getAbsolutePath());
                break;
            }
        }
    }

    @Override
    public void error(String url, String msg) {
        L.d(TAG, "download error: %s msg:%s", url, msg);
        DownloadHelper.getInstance().delete(url);
    }

    @Override
    public void delete(String url) {
        L.d(TAG, "download delete: %s", url);
    }

    @Override
    public void cancel(String url) {
        L.d(TAG, "download cancel: %s", url);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        DownloadHelper.getInstance().pauseAll();
        DownloadHelper.getInstance().unRegisterListener();
    }
}
