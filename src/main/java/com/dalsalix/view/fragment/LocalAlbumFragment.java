/*
 * Shows the phone's local album as a grouped list and lets the user open, share, delete or save
 * the selected files to the system gallery. Loading is always a request to the DeviceCtrl
 * singleton, whether it comes from the first load, pull-to-refresh, a confirmed delete or a return
 * from the photo viewer. Results come back through the view model's album LiveData, whose observer
 * wires each group to the shared select mode and to this fragment, then replaces the adapter data.
 * Saving hands copies to LocalStorageIOCtrl and records the paths in processFile. Progress and
 * completion return through doCmd, which is registered only between onResume and onPause.
 */
package com.dalsalix.view.fragment;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.local.LocalStorageIOCmdThread;
import com.dalsalix.bean.local.LocalStorageIOCtrl;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindAlbumBinding;
import com.dalsalix.component.VideoPlayer;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.utils.app.AlbumNotifyHelper;
import com.dalsalix.utils.permission.PermissionUtils;
import com.dalsalix.utils.share.ShareUtils;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.activity.album.PhotoShowActivity;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseBindFragment;
import com.dalsalix.view.bean.listItem.DeviceAlbumGroupListItem;
import com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.viewmodel.bean.Device;
import com.dalsalix.viewmodel.fragment.LocalAlbumViewModel;

import java.util.ArrayList;
import java.util.List;

public class LocalAlbumFragment extends BaseBindFragment<ActivityBindAlbumBinding> implements ListItem.OnClickListener, LocalStorageIOCmdThread.StorageCmdCallback {

    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity
     * share its select mode and album data.
     */
    private LocalAlbumViewModel mViewModel;

    private ListViewAdapter mAdapter;
    /**
     * Comma-joined paths of the latest save request, replaced by each new save; doCmd ignores any
     * copy event whose path is not a substring of it.
     */
    private String processFile;


    @Override
    protected void onBindView(View rootView, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_album;
    }

    @Override
    protected void initView() {
        getViewDataBinding().rcvItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        bindAdapter();
        mAdapter = new ListViewAdapter(new ArrayList<>(), this);
        getViewDataBinding().rcvItem.setAdapter(mAdapter);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_no_result, (ViewGroup) getViewDataBinding().rcvItem.getParent(),
                false);
        // The adapter shows this inflated view whenever its data list is empty.
        mAdapter.setEmptyView(view);
        // Pull-to-refresh only asks for a reload; the spinner is turned off by the album observer
        // once data arrives.
        getViewDataBinding().swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                DeviceCtrl.getInstance().getAllLocalAlbumRecordAndPicture();
            }
        });
    }

    @Override
    protected void initViewModel() {
        mViewModel = new ViewModelProvider(getActivity()).get(LocalAlbumViewModel.class);
        // Gives the layout both the view model and this fragment, whose public methods taking a
        // View act as the click handlers.
        getViewDataBinding().setViewModel(mViewModel);
        getViewDataBinding().setPage(this);
    }

    @Override
    protected void getData() {
        // The spinner starts before the request and stops in the album observer, even when the
        // result is null.
        getViewDataBinding().swipeLayout.setRefreshing(true);
        DeviceCtrl.getInstance().getAllLocalAlbumRecordAndPicture();
    }

    @Override
    protected void observeLiveData() {
        // Any change to the device list triggers getLocalAlbumData, a different call from the full
        // reload used elsewhere.
        getSupperViewModel().getDeviceListLiveData().observe(LocalAlbumFragment.this, new Observer<List<Device>>() {
            @Override
            public void onChanged(List<Device> devices) {
                DeviceCtrl.getInstance().getLocalAlbumData();

            }
        });

        mViewModel.getAlbumListItemTwsMutableLiveData().observe(LocalAlbumFragment.this, new Observer<List<ListItem>>() {
            @Override
            public void onChanged(List<ListItem> listItems) {
                if (listItems != null) {
                    // Every top-level item is cast to a group item, so the list must contain only
                    // groups; each one gets the shared select-mode LiveData and this fragment as
                    // listener.
                    for (ListItem listItem : listItems) {
                        ((DeviceAlbumGroupListItem) listItem).setSelectModeLiveData(mViewModel.getSelectModeLiveData()).setListener(LocalAlbumFragment.this);
                    }

                    // Replaces the whole list; a null result keeps the old list but still stops
                    // the spinner below.
                    mAdapter.setNewInstance(listItems);
                }
                getViewDataBinding().swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean checkListItemValue(String key, ListItem listItem) {
        return false;
    }

    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        // Only leaf album items react: type 0 opens the photo viewer, and any other type is played
        // through the system video player.
        if(listItem instanceof DeviceAlbumItemListItem) {
            DeviceAlbumItemListItem deviceAlbumItemListItem = (DeviceAlbumItemListItem)listItem;
            if(deviceAlbumItemListItem.getType() == 0) {
                Intent intent = new Intent(getContext(), PhotoShowActivity.class);
                intent.putExtra("fileName", deviceAlbumItemListItem.getFileFullName());
                // The viewer gets the tapped file plus the full image list from LocalFileManager,
                // so it can page through the other images.
                intent.putStringArrayListExtra("fileList", (ArrayList<String>) LocalFileManager.getImageList(""));
                intent.putExtra("camera_uid", "");
                // Uses request code 1; onActivityResult reloads the album whatever code or result
                // comes back.
                startActivityForResult(intent, 1, ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
            }
            else {
                VideoPlayer videoPlayer = new VideoPlayer();
                videoPlayer.setVideoUrl(deviceAlbumItemListItem.getFileFullName());
                videoPlayer.playVideoBySystemPlayer();
            }
        }

        // Always returns false.
        return false;
    }


    private void bindAdapter() {
        mAdapter = new ListViewAdapter(new ArrayList<>(), this);
        getViewDataBinding().rcvItem.setAdapter(mAdapter);
    }


    /**
     * With nothing checked it shows a toast and stops; otherwise all checked paths are shared in
     * one call.
     */
    public void clickShare(View view) {
        List<String> checkedFiles = getCheckedFiles();
        if (checkedFiles.size() == 0) {
            ToastUtil.showToast(getContext(), getString(R.string.alert_select_an_item));
            return;
        }
        ShareUtils.shareFiles(getContext(), checkedFiles.toArray(new String[]{}));
    }

    public void clickDelete(View view) {
        List<String> checkedFiles = getCheckedFiles();
        if (checkedFiles.size() == 0) {
            ToastUtil.showToast(getContext(), getString(R.string.alert_select_an_item));
            return;
        }
        // Files are deleted only when the positive button is pressed; any other button does
        // nothing.
        getActivityHelper().showYesNoDialog(getString(R.string.dialog_msg_delete_local_pic_confirm), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    for (String file : checkedFiles) {
                        FileUtils.delete(file);
                        // A video also has its companion thumbnail removed, found by appending
                        // ".jpg", for example "/x/a.mp4" gives "/x/a.mp4.jpg".
                        if (file.endsWith(".mp4")) {
                            FileUtils.delete(file + ".jpg");
                        }
                    }

                    // Reloads after deleting so the list drops the removed entries.
                    DeviceCtrl.getInstance().getAllLocalAlbumRecordAndPicture();
                }
            }
        });
    }

    public void clickSave(View view) {
        List<String> checkedFiles = getCheckedFiles();
        if (checkedFiles.size() == 0) {
            ToastUtil.showToast(getContext(), getString(R.string.alert_select_an_item));
            return;
        }
        // On Android Q and later the copy goes through the content resolver with no permission
        // request; on older versions the copy starts only after the storage permission succeeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToAlubmWithContentResolver(checkedFiles);
        } else {
            PermissionUtils.requestStoragePermission(getActivity(), new OnSuccessListener() {
                @Override
                public void onSuccess(Object object) {
                    saveToAlubmSelfCopy(checkedFiles);
                }
            });
        }
    }

    /**
     * Shows the progress dialog first, because the copy callbacks in doCmd update and dismiss it.
     */
    private void saveToAlubmWithContentResolver(List<String> files) {
        getActivityHelper().showLoadingProgress(getString(R.string.title_saveing));
        // Images go through the image copy and every other file goes through the video copy.
        // The callers guarantee the list is non-empty.
        List<String> images = new ArrayList<>();
        List<String> videos = new ArrayList<>();
        for (String file : files) {
            if(com.dalsalix.bean.local.FileUtils.isImageFile(file)) {
                images.add(file);
            }
            else {
                videos.add(file);
            }
        }
        // This comma-joined list, for example "/a.jpg,/b.jpg,/c.mp4", is what doCmd matches each
        // copy's own list against with a substring test, so the images come first as copied.
        processFile = TextUtils.join(",", images) + "," + TextUtils.join(",", videos);
        // Each copy starts only when its list is non-empty; with no images, processFile begins
        // with a comma, for example ",/c.mp4", which still matches.
        if(!images.isEmpty()) {
            LocalStorageIOCtrl.getInstance().copyImages2DCIM(images.toArray(new String[]{}));
        }
        if(!videos.isEmpty()) {
            LocalStorageIOCtrl.getInstance().copyVideos2DCIM(videos.toArray(new String[]{}));
        }
    }

    /**
     * Converts each private-storage path to its shared path; any other path is used as its own
     * destination.
     */
    private void saveToAlubmSelfCopy(List<String> files) {
        processFile = TextUtils.join(",", files);
        getActivityHelper().showLoadingProgress(getString(R.string.title_saveing));

        List<String> newFiles = new ArrayList<>();
        for (String file : files) {
            String newFile = file;
            if (LocalFileManager.isPrivatePath(newFile)) {
                newFile = LocalFileManager.convertToSharePath(newFile);
            }
            newFiles.add(newFile);
        }

        // The two arrays stay in the same order, so srcs[i] is copied to dsts[i].
        String[] srcs = new String[files.size()];
        String[] dsts = new String[newFiles.size()];
        files.toArray(srcs);
        newFiles.toArray(dsts);

        LocalStorageIOCtrl.getInstance().copyFiles(srcs, dsts);
    }

    /**
     * Walks two levels: groups, then the items of each group's sub-adapter; a group with no
     * sub-adapter adds nothing.
     */
    private List<String> getCheckedFiles() {
        List<String> checkedFiles = new ArrayList<>();
        List<ListItem> listItems = mAdapter.getData();
        for (int i = 0; i < listItems.size(); i++) {
            ListItem listItem = listItems.get(i);
            if(listItem instanceof DeviceAlbumGroupListItem) {
                DeviceAlbumGroupListItem deviceAlbumGroupListItem = (DeviceAlbumGroupListItem)listItem;
                if(deviceAlbumGroupListItem.getSubAdapter() == null) {
                    continue;
                }

                List<ListItem> subListItems = deviceAlbumGroupListItem.getSubAdapter().getData();
                for (int j = 0; j < subListItems.size(); j++) {
                    ListItem subItem = subListItems.get(j);
                    if (subItem instanceof DeviceAlbumItemListItem) {
                        DeviceAlbumItemListItem deviceAlbumItemListItem = (DeviceAlbumItemListItem) subItem;
                        // Only items whose checked value is TRUE are collected; null counts as
                        // unchecked.
                        if (deviceAlbumItemListItem.getCheckedLiveData().getValue() == Boolean.TRUE) {
                            checkedFiles.add(deviceAlbumItemListItem.getFileFullName());
                        }
                    }
                }
            }
        }
        return checkedFiles;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DeviceCtrl.getInstance().getAllLocalAlbumRecordAndPicture();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and removed on pause, so copy events reach doCmd only while this
        // page is in the foreground.
        LocalStorageIOCtrl.getInstance().registerCallback(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalStorageIOCtrl.getInstance().unRegisterCallback(this);
    }

    @Override
    public void doCmd(int type, String mediaFileUrl, int ran, Object object) {
        // copy commands (5, 6, 2) for the files started from this page
        if((type == 5
            || type == 6
            || type == 2) && processFile.contains(mediaFileUrl)) {
            // When ran is 2, object is an int array holding index, file count, bytes done and
            // total bytes, shown in KB through integer division, for example 1536000 / 1024 gives
            // 1500.
            if(ran == 2) {
                int[] progress = (int[])object;
                int currentIndex = progress[0];
                int fileCount = progress[1];
                int currentProgress = progress[2];
                int totalProgress = progress[3];
                // The progress text is posted to the UI thread.
                ViewUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getActivityHelper().showLoadingProgress(String.format("%dKB / %dKB (%d / %d)", currentProgress / 1024, totalProgress / 1024, currentIndex, fileCount));
                    }
                });
            }
            else if(ran == 3) {
                getActivityHelper().dismissLoadingProgress();
                String[] fileNames = object.toString().split(",");
                for (String fileName : fileNames) {
                    broadcat2Album(fileName);
                }
                ToastUtil.showToast(getContext(), getString(R.string.tips_save_album_success));
            }

        }

    }

    private void broadcat2Album(String file) {
        // Names ending in jpg or png are inserted as images; everything else is inserted as a
        // video, stamped with the current time.
        if (file.endsWith("jpg") || file.endsWith("png")) {
            AlbumNotifyHelper.insertImageToMediaStore(getContext(), file, System.currentTimeMillis());
        }
        else {
            AlbumNotifyHelper.insertVideoToMediaStore(getContext(), file, System.currentTimeMillis(), 0);
        }
    }

    /**
     * While select mode is on, the back key posts false to leave it; the method returns nothing,
     * so the event is not marked as handled here.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewModel.getSelectModeLiveData().getValue() == Boolean.TRUE) {
                mViewModel.getSelectModeLiveData().postValue(false);
            }
        }
    }
}
