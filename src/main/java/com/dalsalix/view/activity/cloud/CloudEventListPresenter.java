/*
 * Handles clicks bound from the event list layout: deleting checked records, switching select mode
 * with a sliding select-all label, and toggling select-all. Each handler reads the rows from the
 * adapter of the activity's recycler view, casts every row to CloudRecordListItem, and writes its
 * selected and select-mode LiveData.
 */
package com.dalsalix.view.activity.cloud;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.bean.listItem.CloudRecordListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.viewmodel.activity.cloud.CloudEventListViewModel;

import java.util.ArrayList;
import java.util.List;

public class CloudEventListPresenter {

    CloudEventListActivity activity;

    public CloudEventListPresenter(CloudEventListActivity activity) {
        this.activity = activity;
    }

    /**
     * Gathers the event data of checked rows; with none an alert is shown, otherwise deletion is
     * confirmed first and the result reaches the activity's delete state observer.
     */
    public void clickDelete(View v) {
        List<ListItem> listItems = ((ListViewAdapter) activity.getViewDataBinding().rcvItemEvent.getAdapter()).getData();
        List deleteList = new ArrayList<>();
        for (int i = 0; i < listItems.size(); i++) {
            CloudRecordListItem item = (CloudRecordListItem) listItems.get(i);
            if (item.getSelectedLiveData().getValue()) {
                deleteList.add(item.getCloudEventItemModel().getEventData());
            }
        }

        if (deleteList.size() == 0) {
            activity.getActivityHelper().alert(activity.getString(R.string.tips_check_record), false, null);
        } else {
            activity.getActivityHelper().showYesNoDialog(activity.getString(R.string.dialog_msg_delete_local_pic_confirm), true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        ((CloudEventListViewModel) activity.getViewModel()).deleteRecords(deleteList);
                    }
                }
            });
        }
    }

    public void clickSelect(TwsMutableLiveData<Boolean> selectLiveData, final TextView txt_selectall){
        // The current value must be non-null, since it is unboxed here.
        Boolean selectTo = !selectLiveData.getValue();
        selectLiveData.setValue(selectTo);
        final int datuWidth = txt_selectall.getMeasuredWidth();

        // Entering select mode slides the label's right margin from minus its width to 0; leaving
        // goes from 0 to minus its width. With width 120 and time 0.5 entering, the margin is -60.
        Animation animIn = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) txt_selectall.getLayoutParams();
                if (!selectTo) {
                    params.rightMargin = (int)(-(interpolatedTime) * datuWidth);
                } else {
                    params.rightMargin = (int)((interpolatedTime - 1) * datuWidth);
                }
                txt_selectall.setLayoutParams(params);
            }
        };
        animIn.setDuration(500);
        txt_selectall.startAnimation(animIn);

        List<ListItem> listItems = ((ListViewAdapter) activity.getViewDataBinding().rcvItemEvent.getAdapter()).getData();
        // Every row loses its check and takes the new mode, so checks never carry across a mode
        // switch.
        for (int i = 0; i < listItems.size(); i++) {
            CloudRecordListItem item = (CloudRecordListItem) listItems.get(i);
            item.getSelectedLiveData().setValue(false);
            item.getSelectModeLiveData().setValue(selectTo);
        }
    }

    public void clickSelectAll(View v) {
        List<ListItem> listItems = ((ListViewAdapter) activity.getViewDataBinding().rcvItemEvent.getAdapter()).getData();
        Boolean selectAllTo = null;
        for (int i = 0; i < listItems.size(); i++) {
            CloudRecordListItem item = (CloudRecordListItem) listItems.get(i);
            if (selectAllTo == null) {
                // The first row sets the target for all: if it is unchecked, every row is checked,
                // otherwise every row is cleared; a null first value gives false, and an empty
                // list posts null.
                selectAllTo = item.getSelectedLiveData().getValue() == Boolean.FALSE;
            }
            item.getSelectedLiveData().setValue(selectAllTo);
        }
        ((CloudEventListViewModel)activity.getViewModel()).getSelectAllLiveData().setValue(selectAllTo);
    }
}
