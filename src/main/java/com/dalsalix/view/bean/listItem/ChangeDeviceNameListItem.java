/*
 * Device name entry item: picking a suggested name in a radio group writes that name into the
 * inherited value LiveData and records the checked id. Once observe has been called with an owner,
 * edits to the value clear the radio selection when the text no longer matches the picked name,
 * and set or clear an error text depending on whether the name is empty.
 */
package com.dalsalix.view.bean.listItem;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.tutk.IOTC.L;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;

public class ChangeDeviceNameListItem extends ListItem  {
    private TwsMutableLiveData<String> errorText;
    private TwsMutableLiveData<Integer> checkedId;

    public synchronized TwsMutableLiveData<String> getErrorText() {
        if(errorText==null)
            errorText = new TwsMutableLiveData<>();
        return errorText;
    }

    public synchronized TwsMutableLiveData<Integer> getCheckedId() {
        if (checkedId == null)
            checkedId = new TwsMutableLiveData<>();
        return checkedId;
    }

    public void setCheckedId(int id) {
        getCheckedId().setValue(id);
    }

    /**
     * Setting null rather than an id leaves no radio button checked in bindings of checkedId.
     */
    private void clearCheck() {
        getCheckedId().setValue(null);
    }

    public ChangeDeviceNameListItem() {
        listItemType = ListItemType.ChangeDeviceName;

    }

    public void clearError() {
        getErrorText().setValue(null);
    }

    public void setError(String error) {
        getErrorText().setValue(error);
    }

    /**
     * Last name taken from a radio button; clearCheck does not reset it, so later edits keep
     * comparing against this name.
     */
    String checkedName;

    public void onCheckedChanged(RadioGroup group, int checkedId) {

        L.d("ChangeListItem", "checked change: %d,%d", group.getId(), checkedId);
        // Ignores non-positive ids such as the -1 a RadioGroup reports when cleared, and acts only
        // on the button that is now checked.
        if (checkedId>0) {
            RadioButton radioButton = group.findViewById(checkedId);
            if (radioButton != null) {
                if (radioButton.isChecked()) {
                    checkedName = radioButton.getText().toString();
                    L.d("ChangeListItem", "set deviceName: %s", checkedName);
                    getValue().setValue(checkedName);
                    setCheckedId(checkedId);
                }
            }
        }


    }

@Override
public void observe(LifecycleOwner lifecycleOwner) {
    super.observe(lifecycleOwner);
    L.d("ChangeListItem", " observeForever");

    // Picking "Front Door" sets checkedName first, so the observer sees an equal value and keeps
    // the selection; typing "Front" then differs and clears it. An empty or null name shows the
    // input prompt error.
    getValue().observe(lifecycleOwner, new Observer<String>() {
        @Override
        public void onChanged(final String deviceName) {
            L.d("ChangeListItem", "text change: from: %s to: %s", deviceName, checkedName);

            // 手动修改名称后取消单选
            if (checkedName != null && !checkedName.equals(deviceName)) {
                clearCheck();
            }

            if (TextUtils.isEmpty(deviceName)) {
                setError(StringUtils.getString(R.string.alert_input_camera_name));

            } else {
                clearError();
            }
        }
    });


}


}
