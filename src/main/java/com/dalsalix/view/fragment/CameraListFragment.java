/*
 * Shows the user's cameras in a RecyclerView, with a pull-to-refresh spinner, an add-camera footer
 * image and an empty view. The device list and its load state come from the view model through two
 * observers. Pulling to refresh, or finding no list yet, asks the view model to load the list
 * again. Clicks are handled by a lazily created CameraListPresenter, which dispatches footer and
 * empty-view clicks by view id. onResume re-syncs the adapter with DeviceManager and shows the
 * shared-camera button in the empty view only to a logged-in user.
 */
package com.dalsalix.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.FragmentCameralistBinding;
import com.dalsalix.commonlib.databinding.ItemDeviceBinding;
import com.dalsalix.data.CacheManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.view.base.BaseBindFragment;
import com.dalsalix.viewmodel.bean.Device;
import com.dalsalix.viewmodel.fragment.CameraListViewModel;

import java.util.List;

public class CameraListFragment extends BaseBindFragment<FragmentCameralistBinding> {
    static final int MY_CAMERA_REQUEST_CODE = 0;
    static final int PUBLIC_CAMERA_REQUEST_CODE = 1;
    static final int CAMERA_ADD_REQUEST_CODE = 2;
    private CameraListViewModel mCameraListViewModel;
    /**
     * Held by this instance only. Each initView replaces it, and onResume checks it for null
     * before use.
     */
    private DeviceListAdapter mAdapter;
    private CameraListPresenter clickPresenter;

    public CameraListViewModel getCameraListViewModel() {
        return mCameraListViewModel;
    }

    /**
     * Created on the first call and reused after that, so the layout binding, the footer and the
     * empty-view buttons all share one presenter.
     */
    public synchronized CameraListPresenter getClickPresenter() {
        if (clickPresenter == null) {
            clickPresenter = new CameraListPresenter(this);
        }
        return clickPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cameralist;
    }

    /**
     * 刷新ListView item
     */
    Observer<List<Device>> deviceListObserver = new Observer<List<Device>>() {
        @Override
        public void onChanged(List<Device> deviceList) {
            // Replaces the adapter's data with the list the view model publishes.
            mAdapter.setNewInstance(deviceList);
        }
    };

    Observer<Callback.CallbackState> loadStateObserver = new Observer<Callback.CallbackState>() {
        @Override
        public void onChanged(Callback.CallbackState state) {
            // Processing turns the spinner on, and Failed or Success turns it off. Any other state
            // leaves the spinner as it is.
            if (state == Callback.CallbackState.Processing) {
                getViewDataBinding().swipeLayout.setRefreshing(true);
            } else if (state == Callback.CallbackState.Failed || state == Callback.CallbackState.Success) {
                getViewDataBinding().swipeLayout.setRefreshing(false);
            }
        }
    };

    @Override
    protected void onBindView(View view, ViewGroup container,
                              Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        getViewDataBinding().setClickPresenter(getClickPresenter());
        getViewDataBinding().rvCameraList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new DeviceListAdapter(this);
        ImageView addImageView = new ImageView(getContext());
        // Gives the footer the same id as the empty view's add button, so
        // CameraListPresenter.onClick sends both to the add-own-camera screen.
        addImageView.setId(R.id.btn_first_add_camera);
        addImageView.setPadding(0, 200, 0, 100);
        addImageView.setImageResource(R.drawable.add);
        mAdapter.addFooterView(addImageView);
        // Reads the field directly. It is already non-null, because the first line of initView
        // created it through getClickPresenter.
        addImageView.setOnClickListener(clickPresenter);
        getViewDataBinding().rvCameraList.setAdapter(mAdapter);

        getViewDataBinding().swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSupperViewModel().getDeviceList();
            }
        });
        //Empty View
        setupEmptyView();
    }

    private void setupEmptyView() {
        mAdapter.setEmptyView(R.layout.view_camera_list_empty);

        mAdapter.getEmptyLayout().findViewById(R.id.btn_first_add_camera).setOnClickListener(getClickPresenter());

        mAdapter.getEmptyLayout().findViewById(R.id.btn_scan_shared_camera).setOnClickListener(getClickPresenter());
    }

    private void refreshEmptyView() {
        mAdapter.getEmptyLayout().findViewById(R.id.btn_scan_shared_camera).
                setVisibility(CacheManager.isUserLogined() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initViewModel() {
        // Scoped to the activity, so other fragments of that activity get the same view model
        // instance.
        mCameraListViewModel = new ViewModelProvider(getActivity()).get(CameraListViewModel.class);
    }

    @Override
    protected void getData() {
        // Fetches only while the live data holds no list. Once any list has been posted, even an
        // empty one, later calls rely on it instead of loading again.
        if (getSupperViewModel().getDeviceListLiveData().getValue() == null) {
            getSupperViewModel().getDeviceList();
        }
    }

    @Override
    protected void observeLiveData() {
        // The device list is observed with the activity as owner, so this observer outlives the
        // fragment and has to be removed in onDestroy. The load state uses the fragment as owner.
        getSupperViewModel().getDeviceListLiveData().observe(getActivity(), deviceListObserver);
        getSupperViewModel().getLoadDeviceStateLiveData().observe(this, loadStateObserver);
        // Adding the observer after creation still delivers ON_CREATE, because a lifecycle replays
        // past events to a newly added observer.
        getLifecycle().addObserver(new CameraListShowGuideObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getSupperViewModel() != null) {
            // Needed because this observer is bound to the activity's lifecycle. Without removal
            // it would keep calling into this destroyed fragment's adapter.
            getSupperViewModel().getDeviceListLiveData().removeObserver(deviceListObserver);

            getSupperViewModel().getLoadDeviceStateLiveData().removeObserver(loadStateObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            // A reference comparison. If DeviceManager returns the same list object the adapter
            // already holds, only a redraw is needed; a different object is swapped in as the new
            // data.
            if (DeviceManager.getAllDevice() != mAdapter.getData()) {
                mAdapter.setNewInstance(DeviceManager.getAllDevice());
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs on every resume, so the empty view follows a login or logout made on another
        // screen.
        refreshEmptyView();
    }

    public static class DeviceItemViewHolder extends BaseViewHolder {

        private ItemDeviceBinding mBinding;

        public DeviceItemViewHolder(View view) {
            super(view);

            try {
                // Binds only when the view carries a data-binding tag or a String tag, as the root
                // of a binding layout does. Otherwise, or if bind throws, mBinding stays null.
                if (view.getTag(R.id.dataBinding) != null || view.getTag() instanceof String) {
                    mBinding = DataBindingUtil.bind(view);
                }
            } catch (Exception e0) {
                e0.printStackTrace();
            }
        }

        public ItemDeviceBinding getItemCameraBinding() {
            return mBinding;
        }
    }

    public static class DeviceListAdapter extends BaseQuickAdapter<Device, DeviceItemViewHolder> {
        private LifecycleOwner lifecycleOwner;

        public DeviceListAdapter(LifecycleOwner lifecycleOwner) {
            super(R.layout.item_device);
            this.lifecycleOwner = lifecycleOwner;
        }

        @Override
        protected void convert(DeviceItemViewHolder DeviceItemViewHolder, Device device) {
            // Relies on the holder having a binding, which item_device must supply. The lifecycle
            // owner lets the layout's LiveData expressions keep updating. executePendingBindings
            // applies the new device at once, so a recycled row does not briefly show the previous
            // one.
            DeviceItemViewHolder.getItemCameraBinding().setDevice(device);
            DeviceItemViewHolder.getItemCameraBinding().setLifecycleOwner(lifecycleOwner);
            DeviceItemViewHolder.getItemCameraBinding().executePendingBindings();
        }


    }
}
