/*
 * Keeps a cloud-record list row in step with its CloudRecordListItem. setModel, and changes from
 * up to five observed data holders, set bits in mDirtyFlags. executeBindings later snapshots those
 * bits, clears them, and rewrites only the views whose inputs changed. The model's lock state,
 * thumbnail path, selection mode, selection, download percent, times and texts become
 * visibilities, a lock icon, texts and a click listener on the row root. Bits 0x1–0x10 stand for
 * the observed holders, 0x20 for a new model and 0x40 for a full refresh. Higher bits are set only
 * on the local copy during a pass, to record which branch of a condition was taken.
 */
package com.dalsalix.commonlib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.CloudRecordListItem;

public class ItemListRecordCloudBindingImpl extends ItemListRecordCloudBinding  {

    /**
     * Null for both tells mapBindings there are no included layouts and no extra views to collect
     * by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views get no public field. Index 0 is the row root that receives the click listener, 3
     * follows the lock state, 4 hides when start and end times match, 5 shows the duration, 6
     * hides when the row is locked or has a thumbnail path, and 7 shows the download percent.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    // Dirty Flags
    private  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): model.selectModeLiveData
        flag 1 (0x2L): model.downloadPercent
        flag 2 (0x4L): model.downloadedThumbPathLiveData
        flag 3 (0x8L): model.selectedLiveData
        flag 4 (0x10L): model.getDownloadedThumbPathLiveData()
        flag 5 (0x20L): model
        flag 6 (0x40L): null
        flag 7 (0x80L): model.lockedLiveData ? View.GONE : View.VISIBLE
        flag 8 (0x100L): model.lockedLiveData ? View.GONE : View.VISIBLE
        flag 9 (0x200L): model.lockedLiveData ? @drawable/u_icon_no_key : @drawable/u_icon_no_encryption
        flag 10 (0x400L): model.lockedLiveData ? @drawable/u_icon_no_key : @drawable/u_icon_no_encryption
        flag 11 (0x800L): model.lockedLiveData || downloadedThumbPathLiveData != null ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): model.lockedLiveData || downloadedThumbPathLiveData != null ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): model.getStartTime() == model.getEndTime() ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): model.getStartTime() == model.getEndTime() ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): model.lockedLiveData ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): model.lockedLiveData ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): model.selectModeLiveData ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): model.selectModeLiveData ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): model.lockedLiveData ? true : downloadedThumbPathLiveData != null
        flag 20 (0x100000L): model.lockedLiveData ? true : downloadedThumbPathLiveData != null
    flag mapping end*/
    //end
    public ItemListRecordCloudBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 12 views from the inflated tree into an array indexed by binding position,
        // which the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemListRecordCloudBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 5 observable slots, matching registration indices 0–4 below. Array positions 1,
        // 2, 11, 10, 9 and 8 become imgEventImage, imgPlay, imgSelect, imgState, txtEventTime and
        // txtEventTitle.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags drops the markers the view lookup used, so the later setTag on
        // imgEventImage, which sets the uid, starts from null.
        this.imgEventImage.setTag(null);
        this.imgPlay.setTag(null);
        this.imgSelect.setTag(null);
        this.imgState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtEventTime.setTag(null);
        this.txtEventTitle.setTag(null);
        // Ties this binding to the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        // Before this call mDirtyFlags has every bit set. Replacing it with the full-refresh bit
        // makes the first pass compute every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough because every mask tested in executeBindings includes it,
                // so each view group is recomputed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including a bit set by onFieldChange alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted. Any other id returns false so a caller setting variables
        // generically can see that it was ignored.
        boolean variableSet = true;
        if (BR.model == variableId) {
            // The cast throws ClassCastException if variable is not a CloudRecordListItem.
            setModel((CloudRecordListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setModel(@Nullable CloudRecordListItem Model) {
        // The field is written before the flag so the pass scheduled below reads the new model.
        // With null, every read falls back to null, false or 0: imgSelect becomes GONE and the row
        // loses its click listener.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding's model property are told first, then a rebind is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration. Returning true tells
        // the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelectModeLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelDownloadPercent((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                // Slots 2 and 4 both come from getDownloadedThumbPathLiveData(). Slot 4 feeds the
                // thumbnail view, while slot 2 only affects whether mboundView6 is visible.
                return onChangeModelDownloadedThumbPathLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelSelectedLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelGetDownloadedThumbPathLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSelectModeLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelSelectModeLiveData, int fieldId) {
        // Only whole-value changes (BR._all) mark the row dirty, and other field ids return false.
        // The four handlers below follow the same pattern, each setting its own bit from 0x2 to
        // 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDownloadPercent(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ModelDownloadPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDownloadedThumbPathLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ModelDownloadedThumbPathLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectedLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelSelectedLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetDownloadedThumbPathLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ModelGetDownloadedThumbPathLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CloudRecordListItem model = mModel;
        TwsMutableLiveData<Boolean> modelSelectModeLiveData = null;
        boolean modelSelectModeLiveDataGet = false;
        int modelSelectModeLiveDataViewVISIBLEViewGONE = 0;
        long modelStartTime = 0;
        long modelEndTime = 0;
        boolean modelStartTimeModelEndTime = false;
        int modelStartTimeModelEndTimeViewGONEViewVISIBLE = 0;
        OnClickListenerImpl modelDoClickAndroidViewViewOnClickListener = null;
        String modelUid = null;
        String modelTitle = null;
        String modelDurationText = null;
        String modelTime = null;
        TwsMutableLiveData<String> modelDownloadPercent = null;
        String modelDownloadPercentGet = null;
        boolean modelLockedLiveData = false;
        int modelLockedLiveDataViewGONEViewVISIBLE = 0;
        int modelLockedLiveDataViewVISIBLEViewGONE = 0;
        Drawable modelLockedLiveDataUIconNoKeyUIconNoEncryption = null;
        TwsMutableLiveData<Boolean> modelSelectedLiveData = null;
        Boolean modelSelectedLiveDataGet = null;
        TwsMutableLiveData<String> modelGetDownloadedThumbPathLiveData = null;
        String modelGetDownloadedThumbPathLiveDataGet = null;
        TwsMutableLiveData<String> modelDownloadedThumbPathLiveData = null;
        boolean downloadedThumbPathLiveDataBoolean = false;
        int lockedLiveDataDownloadedThumbPathLiveDataBooleanViewGONEViewVISIBLE = 0;

        // 0x7f covers bits 0–6, the only bits that can be set on entry. Bits 7–20 are added to the
        // local copy further down.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (model != null) {
                    // read model.selectModeLiveData
                    modelSelectModeLiveData = model.getSelectModeLiveData();
                }
                // Pointing slot 0 at the current model's holder on each pass keeps the observer on
                // the model being shown; a null holder clears the slot.
                updateLiveDataRegistration(0, modelSelectModeLiveData);


                    // read ViewBindings.safeUnbox(model.selectModeLiveData.getValue())
                    modelSelectModeLiveDataGet = ViewDataBinding.safeUnbox(modelSelectModeLiveData != null ? modelSelectModeLiveData.getValue() : null);
                // Bits 0x20000 and 0x40000 only record the branch taken; no later test reads them.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (modelSelectModeLiveDataGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read model.selectModeLiveData ? View.VISIBLE : View.GONE
                    modelSelectModeLiveDataViewVISIBLEViewGONE = ((modelSelectModeLiveDataGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Nothing observes these plain getters, so they are read only when the model is
            // replaced or on a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {

                // One OnClickListenerImpl is created lazily and reused for every model this row
                // shows. setValue hands it back holding the current model, or null when the model
                // is null.
                if (model != null) {
                    // read model.getStartTime()
                    modelStartTime = model.getStartTime();
                    // read model.getEndTime()
                    modelEndTime = model.getEndTime();
                    // read model.getUid()
                    modelUid = model.getUid();
                    // read model.getTitle()
                    modelTitle = model.getTitle();
                    // read model::doClick
                    modelDoClickAndroidViewViewOnClickListener = ((mModelDoClickAndroidViewViewOnClickListener == null) ? (mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelDoClickAndroidViewViewOnClickListener).setValue(model);
                    // read model.getDurationText()
                    modelDurationText = model.getDurationText();
                    // read model.getTime()
                    modelTime = model.getTime();
                }


                // read model.getStartTime() == model.getEndTime()
                modelStartTimeModelEndTime = (modelStartTime) == (modelEndTime);
                // Example: start 1000 and end 1000 make mboundView4 GONE, while 1000 and 5000 make
                // it VISIBLE. With a null model both times stay 0, so the group is GONE.
                if ((dirtyFlags & 0x60L) != 0) {
                    if (modelStartTimeModelEndTime) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read model.getStartTime() == model.getEndTime() ? View.GONE : View.VISIBLE
                    modelStartTimeModelEndTimeViewGONEViewVISIBLE = ((modelStartTimeModelEndTime) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (model != null) {
                    // read model.downloadPercent
                    modelDownloadPercent = model.getDownloadPercent();
                }
                // Slot 1 watches the download-percent holder, so a new value sets 0x2 and reruns
                // only this group and mboundView7.
                updateLiveDataRegistration(1, modelDownloadPercent);


                if (modelDownloadPercent != null) {
                    // read model.downloadPercent.getValue()
                    modelDownloadPercentGet = modelDownloadPercent.getValue();
                }
            }
            // getLockedLiveData() is unboxed directly as a Boolean, with null counting as false.
            // No slot is registered for it, so lock state is re-read only on a new model, a full
            // refresh, or when slot 2 fires (0x4).
            if ((dirtyFlags & 0x64L) != 0) {

                    // read ViewBindings.safeUnbox(model.lockedLiveData)
                    modelLockedLiveData = ViewDataBinding.safeUnbox(model != null ? model.getLockedLiveData() : null);
                // The icon and the two lock visibilities are computed only under 0x60, even when
                // this block runs just for 0x4, because only the 0x60 write group uses them.
                if ((dirtyFlags & 0x60L) != 0) {
                    if (modelLockedLiveData) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // 0x80000 is the one derived bit acted on later: it is set only when unlocked and
                // makes the next block read the thumbnail path.
                if ((dirtyFlags & 0x64L) != 0) {
                    if (modelLockedLiveData) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Locked gives imgPlay GONE, mboundView3 VISIBLE and the u_icon_no_key icon.
                // Unlocked reverses both visibilities and shows u_icon_no_encryption, loaded
                // through imgState's context.
                if ((dirtyFlags & 0x60L) != 0) {

                    // read model.lockedLiveData ? View.GONE : View.VISIBLE
                    modelLockedLiveDataViewGONEViewVISIBLE = ((modelLockedLiveData) ? (View.GONE) : (View.VISIBLE));
                    // read model.lockedLiveData ? @drawable/u_icon_no_key : @drawable/u_icon_no_encryption
                    modelLockedLiveDataUIconNoKeyUIconNoEncryption = AppCompatResources.getDrawable(imgState.getContext(), (modelLockedLiveData) ? (R.drawable.u_icon_no_key) : (R.drawable.u_icon_no_encryption));
                    // read model.lockedLiveData ? View.VISIBLE : View.GONE
                    modelLockedLiveDataViewVISIBLEViewGONE = ((modelLockedLiveData) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (model != null) {
                    // read model.selectedLiveData
                    modelSelectedLiveData = model.getSelectedLiveData();
                }
                // Slot 3 watches the selection holder, and a change sets 0x8.
                updateLiveDataRegistration(3, modelSelectedLiveData);


                // The value stays a boxed Boolean that may be null, and it goes to
                // LayoutBinding.setSelected as is.
                if (modelSelectedLiveData != null) {
                    // read model.selectedLiveData.getValue()
                    modelSelectedLiveDataGet = modelSelectedLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (model != null) {
                    // read model.getDownloadedThumbPathLiveData()
                    modelGetDownloadedThumbPathLiveData = model.getDownloadedThumbPathLiveData();
                }
                // Slot 4 watches the thumbnail-path holder whose value is handed to the image view
                // below.
                updateLiveDataRegistration(4, modelGetDownloadedThumbPathLiveData);


                if (modelGetDownloadedThumbPathLiveData != null) {
                    // read model.getDownloadedThumbPathLiveData().getValue()
                    modelGetDownloadedThumbPathLiveDataGet = modelGetDownloadedThumbPathLiveData.getValue();
                }
            }
        }
        // Runs only when unlocked, because a locked row hides mboundView6 whatever the thumbnail
        // path holds, so the read is skipped.
        if ((dirtyFlags & 0x80000L) != 0) {

            if (model != null) {
                // read model.downloadedThumbPathLiveData
                modelDownloadedThumbPathLiveData = model.getDownloadedThumbPathLiveData();
            }
            updateLiveDataRegistration(2, modelDownloadedThumbPathLiveData);


                // read model.downloadedThumbPathLiveData.getValue() != null
                downloadedThumbPathLiveDataBoolean = (modelDownloadedThumbPathLiveData != null ? modelDownloadedThumbPathLiveData.getValue() : null) != null;
        }

        // A locked row forces true; otherwise the result is true when the thumbnail path is
        // non-null. Example: unlocked with a null path gives false, so mboundView6 is VISIBLE;
        // unlocked with any path, or locked, gives GONE.
        if ((dirtyFlags & 0x64L) != 0) {

                // read model.lockedLiveData ? true : downloadedThumbPathLiveData != null
                downloadedThumbPathLiveDataBoolean = ((modelLockedLiveData) ? (true) : (downloadedThumbPathLiveDataBoolean));
            // Bits 0x800 and 0x1000 only record the branch taken and are not read afterwards.
            if ((dirtyFlags & 0x64L) != 0) {
                if (downloadedThumbPathLiveDataBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (model.lockedLiveData || downloadedThumbPathLiveData != null) ? View.GONE : View.VISIBLE
                lockedLiveDataDownloadedThumbPathLiveDataBooleanViewGONEViewVISIBLE = ((downloadedThumbPathLiveDataBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // Views fed by plain getters and lock state are written only on a new model or a full
        // refresh. imgEventImage's tag is set to the uid before
        // LayoutBinding.device_cloud_get_snapshot receives the view and the model.
        if ((dirtyFlags & 0x60L) != 0) {

                this.imgEventImage.setTag(modelUid);
            LayoutBinding.device_cloud_get_snapshot(this.imgEventImage, model);
            this.imgPlay.setVisibility(modelLockedLiveDataViewGONEViewVISIBLE);
            ImageViewBindingAdapter.setImageDrawable(this.imgState, modelLockedLiveDataUIconNoKeyUIconNoEncryption);
            this.mboundView0.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
            this.mboundView3.setVisibility(modelLockedLiveDataViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(modelStartTimeModelEndTimeViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView5, modelDurationText);
            TextViewBindingAdapter.setText(this.txtEventTime, modelTime);
            TextViewBindingAdapter.setText(this.txtEventTitle, modelTitle);
        }
        // Runs whenever slot 4 fires. When it runs in the same pass as the block above, it comes
        // after the device_cloud_get_snapshot call.
        if ((dirtyFlags & 0x70L) != 0) {

            LayoutBinding.device_cloud_snapshot(this.imgEventImage, modelGetDownloadedThumbPathLiveDataGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // VISIBLE in select mode, otherwise GONE; a null holder or value counts as not in
            // select mode.
            this.imgSelect.setVisibility(modelSelectModeLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            LayoutBinding.setSelected(this.imgSelect, modelSelectedLiveDataGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Uses the combined lock-or-thumbnail result computed above.
            this.mboundView6.setVisibility(lockedLiveDataDownloadedThumbPathLiveDataBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null holder or value leaves modelDownloadPercentGet null, which is passed to the
            // text view as is.
            TextViewBindingAdapter.setText(this.mboundView7, modelDownloadPercentGet);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
          private  com.dalsalix.view.bean.listItem.CloudRecordListItem value;
        /**
         * Returning null for a null model means the root view is given no click listener at all.
         */
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.CloudRecordListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
              // Forwards the clicked view to the stored model's doClick.
              this.value.doClick(arg0);
        }
    }
}
