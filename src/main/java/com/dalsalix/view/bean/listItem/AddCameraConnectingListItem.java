/*
 * List item for the camera connection step that holds progress as string LiveData, an integer view
 * of it for bindings, and a tip string resource id. setProgress writes the number as text, and
 * getIntProgress parses it back lazily through Transformations.map.
 */
package com.dalsalix.view.bean.listItem;

import androidx.arch.core.util.Function;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dalsalix.data.TwsMutableLiveData;

public class AddCameraConnectingListItem extends ListItem implements LifecycleObserver {

    @Override
    public ListItemType getListItemType() {
        return ListItemType.AddCameraConnecting;
    }


    private TwsMutableLiveData<String> progress;
    private LiveData<Integer> intProgress;
    private ViewDataBinding mBinding;
    public AddCameraConnectingListItem() {

    }



    public synchronized TwsMutableLiveData<String> getProgress() {
        if (progress == null) {

            progress = new TwsMutableLiveData<>();
        }
        return progress;
    }

    /**
     * The mapping parses each new text value; setProgress(45) stores "45", which arrives here as
     * 45. A value that is not an integer string makes parseInt throw.
     */
    public synchronized LiveData<Integer> getIntProgress() {
        if (intProgress == null) {
            intProgress = Transformations.map(getProgress(), new Function<String, Integer>() {
                @Override
                public Integer apply(String input) {
                    return Integer.parseInt(input);
                }
            });
        }
        return intProgress;
    }


    /**
     * Returns this so calls can be chained with setTipSource.
     */
    public AddCameraConnectingListItem setProgress(int value) {
        this.getProgress().setValue("" + value);
        return this;
    }

    private int tipSource;

    public int getTipSource() {
        return tipSource;
    }

    public AddCameraConnectingListItem setTipSource(int tipSource) {
        this.tipSource = tipSource;
        return this;
    }
}
