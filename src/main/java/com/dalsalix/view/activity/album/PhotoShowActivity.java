/*
 * Takes the list from the intent, adds the opened picture if it is missing, and starts at that
 * picture's index. A Gallery shows one picture a page through PhotoAdapter, and currentIndex
 * follows its selection; that index drives the "n / total" title and all three actions. Saving
 * hands the copy to LocalStorageIOCtrl and remembers the file in savingFile. The result comes back
 * through doCmd, registered only while the page is resumed, which adds the copies to the media
 * store and ends the loading dialog. Deleting removes the file and its list entry and moves to a
 * neighbouring picture.
 */
package com.dalsalix.view.activity.album;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dalsalix.bean.local.LocalStorageIOCmdThread;
import com.dalsalix.bean.local.LocalStorageIOCtrl;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindPhotoShowBinding;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.utils.app.AlbumNotifyHelper;
import com.dalsalix.utils.permission.PermissionUtils;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.utils.share.ShareUtils;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.viewmodel.base.BaseViewModel;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of the local pictures in the "fileList" extra, opened at "fileName"; swipe
 * between them, share, save to the system album or delete the one shown. RESULT_OK tells the
 * album that a picture was deleted.
 */
public class PhotoShowActivity extends BaseBindActivity<ActivityBindPhotoShowBinding, BaseViewModel> implements LocalStorageIOCmdThread.StorageCmdCallback {
    /**
     * Shared with PhotoAdapter as its data; deletions remove entries here before the adapter is
     * notified.
     */
    private final List<String> fileList = new ArrayList<>();
    /**
     * Kept equal to the gallery's selected position; every action works on the picture at this
     * index.
     */
    private int currentIndex;
    private PhotoAdapter adapter;
    /**
     * The picture whose copy is in progress, matched against the paths doCmd reports; null when no
     * save is running.
     */
    private String savingFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_photo_show;
    }

    @Override
    protected void collectIntentData() {
        super.collectIntentData();
        ArrayList<String> list = getIntent().getStringArrayListExtra("fileList");
        String fileName = getIntent().getStringExtra("fileName");
        if (list != null) {
            fileList.addAll(list);
        }
        // Example: list [a, b] opened at c becomes [c, a, b], so c is shown first.
        if (fileName != null && !fileList.contains(fileName)) {
            fileList.add(0, fileName);
        }
        // indexOf gives -1 when fileName is null and absent, which falls back to the first
        // picture.
        currentIndex = Math.max(0, fileList.indexOf(fileName));
        if (fileList.isEmpty()) {
            finish();
        }
    }

    @Override
    protected void bindViewModel(ActivityBindPhotoShowBinding viewDataBinding, BaseViewModel viewModel) {
        viewDataBinding.setPage(this);
    }

    @Override
    public int getTitleSource() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new PhotoAdapter();
        getViewDataBinding().gallery.setAdapter(adapter);
        getViewDataBinding().gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentIndex = position;
                refreshTitle();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Selection and title are set here as well, since the selected listener may only fire
        // after layout.
        getViewDataBinding().gallery.setSelection(currentIndex);
        refreshTitle();

        getViewDataBinding().llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShare(v);
            }
        });
        getViewDataBinding().llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSave(v);
            }
        });
        getViewDataBinding().llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDelete(v);
            }
        });
    }

    private void refreshTitle() {
        if (fileList.isEmpty()) {
            return;
        }
        // Example: the second of five pictures shows "2 / 5".
        setTitleText(String.format("%d / %d", currentIndex + 1, fileList.size()));
    }

    private String getCurrentFile() {
        return currentIndex < fileList.size() ? fileList.get(currentIndex) : null;
    }

    @Override
    protected void initViewModel(BaseViewModel viewModel) {
    }

    @Override
    protected void observeLiveData() {
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Copy callbacks reach this page only between onResume and onPause.
        LocalStorageIOCtrl.getInstance().registerCallback(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalStorageIOCtrl.getInstance().unRegisterCallback(this);
    }

    public void clickShare(View view) {
        String file = getCurrentFile();
        if (file != null) {
            ShareUtils.shareFiles(this, new String[]{file});
        }
    }

    /**
     * Copies the picture into the shared album: through the media store from Android 10 on, as a
     * file copy (after the storage permission) before.
     */
    public void clickSave(View view) {
        final String file = getCurrentFile();
        if (file == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Set before the copy starts so doCmd can match the reports that follow.
            savingFile = file;
            activityHelper.showLoadingProgress(getString(R.string.title_saveing));
            LocalStorageIOCtrl.getInstance().copyImages2DCIM(new String[]{file});
        } else {
            PermissionUtils.requestStoragePermission(this, new OnSuccessListener<Object>() {
                @Override
                public void onSuccess(Object o) {
                    savingFile = file;
                    // A picture in the app's private folder is copied to its matching shared path;
                    // any other keeps its own path as destination.
                    String dest = LocalFileManager.isPrivatePath(file) ? LocalFileManager.convertToSharePath(file) : file;
                    activityHelper.showLoadingProgress(getString(R.string.title_saveing));
                    LocalStorageIOCtrl.getInstance().copyFiles(new String[]{file}, new String[]{dest});
                }
            });
        }
    }

    public void clickDelete(View view) {
        activityHelper.showYesNoDialog(getString(R.string.dialog_msg_delete_local_pic_confirm), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    return;
                }
                String file = getCurrentFile();
                if (file == null) {
                    return;
                }
                // The delete result is not checked; the entry is removed from the list in any
                // case.
                new File(file).delete();
                fileList.remove(currentIndex);
                // Tells the album to reload after any deletion, even if the user deletes more
                // afterwards.
                setResult(Activity.RESULT_OK);
                if (fileList.isEmpty()) {
                    finish();
                    return;
                }
                // Example: deleting the last of three pictures at index 2 leaves two, and the
                // index moves to 1.
                currentIndex = Math.min(currentIndex, fileList.size() - 1);
                adapter.notifyDataSetChanged();
                getViewDataBinding().gallery.setSelection(currentIndex);
                refreshTitle();
            }
        });
    }

    /**
     * Copy commands (5, 6, 2) of the picture being saved: state 3 ends the copy with the
     * destination paths.
     */
    @Override
    public void doCmd(int cmd, String path, int state, Object o) {
        // Ignores other commands, reports when no save is running, and reports whose path does not
        // contain the picture being saved.
        if ((cmd != 5 && cmd != 6 && cmd != 2) || savingFile == null || path == null || !path.contains(savingFile)) {
            return;
        }
        // Only state 3 is acted on; savingFile is cleared so later reports of the same copy are
        // ignored.
        if (state == 3) {
            savingFile = null;
            if (o != null) {
                // The object's text is a comma-separated list of destination paths; each one that
                // exists is added to the media store.
                for (String dest : o.toString().split(",")) {
                    if (!dest.isEmpty() && new File(dest).exists()) {
                        AlbumNotifyHelper.insertImageToMediaStore(this, dest, System.currentTimeMillis());
                    }
                }
            }
            // The dialog and toast are touched on the main thread, whatever thread calls doCmd.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activityHelper.dismissLoadingProgress();
                    ToastUtil.showToast(PhotoShowActivity.this, getString(R.string.tips_save_album_success));
                }
            });
        }
    }

    /**
     * One full-screen picture a page, decoded at about the screen's width.
     */
    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return fileList.size();
        }

        @Override
        public Object getItem(int position) {
            return fileList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            if (convertView instanceof ImageView) {
                imageView = (ImageView) convertView;
            } else {
                imageView = new ImageView(PhotoShowActivity.this);
                imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // Each page is decoded from its file again whenever the gallery asks for the view;
            // nothing is cached.
            imageView.setImageBitmap(decode(fileList.get(position)));
            return imageView;
        }

        private Bitmap decode(String path) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image's size, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int target = Math.max(1, ScreenUtils.getScreenWidth(PhotoShowActivity.this));
            int sample = 1;
            // The sample size doubles while the halved width still reaches the screen width.
            // Example: 4000 px wide on a 1080 px screen gives 2, since 4000/2 = 2000 but 4000/4 =
            // 1000 < 1080, so the decoded width is 2000.
            while (options.outWidth / (sample * 2) >= target) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(path, options);
        }
    }
}
