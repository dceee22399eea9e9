/*
 * Binds the date row to a SelectDateViewModel. The date TextView shows the model's current-date
 * LiveData, and the previous arrow, the next arrow and the date text each call the matching click
 * method on the model. Setting the view model sets bit 0x2, and a change in the observed LiveData
 * sets bit 0x1 through onFieldChange. Any set bit reruns the whole of executeBindings, which
 * re-registers the LiveData, rewrites the text and recreates all three listeners.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds the date selector: the shown date follows the view model; the arrows and the date call it.
 */
public class IncludeSelectDateBindingImpl extends IncludeSelectDateBinding {

    /**
     * There are no nested include layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views with ids take slots 1 to 3; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.img_next_date, 1);
        sViewsWithIds.put(R.id.img_pre_date, 2);
        sViewsWithIds.put(R.id.txt_current_date, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeSelectDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeSelectDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field; slot 0 holds the current-date LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tag, then records this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; being nonzero, it makes the first pass bind
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if the view model changed, the date LiveData changed, or invalidateAll ran.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.subview.SelectDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The next pass drops the old model's LiveData from slot 0 and registers the new model's
     * LiveData instead.
     */
    public void setViewModel(@Nullable com.dalsalix.viewmodel.subview.SelectDateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit; a change always arrives as BR._all.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                // For example, slot 0 gives 1L << 0 = 0x1, the bit for the current-date LiveData.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and zeroes the mask in one locked step, so no bit set during the pass is lost.
            mDirtyFlags = 0;
        }
        // The view model is read once, so the listeners created below all call the same instance.
        com.dalsalix.viewmodel.subview.SelectDateViewModel viewModel = mViewModel;

        // There is no per-bit check, so a date change alone (0x1) also rebuilds the three
        // listeners.
        if (dirtyFlags != 0) {
            com.dalsalix.data.TwsMutableLiveData<String> currentDate = viewModel == null ? null : viewModel.getCurrentDateLiveData();
            // The LiveData is observed only once a lifecycle owner is set; a null view model drops
            // the registration.
            updateLiveDataRegistration(0, currentDate);
            // Shows the LiveData's value at this moment; a null model or a null value passes null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCurrentDate, currentDate == null ? null : currentDate.getValue());
            // Each listener captures the local view model of this pass; with a null model, all
            // three click handlers are removed.
            this.imgPreDate.setOnClickListener(viewModel == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    viewModel.clickPreDate(v);
                }
            });
            this.imgNextDate.setOnClickListener(viewModel == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    viewModel.clickNextDate(v);
                }
            });
            // The date text itself is clickable and forwards the tapped view to clickCurrentDate.
            this.txtCurrentDate.setOnClickListener(viewModel == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    viewModel.clickCurrentDate(v);
                }
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentDateLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
