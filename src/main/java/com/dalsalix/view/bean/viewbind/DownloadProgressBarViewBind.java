/*
 * Backs a download progress view in which each shown value lives in its own TwsMutableLiveData,
 * and the layout reads them once initView hands this object to the binding. Callers push updates
 * through the chained setters or through the file count and index setters, which both rebuild the
 * title. A tap on cancel in the layout reaches clickCancel, which forwards it to the registered
 * DownloadClickCallback.
 */
package com.dalsalix.view.bean.viewbind;

import android.view.View;

import com.dalsalix.app.App;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ViewBindDownloadRecordBinding;
import com.dalsalix.data.TwsMutableLiveData;

/**
 * @Description 录像下载的进度条显示
 */
public class DownloadProgressBarViewBind extends BaseViewBind<ViewBindDownloadRecordBinding> {
    /**
     * Starting values shown until the first update; the progress bar begins at 0 of 100.
     */
    private TwsMutableLiveData<String> titleLiveData = new TwsMutableLiveData<>("title");
    private TwsMutableLiveData<String> progressDisplayLiveData = new TwsMutableLiveData<>("progress");
    private TwsMutableLiveData<Integer> maxValueLiveData = new TwsMutableLiveData(100);
    private TwsMutableLiveData<Integer> currentValueLiveData = new TwsMutableLiveData(0);
    private TwsMutableLiveData<String> stateDisplayLiveData = new TwsMutableLiveData<>("state");

    public interface DownloadClickCallback {
        public void clickCancelDownload();
    }

    private DownloadClickCallback downloadClickCallback;

    public DownloadClickCallback getDownloadClickCallback() {
        return downloadClickCallback;
    }

    public void setDownloadClickCallback(DownloadClickCallback downloadClickCallback) {
        this.downloadClickCallback = downloadClickCallback;
    }

    /**
     * @return titleLiveData:
     * @Description 标题显示
     */
    public TwsMutableLiveData<String> getTitleLiveData() {
        return titleLiveData;
    }

    /**
     * @return progressDisplayLiveData:
     * @Description 进度条显示
     */
    public TwsMutableLiveData<String> getProgressDisplayLiveData() {
        return progressDisplayLiveData;
    }

    /**
     * @return maxValueLiveData:
     * @Description 总进度
     */
    public TwsMutableLiveData<Integer> getMaxValueLiveData() {
        return maxValueLiveData;
    }

    /**
     * @return currentValueLiveData:
     * @Description 当前进度
     */
    public TwsMutableLiveData<Integer> getCurrentValueLiveData() {
        return currentValueLiveData;
    }

    /**
     * @return stateDisplayLiveData:
     * @Description 当前状态显示
     */
    public TwsMutableLiveData<String> getStateDisplayLiveData() {
        return stateDisplayLiveData;
    }

    /**
     * Each setter uses postValue rather than setValue and returns this, so updates can be chained,
     * e.g. setCurrentValueLiveData(3).setMaxValueLiveData(10).
     */
    public DownloadProgressBarViewBind setTitleLiveData(String titleLiveData) {
        this.titleLiveData.postValue(titleLiveData);
        return this;
    }

    public DownloadProgressBarViewBind setProgressDisplayLiveData(String progressDisplayLiveData) {
        this.progressDisplayLiveData.postValue(progressDisplayLiveData);
        return this;
    }

    public DownloadProgressBarViewBind setMaxValueLiveData(Integer maxValueLiveData) {
        this.maxValueLiveData.postValue(maxValueLiveData);
        return this;
    }

    public DownloadProgressBarViewBind setCurrentValueLiveData(Integer currentValueLiveData) {
        this.currentValueLiveData.postValue(currentValueLiveData);
        return this;
    }

    public DownloadProgressBarViewBind setStateDisplayLiveData(String stateDisplayLiveData) {
        this.stateDisplayLiveData.postValue(stateDisplayLiveData);
        return this;
    }

    /**
     * Zero-based index of the file now downloading and the number of files; together they form the
     * counter in the title.
     */
    private int totalFilesCount;
    private int currentIndex;

    public int getTotalFilesCount() {
        return totalFilesCount;
    }

    public void setTotalFilesCount(int totalFilesCount) {
        this.totalFilesCount = totalFilesCount;
        // The counter shows currentIndex + 1 over the total, e.g. index 0 of 5 files gives 1/5,
        // placed into the string resource template; both setters rebuild it, so whichever runs
        // last shows both current values.
        getTitleLiveData().postValue(String.format(App.getResourceString(R.string.tips_downlaoding_video), String.format("%d/%d"
                , currentIndex + 1, totalFilesCount)));
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        getTitleLiveData().postValue(String.format(App.getResourceString(R.string.tips_downlaoding_video), String.format("%d/%d"
                , currentIndex + 1, totalFilesCount)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_bind_download_record;
    }

    @Override
    public void initView(ViewBindDownloadRecordBinding dataBinding) {
        super.initView(dataBinding);
        dataBinding.setViewbind(this);
    }

    /**
     * Layout click handler; the view argument is not used, and with no callback set the tap does
     * nothing.
     */
    public void clickCancel(View view) {
        if (downloadClickCallback != null) {
            downloadClickCallback.clickCancelDownload();
        }
    }
}
