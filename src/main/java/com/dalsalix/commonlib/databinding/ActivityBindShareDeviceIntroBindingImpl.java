/*
 * Concrete binding for the share-device intro layout that keeps the finish button and the
 * navigation header in step with the page variable. Setters record changes as bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock, points
 * the finish button's click at the page's doClickBack and hands the page to the header binding.
 * The included header is registered as a contained, observed field. Invalidation, pending checks,
 * lifecycle owner and execution are all passed on to it.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.setting.ShareDeviceIntroActivity;

public class ActivityBindShareDeviceIntroBindingImpl extends ActivityBindShareDeviceIntroBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: root layout at 0, finish button at 1, included header binding at 2;
        // only slot 0 contains an include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"include_navigation_header"},
                new int[]{2},
                new int[]{R.layout.include_navigation_header});
        // No views are looked up by id; every needed view is reached through the slot array.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Cached listener reused across rebinds, so a new page only changes its target instead of
     * allocating another listener.
     */
    private OnClickListenerImpl mPageDoClickBackAndroidViewViewOnClickListener;

    public ActivityBindShareDeviceIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the three-slot array from the view tree before the private constructor
        // casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBindShareDeviceIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field id 0 for the header, which
        // onFieldChange matches.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[1]
                , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[2]
                );
        this.btnFinish.setTag(null);
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds whatever page is set before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It matches the 0xa mask in executeBindings, so
                // the button and header are rebound even when no setter was called.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, since its bindings run as part of this binding's
        // pass.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.setting.ShareDeviceIntroActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.setting.ShareDeviceIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.dalsalix.view.activity.setting.ShareDeviceIntroActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 marks the page as changed. For example, flags 0x0 become 0x2, and 0x2 & 0xa
            // is nonzero, so the next pass rebinds the click listener and the header's page.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.setting.ShareDeviceIntroViewModel ViewModel) {
        // Only stores the view model: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included header observes the same lifecycle as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A header-wide change sets bit 0x1. Since 0x1 & 0xa is zero, only
                    // executeBindingsOn(header) does work for it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running meanwhile sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.activity.setting.ShareDeviceIntroActivity page = mPage;
        if ((dirtyFlags & 0xaL) != 0) {

                OnClickListenerImpl pageDoClickBackAndroidViewViewOnClickListener = null;
                // With a null page the listener stays null, so the button's click listener is
                // cleared and the header receives a null page.
                if (page != null) {
                    pageDoClickBackAndroidViewViewOnClickListener = mPageDoClickBackAndroidViewViewOnClickListener;
                    if (pageDoClickBackAndroidViewViewOnClickListener == null) {
                        pageDoClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mPageDoClickBackAndroidViewViewOnClickListener = pageDoClickBackAndroidViewViewOnClickListener;
                    }
                    // setValue returns null when given null; otherwise it returns the same cached
                    // instance, now pointing at the new page.
                    pageDoClickBackAndroidViewViewOnClickListener = pageDoClickBackAndroidViewViewOnClickListener.setValue(page);
                }
            if ((dirtyFlags & 0xaL) != 0) {
                this.btnFinish.setOnClickListener(pageDoClickBackAndroidViewViewOnClickListener);
                this.header.setPage(page);
            }
        }
        // Runs whatever the flags are, so the header always processes its own dirty state.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ShareDeviceIntroActivity value;
        public OnClickListenerImpl setValue( ShareDeviceIntroActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only after setValue with a non-null page, so
            // value is set whenever clicks arrive.
            this.value.doClickBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
