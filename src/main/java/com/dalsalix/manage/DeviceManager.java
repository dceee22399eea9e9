package com.dalsalix.manage;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.response.GetDeviceListReponseModel;
import com.dalsalix.utils.data.ResponseModelTransferUtils;
import com.dalsalix.viewmodel.bean.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the UI-side devices (viewmodel.bean.Device) in insertion order, the twin of
 * P2PDeviceManager. getAllDevice returns the same list object until it changes, so callers can
 * compare it with what an adapter already shows.
 */
public class DeviceManager {

	private static final List<Device> sDeviceList = new ArrayList<>();
	private static List<Device> sSnapshot = new ArrayList<>();

	/**
	 * Fetches the device list from the repository of the current user (cloud when signed in,
	 * local database otherwise) and replaces the registry with it before onSuccess, which runs on
	 * the main thread.
	 */
	public static void loadDevice(final HttpRequestCallBack<Void> callBack) {
		RepositoryFactory.getRepositoryFactory().getDeviceRepository().getDeviceList(new HttpRequestCallBack<GetDeviceListReponseModel>() {
			@Override
			public void onStart() {
				if (callBack != null) {
					callBack.onStart();
				}
			}

			@Override
			public void onFinish() {
				if (callBack != null) {
					callBack.onFinish();
				}
			}

			@Override
			public void onSuccess(GetDeviceListReponseModel data) {
				ResponseModelTransferUtils.deviceDataResponseModel2DeviceList(data);
				if (callBack != null) {
					// on the main thread, so the new list is live before its devices start connecting
					ArchTaskExecutor.getInstance().executeOnMainThread(() -> callBack.onSuccess(null));
				}
			}

			@Override
			public void onFailed(int statusCode, String errMsg) {
				if (callBack != null) {
					callBack.onFailed(statusCode, errMsg);
				}
			}
		});
	}

	/**
	 * A device whose uid is already present replaces the old entry in place.
	 */
	public static synchronized void insertDevice(Device device) {
		if (device == null) {
			return;
		}
		for (int i = 0; i < sDeviceList.size(); i++) {
			if (sDeviceList.get(i).getUid().equals(device.getUid())) {
				sDeviceList.set(i, device);
				changed();
				return;
			}
		}
		sDeviceList.add(device);
		changed();
	}

	public static synchronized void removeDevice(String uid) {
		for (int i = 0; i < sDeviceList.size(); i++) {
			if (sDeviceList.get(i).getUid().equals(uid)) {
				sDeviceList.remove(i);
				changed();
				return;
			}
		}
	}

	public static synchronized void clear() {
		sDeviceList.clear();
		changed();
	}

	/**
	 * Returns null when no device has this uid.
	 */
	public static synchronized Device getDeviceByUid(String uid) {
		if (uid == null) {
			return null;
		}
		for (Device device : sDeviceList) {
			if (uid.equals(device.getUid())) {
				return device;
			}
		}
		return null;
	}

	public static synchronized List<Device> getAllDevice() {
		return sSnapshot;
	}

	private static void changed() {
		sSnapshot = new ArrayList<>(sDeviceList);
	}
}
