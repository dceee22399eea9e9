/*
 * Shows a device's locally stored album as two lists, pictures (tab 0) and recordings (tab 1),
 * each with its own adapter and swipe-refresh layout. Loads are requested through DeviceCtrl for
 * the current uid, and the results come back through view-model LiveData, whose observers fill the
 * adapters and stop the spinners. A shared select-mode flag, toggled by the navigation right
 * button, lets the user check items and then share, delete or copy to the gallery the checked
 * files of the visible tab. Copies run in LocalStorageIOCtrl, which reports to doCmd only while
 * the activity is resumed, and processFile filters those reports to the current batch.
 */
package com.dalsalix.view.activity.album;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.FileUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.local.LocalStorageIOCmdThread;
import com.dalsalix.bean.local.LocalStorageIOCtrl;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindDeviceAlbumBinding;
import com.dalsalix.component.VideoPlayer;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.utils.app.AlbumNotifyHelper;
import com.dalsalix.utils.permission.PermissionUtils;
import com.dalsalix.utils.share.ShareUtils;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseDeviceCustomBindActivity;
import com.dalsalix.view.bean.listItem.DeviceAlbumGroupListItem;
import com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.viewmodel.activity.album.DeviceAlbumViewModel;
import com.dalsalix.widget.button.TabView;

import java.util.ArrayList;
import java.util.List;

public class DeviceAlbumActivity extends BaseDeviceCustomBindActivity<ActivityBindDeviceAlbumBinding, DeviceAlbumViewModel>
        implements TabView.TabViewListener, ListItem.OnClickListener, LocalStorageIOCmdThread.StorageCmdCallback {

    /**
     * Top-level entries are DeviceAlbumGroupListItem groups, and each group holds a sub adapter of
     * DeviceAlbumItemListItem entries; doClick and the observers cast every top-level entry to the
     * group type.
     */
    protected ListViewAdapter mAdapterPicture;
    protected ListViewAdapter mAdapterRecord;
    /**
     * Comma-joined source paths of the latest save, set before each copy starts; doCmd ignores
     * callbacks whose path is not a substring of it.
     */
    private String processFile;


    @Override
    public int getTitleSource() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_device_album;
    }


    /**
     * 0 selects the picture tab and any other value the record tab; it is read from the
     * DEFAULT_TAB extra and also drives the first load in getData.
     */
    private int defaultTab = 0;
    @Override
    protected void collectIntentData() {
        super.collectIntentData();
        //默认是图片页
        defaultTab = getIntent().getIntExtra("DEFAULT_TAB",0);
    }

    @Override
    protected void initViewModel(DeviceAlbumViewModel model) {
        // The selected tab is seeded before any view reads it, because getCurrentAdapter and
        // OnTabViewClick compare against this value.
        model.getSelectTypeListData().setValue(defaultTab);
    }

    @Override
    protected void bindViewModel(ActivityBindDeviceAlbumBinding binding, DeviceAlbumViewModel model) {
        binding.setPage(this);
        binding.setViewModel(model);
    }

    @Override
    protected void getData() {

        // Only the starting tab is fetched here; the other tab is fetched lazily in OnTabViewClick
        // while its LiveData is still null.
        if(defaultTab == 0){
            getViewDataBinding().swipeLayoutPic.setRefreshing(true);
            DeviceCtrl.getInstance().getDeviceLocalAlbumPicture(getUid());
        } else {
            getViewDataBinding().swipeLayoutRecord.setRefreshing(true);
            DeviceCtrl.getInstance().getDeviceLocalAlbumRecord(getUid());
        }
    }

    @Override
    protected void observeLiveData() {
        //选择模式切换时,改变title右键的文字
        mViewModel.getSelectModeLiveData().observe(this, selectMode->{
            // The button text names the action the next press will take, so it reads cancel while
            // selecting.
            if(selectMode) {
                getNavigationRightItemText().setValue(getString(R.string.cancel));
            } else {
                getNavigationRightItemText().setValue(getString(R.string.select));
            }
        });

        //图片列表更新
        mViewModel.getPictureListItemLiveData().observe(this,listItems->{
            // A null list leaves the adapter as it is but still stops the spinner; each group gets
            // the shared select-mode LiveData, and this activity as listener so item taps reach
            // onClickListItem.
            if(listItems != null ) {
                for (ListItem listItem : listItems) {
                    ((DeviceAlbumGroupListItem) listItem).setSelectModeLiveData(mViewModel.getSelectModeLiveData())
                            .setListener(this);
                }
                mAdapterPicture.setNewInstance(listItems);
            }
            getViewDataBinding().swipeLayoutPic.setRefreshing(false);
        });

        mViewModel.getRecordListItemLiveData().observe(this,listItems->{
            if(listItems != null ) {
                for (ListItem listItem : listItems) {
                    ((DeviceAlbumGroupListItem) listItem).setSelectModeLiveData(mViewModel.getSelectModeLiveData())
                            .setListener(this);
                }
                mAdapterRecord.setNewInstance(listItems);
            }
            getViewDataBinding().swipeLayoutRecord.setRefreshing(false);
        });


    }

    @Override
    protected void initView() {
        super.initView();
        // The uid is passed to the view model before getDevice is read for the title.
        mViewModel.setUid(getUid());
        setTitleText(mViewModel.getDevice().getNickName().getValue());
        getLayoutNavigationParameters().setMarginBottom(0).setMarginTop(0).setPaddingTop(0);

        bindAdapter();


        // Titles are ordered image then video so that tab position 0 and 1 match the picture and
        // record indices used by defaultTab and selectTypeListData.
        getViewDataBinding().spinnerType.setTitles(new String[]{getString(R.string.spinner_image), getString(R.string.spinner_video)});
        getViewDataBinding().spinnerType.setTabViewListener(this);

        // The empty view is inflated against the list's parent with attachToRoot false, so the
        // parent's layout params apply while the adapter does the attaching.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_no_album_picture,(ViewGroup) getViewDataBinding().rcvItemPic.getParent(),false);
        mAdapterPicture.setEmptyView(emptyView);
        mAdapterPicture.setUseEmpty(true);


        emptyView = LayoutInflater.from(this).inflate(R.layout.view_no_album_record,(ViewGroup) getViewDataBinding().rcvItemRecord.getParent(),false);
        mAdapterRecord.setEmptyView(emptyView);
        mAdapterRecord.setUseEmpty(true);

        getNavigationRightItemText().setValue(getString(R.string.select));

        // Pull to refresh only re-requests the data; the spinner is stopped by the matching
        // LiveData observer.
        getViewDataBinding().swipeLayoutPic.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                                           @Override
                                                                           public void onRefresh() {
                                                                               DeviceCtrl.getInstance().getDeviceLocalAlbumPicture(getUid());
                                                                           }
                                                                       }
        );

        getViewDataBinding().swipeLayoutRecord.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                                          @Override
                                                                          public void onRefresh() {
                                                                              DeviceCtrl.getInstance().getDeviceLocalAlbumRecord(getUid());
                                                                          }
                                                                      }
        );

        // Moves the spinner to the video tab. If choose reports this as a click, OnTabViewClick
        // sees that the position equals the value already set in initViewModel and returns without
        // a second load.
        if(defaultTab != 0) {
            getViewDataBinding().spinnerType.choose(1);
        }
    }




    public ListViewAdapter getCurrentAdapter(){
        // The stored Integer is unboxed: 0 picks the picture adapter and any other value the
        // record adapter.
        return mViewModel.getSelectTypeListData().getValue() == 0 ? mAdapterPicture : mAdapterRecord ;
    }

    private void bindAdapter() {
        mAdapterPicture = new ListViewAdapter(new ArrayList<>(),this);
        getViewDataBinding().rcvItemPic.setAdapter(mAdapterPicture);

        mAdapterRecord= new ListViewAdapter(new ArrayList<>(),this);
        getViewDataBinding().rcvItemRecord.setAdapter(mAdapterRecord);
    }

    /**
     * 导航栏右键回调事件
     *
     * @param v
     */
    @Override
    public void doClick(View v) {
        super.doClick(v);
        // Flips the select mode. On every flip, entering or leaving, the checks in both tabs are
        // cleared so no earlier selection carries over.
        Boolean selectMode = !mViewModel.getSelectModeLiveData().getValue();
        mViewModel.getSelectModeLiveData().setValue(selectMode);

        for(int i=0;i<mAdapterPicture.getData().size();i++){
            DeviceAlbumGroupListItem item = (DeviceAlbumGroupListItem) mAdapterPicture.getData().get(i);
            item.setCheckedLiveData(false);
        }

        for(int i=0;i<mAdapterRecord.getData().size();i++){
            DeviceAlbumGroupListItem item = (DeviceAlbumGroupListItem) mAdapterRecord.getData().get(i);
            item.setCheckedLiveData(false);
        }

    }

    /**
     * 顶部pop控件点击回调
     * @param position
     */
    @Override
    public void OnTabViewClick(int position) {
        // The Integer is unboxed and compared by value, so tapping the tab that is already
        // selected does nothing.
        if( getViewModel().getSelectTypeListData().getValue() == position) {
            return;
        }


        getViewModel().getSelectTypeListData().setValue(position);

        //列表尚未加载时刷新
        if(position == 0){
            // Null means the tab has never been loaded; an empty list counts as loaded and is not
            // fetched again.
            if(mViewModel.getPictureListItemLiveData().getValue() == null) {
                getViewDataBinding().swipeLayoutPic.setRefreshing(true);
                DeviceCtrl.getInstance().getDeviceLocalAlbumPicture(getUid());
            }
        } else {
            if(mViewModel.getRecordListItemLiveData().getValue() == null) {
                getViewDataBinding().swipeLayoutRecord.setRefreshing(true);
                DeviceCtrl.getInstance().getDeviceLocalAlbumRecord(getUid());
            }
        }
    }

    /**
     * 分享按钮
     */
    public void clickShare(View sender){
        // Only checked items of the tab currently shown are shared.
        List<String> checkedFiles = getCheckedFiles();
        if(checkedFiles.size() == 0) {
            ToastUtil.showToast(this, getString(R.string.alert_select_an_item));
            return;
        }

        //弹出分享列表
        ShareUtils.shareFiles(this, checkedFiles.toArray(new String[0]));
    }

    /**
     * 删除按钮
     */
    public void clickDelete(View sender){
        final List<String> checkedFiles = getCheckedFiles();
        if(checkedFiles.size() == 0) {
            ToastUtil.showToast(this, getString(R.string.alert_select_an_item));
            return;
        }

        //提示是否删除
        activityHelper.showYesNoDialog(getString(R.string.dialog_msg_delete_local_pic_confirm),
                true, (dialog, which) -> {
                    if( which == DialogInterface.BUTTON_POSITIVE ) {
                        // Runs only after the user confirms. For videos the sidecar files are
                        // named by appending to the full path, so a.mp4 also removes a.mp4.jpg and
                        // a.mp4.thumb; the tab is read when the user confirms.
                        for( String file : checkedFiles ) {
                            //删除文件
                            FileUtils.delete(file);
                            if(mViewModel.getSelectTypeListData().getValue() ==1){
                                //视频文件同时删除对应的.jpg和.thumb文件
                                FileUtils.delete(file + ".jpg");
                                FileUtils.delete(file + ".thumb");
                            }

                        }

                        //刷新列表
                        if(mViewModel.getSelectTypeListData().getValue() ==0) {
                            // The list of the current tab is reloaded to drop deleted entries;
                            // select mode stays on.
                            DeviceCtrl.getInstance().getDeviceLocalAlbumPicture(getUid());
                        } else {
                            DeviceCtrl.getInstance().getDeviceLocalAlbumRecord(getUid());
                        }
                    }
                });
    }

    /**
     * 导出到相册按钮
     */
    public void clickSave(View sender){
        List<String> checkedFiles = getCheckedFiles();
        if(checkedFiles.size() == 0) {
            ToastUtil.showToast(this, getString(R.string.alert_select_an_item));
            return;
        }

        //选中的文件, 拷贝到共享目录下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToAlubmWithContentResolver(checkedFiles);
        } else {
            //android10以下检查读写权限
            PermissionUtils.requestStoragePermission(this, new OnSuccessListener<Object>() {
                @Override
                public void onSuccess(Object unused) {
                    //拷贝文件到共享目录
                    saveToAlubmSelfCopy(checkedFiles);
                }
            });
        }

    }

    private void saveToAlubmWithContentResolver(List<String> fileList){
        processFile = TextUtils.join(",", fileList);
        activityHelper.showLoadingProgress(getString(R.string.title_saveing));

        //图片或视频类型
        if(com.dalsalix.bean.local.FileUtils.isImageFile(fileList.get(0))) {
            String[] src = fileList.toArray(new String[0]);
            LocalStorageIOCtrl.getInstance().copyImages2DCIM(src);
        } else {
            String[] src = fileList.toArray(new String[0]);
            LocalStorageIOCtrl.getInstance().copyVideos2DCIM(src);
        }
    }

    private void saveToAlubmSelfCopy(List<String> fileList){
        processFile = TextUtils.join(",", fileList);
        activityHelper.showLoadingProgress(getString(R.string.title_saveing));

        // Destinations are built index for index with the sources: private paths are converted to
        // the shared location, and other paths are kept as they are.
        List<String> dstFileList = new ArrayList<>();
        //转换存放路径
        for (String path : fileList) {
            //拷贝到共享目录下
            if (LocalFileManager.isPrivatePath(path))
                path = LocalFileManager.convertToSharePath(path);
            dstFileList.add(path);
        }

        //拷贝至共享目录下
        String[] src = new String[fileList.size()];
        String[] dst = new String[dstFileList.size()];
        fileList.toArray(src);
        dstFileList.toArray(dst);
        LocalStorageIOCtrl.getInstance().copyFiles(src, dst);
    }

    @Override
    public void doCmd(int cmd, String path, int state, Object o) {
        // Only cmd values 5, 6 and 2 are handled here; every other command is ignored.
        if( cmd != 5
                && cmd != 6
                && cmd != 2
                )
            return;

        // The match is a substring test on the joined list; for example, with processFile
        // "/a/1.jpg,/a/2.jpg", a callback for "/a/2.jpg" passes.
        if( !processFile.contains(path)) {
            return;
        }

        // In state 2, o is an int array of [file index, file count, bytes written, total bytes].
        // It is shown on the UI thread with integer division, so 1536000 bytes reads as 1500KB.
        if( state == 2) {
            //拷贝进度回调
            int[] progress = (int[]) o;
            int accIdx = progress[0];
            int totalIdx = progress[1];
            int accFileWriteLength = progress[2];
            int accFileTotalLength = progress[3];

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activityHelper.showLoadingProgress(String.format("%dKB / %dKB (%d / %d)"
                            ,accFileWriteLength/1024
                            ,accFileTotalLength/1024
                            ,accIdx
                            ,totalIdx));
                }
            });
        } else if (state == 3) {
            // In state 3, o's text is a comma-separated list of the resulting paths, and each one
            // is registered with the media store so the gallery lists it.
            activityHelper.dismissLoadingProgress();
            //拷贝完毕后更新相册
            for (String path1 : o.toString().split(",")) {
                broadcat2Album(path1);
            }

            ToastUtil.showToast(DeviceAlbumActivity.this, getString(R.string.tips_save_album_success));
        }
    }

    private void broadcat2Album(final String path){
            //更新相册
            if (path.endsWith("jpg") || path.endsWith("png")) {
                AlbumNotifyHelper.insertImageToMediaStore(this, path, System.currentTimeMillis());
            } else {
                AlbumNotifyHelper.insertVideoToMediaStore(this, path, System.currentTimeMillis(), 0L);
            }
    }


    /**
     * Walks both levels of the current tab, skips groups that have no sub adapter, and collects
     * full paths of items whose checked LiveData holds TRUE.
     */
    private List<String> getCheckedFiles(){
        List<String> files = new ArrayList<>();
        for(ListItem list : getCurrentAdapter().getData()){
            if(!(list instanceof DeviceAlbumGroupListItem)){
                continue;
            }

            DeviceAlbumGroupListItem groupItem = (DeviceAlbumGroupListItem)list;
            if( groupItem.getSubAdapter() == null)
                continue;

            for( ListItem listItem : groupItem.getSubAdapter().getData() ) {
                if( !(listItem instanceof DeviceAlbumItemListItem)) {
                    continue;
                }

                DeviceAlbumItemListItem item = (DeviceAlbumItemListItem)listItem;
                if( item.getCheckedLiveData().getValue() == Boolean.TRUE) {
                    files.add(item.getFileFullName());
                }
            }
        }
        return files;
    }

    @Override
    public boolean checkListItemValue(String name, ListItem listItem) {
        // Always returns false.
        return false;
    }

    @Override
    public boolean onClickListItem(View view, ListItem listItem) {

        // Type 0 opens PhotoShowActivity with the tapped file, the uid's full image list and the
        // uid, using request code 1 and a scale-up animation from the tapped view; any other type
        // is handed to the system video player.
        if(listItem instanceof DeviceAlbumItemListItem) {
            DeviceAlbumItemListItem item = (DeviceAlbumItemListItem)listItem;

            if(item.getType() == 0 ){
                Intent intent = new Intent(this, PhotoShowActivity.class);
                intent.putExtra( "fileName", item.getFileFullName());
                intent.putStringArrayListExtra("fileList", (ArrayList<String>)LocalFileManager.getImageList(getUid()));
                intent.putExtra("camera_uid", getUid());
                startActivityForResult(intent,1, ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
            } else {
                VideoPlayer videoPlayer = new VideoPlayer();
                videoPlayer.setVideoUrl(item.getFileFullName());
                videoPlayer.playVideoBySystemPlayer();
            }

        }

        return false;
    }

    /**
     * 退出选择模式
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while selecting leaves select mode instead of closing the screen; unlike doClick,
        // the checks are not cleared here.
        if (keyCode == KeyEvent.KEYCODE_BACK && mViewModel.getSelectModeLiveData().getValue()) {
            mViewModel.getSelectModeLiveData().setValue(false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning result, whatever its request or result code, reloads the picture list.
        super.onActivityResult(requestCode, resultCode, data);
        //刷新列表
        DeviceCtrl.getInstance().getDeviceLocalAlbumPicture(getUid());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback is registered in onResume and removed in onPause, so doCmd receives copy
        // progress only while the screen is in the foreground.
        LocalStorageIOCtrl.getInstance().registerCallback(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalStorageIOCtrl.getInstance().unRegisterCallback(this);
    }
}
