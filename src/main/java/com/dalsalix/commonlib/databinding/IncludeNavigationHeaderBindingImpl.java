/*
 * Reads state from a BaseBindActivity and pushes it into the navigation header views. setPage and
 * three LiveData observers (title, right item text, left item text) set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Bit 0x10 means everything, 0x8 the page, and 0x1, 0x2 and 0x4 the title,
 * right text and left text LiveData. The header's background, margins, title colour and left icon
 * tint follow the page's layout navigation parameters, and clicks are forwarded to the page.
 */
package com.dalsalix.commonlib.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.view.bean.listItem.BindingAdapter;
import com.dalsalix.view.bean.listItem.LayoutParameters;

public class IncludeNavigationHeaderBindingImpl extends IncludeNavigationHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // llHeadLeft is located by its id and placed in slot 7 of the eight-slot array that the
        // constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_head_left, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Listener objects are made on the first bind with a non-null page, then pointed at each new
     * page by setValue.
     */
    private OnClickListenerImpl mPageDoClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageDoClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Fills eight slots: 0 header, 1 left icon, 2 left text, 3 title text, 4 right item, 5 right
     * text, 6 right icon, 7 left item. It then hands them to the private constructor.
     */
    public IncludeNavigationHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeNavigationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the three LiveData slots used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags of the mapped views; llHeadLeft, found by id, is left alone.
        this.clHeader.setTag(null);
        this.imgHeaderLeftIcon.setTag(null);
        this.imgHeaderRightIcon.setTag(null);
        this.llHeadRight.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtHeaderLeft.setTag(null);
        this.txtHeaderRight.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get their values even before setPage is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 0x10 alone already selects every section
                // of executeBindings: 0x1f, 0x19, 0x1a, 0x18 and 0x1c all contain it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set by invalidateAll, setPage or a LiveData change counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.page is accepted; any other id leaves the binding unchanged and returns false.
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.base.BaseBindActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.dalsalix.view.base.BaseBindActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 reruns every section that reads from the page, which also moves the LiveData
            // observers to the new page.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateLiveDataRegistration in executeBindings; an
        // unknown slot returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePageTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePageNavigationRightItemText((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePageNavigationLeftItemText((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> PageTitleText, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true asks the base class to rebind, and
        // bit 0x1 then redraws only the title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageNavigationRightItemText(com.dalsalix.data.TwsMutableLiveData<java.lang.String> PageNavigationRightItemText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageNavigationLeftItemText(com.dalsalix.data.TwsMutableLiveData<java.lang.String> PageNavigationLeftItemText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change made while this pass runs
            // sets fresh bits and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseBindActivity page = mPage;
        // Equals R.color.white only in passes that touch the page, and the comparison that uses it
        // happens only in those passes.
        int colorWhite = (dirtyFlags & 0x18L) != 0 ? R.color.white : 0;
        String pageTitleTextValue = null;
        String pageNavigationRightItemTextValue = null;
        String pageNavigationLeftItemTextValue = null;
        boolean pageNavigationRightItemTextNonNull = false;
        boolean pageRightIconShown = false;
        int pageNavigationRightIconSource = 0;
        int imgHeaderRightIconVisibility = 0;
        int backgroundColorSource = 0;
        int paddingTop = 0;
        int marginTop = 0;
        int marginBottom = 0;
        int titleTextColor = 0;
        ColorStateList leftIconTintList = null;
        OnClickListenerImpl pageDoClickBack = null;
        OnClickListenerImpl1 pageDoClick = null;
        int txtHeaderLeftVisibility = 0;
        int imgHeaderLeftIconVisibility = 0;
        int llHeadRightVisibility = 0;

        // 0x1f covers all five input bits; the higher bits ORed in below only steer later branches
        // of this pass and are never stored back into mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<String> pageTitleText = null;
                if (page != null) {
                    pageTitleText = page.getTitleText();
                }
                // Registering on each pass moves the slot-0 observer to the current page's title
                // LiveData, or gives the slot null when there is no page.
                updateLiveDataRegistration(0, pageTitleText);
                if (pageTitleText != null) {
                    pageTitleTextValue = pageTitleText.getValue();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                TwsMutableLiveData<String> pageNavigationRightItemText = null;
                if (page != null) {
                    pageNavigationRightItemText = page.getNavigationRightItemText();
                }
                updateLiveDataRegistration(1, pageNavigationRightItemText);
                if (pageNavigationRightItemText != null) {
                    pageNavigationRightItemTextValue = pageNavigationRightItemText.getValue();
                }
                // A null right text sets 0x2000, which makes the block further down read the right
                // icon source.
                pageNavigationRightItemTextNonNull = pageNavigationRightItemTextValue != null;
                if (pageNavigationRightItemTextNonNull) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }

            if ((dirtyFlags & 0x18L) != 0) {
                LayoutParameters pageLayoutNavigationParameters = null;
                if (page != null) {
                    pageNavigationRightIconSource = page.getNavigationRightIconSource();
                    pageLayoutNavigationParameters = page.getLayoutNavigationParameters();
                    // With no page the listeners stay null, so the setOnClickListener calls below
                    // clear any earlier handler.
                    if (mPageDoClickBackAndroidViewViewOnClickListener == null) {
                        mPageDoClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    pageDoClickBack = mPageDoClickBackAndroidViewViewOnClickListener.setValue(page);
                    if (mPageDoClickAndroidViewViewOnClickListener == null) {
                        mPageDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    pageDoClick = mPageDoClickAndroidViewViewOnClickListener.setValue(page);
                }
                // Only a positive resource id counts as an icon; a source of 0 hides the right
                // icon.
                pageRightIconShown = pageNavigationRightIconSource > 0;
                if (pageRightIconShown) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }

                Integer pageLayoutNavigationParametersMarginBottom = null;
                Integer pageLayoutNavigationParametersMarginTop = null;
                Integer pageLayoutNavigationParametersPaddingTop = null;
                Integer pageLayoutNavigationParametersBackgroundColorSource = null;
                if (pageLayoutNavigationParameters != null) {
                    pageLayoutNavigationParametersMarginBottom = pageLayoutNavigationParameters.getMarginBottom();
                    pageLayoutNavigationParametersMarginTop = pageLayoutNavigationParameters.getMarginTop();
                    pageLayoutNavigationParametersPaddingTop = pageLayoutNavigationParameters.getPaddingTop();
                    pageLayoutNavigationParametersBackgroundColorSource = pageLayoutNavigationParameters.getBackgroundColorSource();
                }
                imgHeaderRightIconVisibility = pageRightIconShown ? View.VISIBLE : View.GONE;
                // safeUnbox turns a missing parameter into 0, so with no parameters the header
                // gets no background resource and zero padding and margins.
                marginBottom = ViewDataBinding.safeUnbox(pageLayoutNavigationParametersMarginBottom);
                marginTop = ViewDataBinding.safeUnbox(pageLayoutNavigationParametersMarginTop);
                paddingTop = ViewDataBinding.safeUnbox(pageLayoutNavigationParametersPaddingTop);
                backgroundColorSource = ViewDataBinding.safeUnbox(pageLayoutNavigationParametersBackgroundColorSource);

                // a white header gets dark title text and a dark back icon
                boolean whiteBackground = backgroundColorSource == colorWhite;
                // White is detected by comparing resource ids, so another resource with the same
                // colour still counts as not white. For example, a background of R.color.white
                // gives gray_21 title text and the selector_tint_black tint.
                if (whiteBackground) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
                titleTextColor = whiteBackground ? getColorFromResource(mboundView3, R.color.gray_21) : getColorFromResource(mboundView3, R.color.white);
                leftIconTintList = AppCompatResources.getColorStateList(imgHeaderLeftIcon.getContext(), whiteBackground ? R.color.selector_tint_black : R.color.selector_tint_white);
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                TwsMutableLiveData<String> pageNavigationLeftItemText = null;
                if (page != null) {
                    pageNavigationLeftItemText = page.getNavigationLeftItemText();
                }
                updateLiveDataRegistration(2, pageNavigationLeftItemText);
                if (pageNavigationLeftItemText != null) {
                    pageNavigationLeftItemTextValue = pageNavigationLeftItemText.getValue();
                }
                // Only null hides the left text; an empty string still shows txtHeaderLeft and
                // hides the back icon.
                boolean pageNavigationLeftItemTextNonNull = pageNavigationLeftItemTextValue != null;
                if (pageNavigationLeftItemTextNonNull) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20000L;
                }
                // the left text replaces the back icon
                txtHeaderLeftVisibility = pageNavigationLeftItemTextNonNull ? View.VISIBLE : View.GONE;
                imgHeaderLeftIconVisibility = pageNavigationLeftItemTextNonNull ? View.GONE : View.VISIBLE;
            }
        }

        // Needed when only the right text changed (bit 0x2 without 0x18). In that case the icon
        // block above did not run, so without this read a null right text would hide the whole
        // right item even when the page has an icon.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (page != null) {
                pageNavigationRightIconSource = page.getNavigationRightIconSource();
            }
            pageRightIconShown = pageNavigationRightIconSource > 0;
            if ((dirtyFlags & 0x18L) != 0) {
                if (pageRightIconShown) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // the right item is shown for a right text or a right icon
            boolean llHeadRightShown = pageNavigationRightItemTextNonNull ? true : pageRightIconShown;
            if (llHeadRightShown) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
            llHeadRightVisibility = llHeadRightShown ? View.VISIBLE : View.GONE;
        }

        // The page-dependent setters run together here. llHeadRight and txtHeaderLeft share the
        // doClick listener, while the left icon uses doClickBack.
        if ((dirtyFlags & 0x18L) != 0) {
            this.clHeader.setBackgroundResource(backgroundColorSource);
            ViewBindingAdapter.setPaddingTop(this.clHeader, paddingTop);
            BindingAdapter.setLayoutMarginBottom(this.clHeader, marginBottom);
            BindingAdapter.setLayoutMarginTop(this.clHeader, marginTop);
            this.imgHeaderLeftIcon.setOnClickListener(pageDoClickBack);
            LayoutBinding.setImageTintList(this.imgHeaderLeftIcon, leftIconTintList);
            LayoutBinding.setSrc(this.imgHeaderRightIcon, pageNavigationRightIconSource);
            this.imgHeaderRightIcon.setVisibility(imgHeaderRightIconVisibility);
            this.llHeadRight.setOnClickListener(pageDoClick);
            this.mboundView3.setTextColor(titleTextColor);
            this.txtHeaderLeft.setOnClickListener(pageDoClick);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.imgHeaderLeftIcon.setVisibility(imgHeaderLeftIconVisibility);
            TextViewBindingAdapter.setText(this.txtHeaderLeft, pageNavigationLeftItemTextValue);
            this.txtHeaderLeft.setVisibility(txtHeaderLeftVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.llHeadRight.setVisibility(llHeadRightVisibility);
            TextViewBindingAdapter.setText(this.txtHeaderRight, pageNavigationRightItemTextValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, pageTitleTextValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Page that receives the click; it is set during executeBindings before the listener is
         * attached.
         */
        private com.dalsalix.view.base.BaseBindActivity value;
        public OnClickListenerImpl setValue(com.dalsalix.view.base.BaseBindActivity value) {
            this.value = value;
            // Returning null for a null page lets the caller attach no listener instead of one
            // that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the left icon to the page's back handler.
            this.value.doClickBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalix.view.base.BaseBindActivity value;
        public OnClickListenerImpl1 setValue(com.dalsalix.view.base.BaseBindActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the right item and on the left text to the page's doClick.
            this.value.doClick(arg0); 
        }
    }
}
