/*
 * Shows a six-character verification code as six square boxes bound to a CheckCodeListItem, and
 * passes taps on the boxes back to that item. The constructor wires the views and six click
 * listeners. After that, invalidateAll, setModel and every observed LiveData change set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits, re-reads only the
 * affected parts of the model and writes text, colours and backgrounds onto the boxes. Box i shows
 * codeLiveDataArray[i]. stateLiveData picks between an all-red error look and a look where only
 * the box at currentPosLiveData is highlighted. Taps arrive in _internalCallbackOnClick, which
 * maps each box to its index and hands the item the hidden edit text that sits beside it.
 */
package com.dalsalix.commonlib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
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

/**
 * Implements the click Listener so that all six box listeners lead into one method, which switches
 * on a source id from 1 to 6.
 */
public class ItemListCheckcodeBindingImpl extends ItemListCheckcodeBinding implements com.dalsalix.commonlib.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings collects only the views tagged in the layout and finds no
     * included layouts and no id-only views.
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
     * Each callback wraps this binding with a source id. mCallback19 to mCallback24 carry ids 1 to
     * 6 and are attached to txt1 to txt6 in that order, so id n stands for box n and code index
     * n-1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Maps the layout's eight bound views, indices 0 to 7 of the bindings array, before handing
     * over to the private constructor.
     */
    public ItemListCheckcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root LinearLayout, 1 to 6 are the six boxes in order, and 7 is the hidden
     * EditText. The casts fail if the layout puts other view types at those indices.
     */
    private ItemListCheckcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here sizes the local observable slots. It matches the eight local field
        // ids, 0 to 7, used by onFieldChange and by the updateLiveDataRegistration calls.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[7]
            , (com.dalsalix.widget.textview.SquareTextView) bindings[1]
            , (com.dalsalix.widget.textview.SquareTextView) bindings[2]
            , (com.dalsalix.widget.textview.SquareTextView) bindings[3]
            , (com.dalsalix.widget.textview.SquareTextView) bindings[4]
            , (com.dalsalix.widget.textview.SquareTextView) bindings[5]
            , (com.dalsalix.widget.textview.SquareTextView) bindings[6]
            );
        // Clearing the tags on the edit text and on the root drops the layout's binding markers
        // once mapBindings has read them.
        this.edtHide.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each box is tagged with its zero-based position as a string, "0" for txt1 up to "5" for
        // txt6, so code that holds only the view can recover its index.
        this.txt1.setTag("0");
        this.txt2.setTag("1");
        this.txt3.setTag("2");
        this.txt4.setTag("3");
        this.txt5.setTag("4");
        this.txt6.setTag("5");
        // Stores this binding on the root view so it can be found from that view again.
        setRootTag(root);
        // listeners
        mCallback23 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 5);
        // The listener objects are created once and never replaced. They read mModel only at click
        // time, so a later setModel does not need to attach them again.
        mCallback19 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 4);
        // Sets the full-rebind bit so the first pass attaches the listeners and draws every box.
        // This replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Bit 0x200 alone means everything. Every mask tested in executeBindings includes it, so every
     * output is refreshed. The lock guards mDirtyFlags against LiveData callbacks that set bits at
     * the same time.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // in a row lead to a single pass.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is accepted. Any other id leaves the binding untouched and returns false, so
     * the caller knows the variable does not belong here. A value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.CheckCodeListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 marks the model itself as changed. Every model-derived mask contains 0x100, so the
     * next pass re-reads the state, the position and the six code LiveData from the new item and
     * registers them again. Null is allowed and makes executeBindings treat every LiveData as
     * absent.
     */
    @Override
    public void setModel(@Nullable com.dalsalix.view.bean.listItem.CheckCodeListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that the model changed, then schedules a rebind so
        // the new item reaches the views.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed LiveData to the handler for its local field id. The ids are
     * the first arguments of the updateLiveDataRegistration calls in executeBindings. An unknown
     * id returns false, which means no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCurrentPosLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelCodeLiveDataArray3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCodeLiveDataArray1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCodeLiveDataArray4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelStateLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelCodeLiveDataArray2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelCodeLiveDataArray0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelCodeLiveDataArray5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler from here on sets one dirty bit: position 0x1, code[3] 0x2, code[1] 0x4,
     * code[4] 0x8, state 0x10, code[2] 0x20, code[0] 0x40 and code[5] 0x80. It returns true only
     * for BR._all, the id a LiveData change arrives with; any other field id is ignored.
     */
    private boolean onChangeModelCurrentPosLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCurrentPosLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCodeLiveDataArray3(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCodeLiveDataArray3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCodeLiveDataArray1(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCodeLiveDataArray1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCodeLiveDataArray4(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCodeLiveDataArray4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStateLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelStateLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCodeLiveDataArray2(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCodeLiveDataArray2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCodeLiveDataArray0(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCodeLiveDataArray0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCodeLiveDataArray5(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCodeLiveDataArray5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: it copies and clears the dirty bits, reads only the model parts those
     * bits cover, and then writes to the views. During the pass, bits above 0x200 are added to the
     * local copy only. They record which branch of each choice applies (error or not, highlighted
     * box or not), so the later blocks know which colours and drawables to compute.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while the views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when the styling block is skipped. It is only read again under the same
        // 0x311 mask.
        boolean error = false;
        com.dalsalix.view.bean.listItem.CheckCodeListItem model = mModel;
        java.lang.String modelCodeLiveDataArray0Value = null;
        java.lang.String modelCodeLiveDataArray1Value = null;
        java.lang.String modelCodeLiveDataArray2Value = null;
        java.lang.String modelCodeLiveDataArray3Value = null;
        java.lang.String modelCodeLiveDataArray4Value = null;
        java.lang.String modelCodeLiveDataArray5Value = null;
        int colorTxt1 = 0;
        int colorTxt2 = 0;
        int colorTxt3 = 0;
        int colorTxt4 = 0;
        int colorTxt5 = 0;
        int colorTxt6 = 0;
        Drawable drawableTxt1 = null;
        Drawable drawableTxt2 = null;
        Drawable drawableTxt3 = null;
        Drawable drawableTxt4 = null;
        Drawable drawableTxt5 = null;
        Drawable drawableTxt6 = null;

        // 0x3ff covers all ten bits this class ever stores in mDirtyFlags, so this skips every
        // model read when nothing changed.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x311 is position (0x1), state (0x10), model (0x100) and full rebind (0x200). The
            // styling of all six boxes depends on exactly these, so a change to a single code
            // character does not recompute any colours.
            if ((dirtyFlags & 0x311L) != 0) {
                MutableLiveData<java.lang.Boolean> modelStateLiveData = null;
                if (model != null) {
                    // read model.stateLiveData
                    modelStateLiveData = model.getStateLiveData();
                }
                // Registers the state under local id 4, so a later change to it reaches
                // onChangeModelStateLiveData. Passing null replaces whatever was registered for
                // that id.
                updateLiveDataRegistration(4, modelStateLiveData);

                // the state holds true while the entered code is valid
                error = !ViewDataBinding.safeUnbox(modelStateLiveData != null ? modelStateLiveData.getValue() : null);
                // The error branch sets the bits that choose red text and the error background for
                // all six boxes. The else branch sets the twelve no-error bits, and their union is
                // exactly the 0x45110544011400 mask that opens the position block below. Example:
                // a null model or a null state value unboxes to false, so error is true and every
                // box turns red.
                if(error) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            // 0x3ee is model, full rebind and the six code bits 0x2, 0x4, 0x8, 0x20, 0x40 and
            // 0x80. The array is fetched only when some character may have changed.
            if ((dirtyFlags & 0x3eeL) != 0) {
                MutableLiveData<java.lang.String>[] modelCodeLiveDataArray = null;
                if (model != null) {
                    // read model.codeLiveDataArray
                    modelCodeLiveDataArray = model.getCodeLiveDataArray();
                }

                // Each of the six blocks below re-reads one array slot when its own bit, the model
                // bit or the full-rebind bit is set; for slot 0 that is 0x40 | 0x100 | 0x200 =
                // 0x340. A missing array, LiveData or value leaves the string null.
                if ((dirtyFlags & 0x340L) != 0) {
                    MutableLiveData<java.lang.String> modelCodeLiveDataArray0 = null;
                    if (modelCodeLiveDataArray != null) {
                        // read model.codeLiveDataArray[0]
                        modelCodeLiveDataArray0 = getFromArray(modelCodeLiveDataArray, 0);
                    }
                    // Registers slot 0 under local id 6, which onFieldChange maps to bit 0x40.
                    updateLiveDataRegistration(6, modelCodeLiveDataArray0);

                    if (modelCodeLiveDataArray0 != null) {
                        // read model.codeLiveDataArray[0].getValue()
                        modelCodeLiveDataArray0Value = modelCodeLiveDataArray0.getValue();
                    }
                }
                // Slot 1 uses bit 0x4 and local id 2. Slots 2 to 5 follow the same pattern with
                // the bit and id pairs 0x20 and 5, 0x2 and 1, 0x8 and 3, and 0x80 and 7.
                if ((dirtyFlags & 0x304L) != 0) {
                    MutableLiveData<java.lang.String> modelCodeLiveDataArray1 = null;
                    if (modelCodeLiveDataArray != null) {
                        // read model.codeLiveDataArray[1]
                        modelCodeLiveDataArray1 = getFromArray(modelCodeLiveDataArray, 1);
                    }
                    updateLiveDataRegistration(2, modelCodeLiveDataArray1);

                    if (modelCodeLiveDataArray1 != null) {
                        // read model.codeLiveDataArray[1].getValue()
                        modelCodeLiveDataArray1Value = modelCodeLiveDataArray1.getValue();
                    }
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    MutableLiveData<java.lang.String> modelCodeLiveDataArray2 = null;
                    if (modelCodeLiveDataArray != null) {
                        // read model.codeLiveDataArray[2]
                        modelCodeLiveDataArray2 = getFromArray(modelCodeLiveDataArray, 2);
                    }
                    updateLiveDataRegistration(5, modelCodeLiveDataArray2);

                    if (modelCodeLiveDataArray2 != null) {
                        // read model.codeLiveDataArray[2].getValue()
                        modelCodeLiveDataArray2Value = modelCodeLiveDataArray2.getValue();
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    MutableLiveData<java.lang.String> modelCodeLiveDataArray3 = null;
                    if (modelCodeLiveDataArray != null) {
                        // read model.codeLiveDataArray[3]
                        modelCodeLiveDataArray3 = getFromArray(modelCodeLiveDataArray, 3);
                    }
                    updateLiveDataRegistration(1, modelCodeLiveDataArray3);

                    if (modelCodeLiveDataArray3 != null) {
                        // read model.codeLiveDataArray[3].getValue()
                        modelCodeLiveDataArray3Value = modelCodeLiveDataArray3.getValue();
                    }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    MutableLiveData<java.lang.String> modelCodeLiveDataArray4 = null;
                    if (modelCodeLiveDataArray != null) {
                        // read model.codeLiveDataArray[4]
                        modelCodeLiveDataArray4 = getFromArray(modelCodeLiveDataArray, 4);
                    }
                    updateLiveDataRegistration(3, modelCodeLiveDataArray4);

                    if (modelCodeLiveDataArray4 != null) {
                        // read model.codeLiveDataArray[4].getValue()
                        modelCodeLiveDataArray4Value = modelCodeLiveDataArray4.getValue();
                    }
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    MutableLiveData<java.lang.String> modelCodeLiveDataArray5 = null;
                    if (modelCodeLiveDataArray != null) {
                        // read model.codeLiveDataArray[5]
                        modelCodeLiveDataArray5 = getFromArray(modelCodeLiveDataArray, 5);
                    }
                    updateLiveDataRegistration(7, modelCodeLiveDataArray5);

                    if (modelCodeLiveDataArray5 != null) {
                        // read model.codeLiveDataArray[5].getValue()
                        modelCodeLiveDataArray5Value = modelCodeLiveDataArray5.getValue();
                    }
                }
            }
        }
        // the current position is only read while there is no error
        if ((dirtyFlags & 0x45110544011400L) != 0) {
            // The position LiveData is registered under local id 0, so its changes set bit 0x1 and
            // restyle the boxes on the next pass.
            MutableLiveData<java.lang.Integer> modelCurrentPosLiveData = null;
            if (model != null) {
                // read model.currentPosLiveData
                modelCurrentPosLiveData = model.getCurrentPosLiveData();
            }
            // A null LiveData or a null value unboxes to 0, so with no position the first box is
            // highlighted. A value outside 0 to 5 highlights no box at all.
            updateLiveDataRegistration(0, modelCurrentPosLiveData);

            // read unbox(model.currentPosLiveData.getValue())
            int currentPos = ViewDataBinding.safeUnbox(modelCurrentPosLiveData != null ? modelCurrentPosLiveData.getValue() : null);

            // Each of the six blocks below styles one box by comparing currentPos with that box's
            // index. A match gives gray_33 text and the square_writing_style background; anything
            // else gives gray_cc and square_style. This block handles txt3, index 2, keyed on
            // colour bit 0x10000000000 and drawable bit 0x100000000. Example: currentPos 2 gives
            // txt3 the dark text and the writing background.
            if ((dirtyFlags & 0x10100000000L) != 0) {
                boolean currentPosInt2 = currentPos == 2;
                if ((dirtyFlags & 0x10000000000L) != 0) {
                    dirtyFlags |= currentPosInt2 ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x100000000L) != 0) {
                    dirtyFlags |= currentPosInt2 ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x10000000000L) != 0) {
                    colorTxt3 = getColorFromResource(txt3, currentPosInt2 ? R.color.gray_33 : R.color.gray_cc);
                }
                if ((dirtyFlags & 0x100000000L) != 0) {
                    drawableTxt3 = AppCompatResources.getDrawable(txt3.getContext(), currentPosInt2 ? R.drawable.square_writing_style : R.drawable.square_style);
                }
            }
            // Same rule for txt6, index 5, keyed on colour bit 0x1000000000000 and drawable bit
            // 0x40000000.
            if ((dirtyFlags & 0x1000040000000L) != 0) {
                boolean currentPosInt5 = currentPos == 5;
                if ((dirtyFlags & 0x1000000000000L) != 0) {
                    dirtyFlags |= currentPosInt5 ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    dirtyFlags |= currentPosInt5 ? 0x8000000000L : 0x4000000000L;
                }
                if ((dirtyFlags & 0x1000000000000L) != 0) {
                    colorTxt6 = getColorFromResource(txt6, currentPosInt5 ? R.color.gray_33 : R.color.gray_cc);
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    drawableTxt6 = AppCompatResources.getDrawable(txt6.getContext(), currentPosInt5 ? R.drawable.square_writing_style : R.drawable.square_style);
                }
            }
            // Same rule for txt1, index 0, keyed on colour bit 0x400 and drawable bit 0x1000.
            // Example with currentPos 3: currentPosInt0 is false, so txt1 gets gray_cc and
            // square_style, while the index-3 block gives txt4 gray_33 and square_writing_style.
            if ((dirtyFlags & 0x1400L) != 0) {
                boolean currentPosInt0 = currentPos == 0;
                if ((dirtyFlags & 0x400L) != 0) {
                    dirtyFlags |= currentPosInt0 ? 0x2000000000L : 0x1000000000L;
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    dirtyFlags |= currentPosInt0 ? 0x80000000000L : 0x40000000000L;
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    colorTxt1 = getColorFromResource(txt1, currentPosInt0 ? R.color.gray_33 : R.color.gray_cc);
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    drawableTxt1 = AppCompatResources.getDrawable(txt1.getContext(), currentPosInt0 ? R.drawable.square_writing_style : R.drawable.square_style);
                }
            }
            // Same rule for txt4, index 3, keyed on colour bit 0x400000000 and drawable bit
            // 0x40000000000000.
            if ((dirtyFlags & 0x40000400000000L) != 0) {
                boolean currentPosInt3 = currentPos == 3;
                if ((dirtyFlags & 0x400000000L) != 0) {
                    dirtyFlags |= currentPosInt3 ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x40000000000000L) != 0) {
                    dirtyFlags |= currentPosInt3 ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x400000000L) != 0) {
                    colorTxt4 = getColorFromResource(txt4, currentPosInt3 ? R.color.gray_33 : R.color.gray_cc);
                }
                if ((dirtyFlags & 0x40000000000000L) != 0) {
                    drawableTxt4 = AppCompatResources.getDrawable(txt4.getContext(), currentPosInt3 ? R.drawable.square_writing_style : R.drawable.square_style);
                }
            }
            // Same rule for txt2, index 1, keyed on drawable bit 0x4000000 and colour bit
            // 0x4000000000000.
            if ((dirtyFlags & 0x4000004000000L) != 0) {
                boolean currentPosInt1 = currentPos == 1;
                if ((dirtyFlags & 0x4000000L) != 0) {
                    dirtyFlags |= currentPosInt1 ? 0x800000000000L : 0x400000000000L;
                }
                if ((dirtyFlags & 0x4000000000000L) != 0) {
                    dirtyFlags |= currentPosInt1 ? 0x20000000000000L : 0x10000000000000L;
                }
                if ((dirtyFlags & 0x4000000L) != 0) {
                    drawableTxt2 = AppCompatResources.getDrawable(txt2.getContext(), currentPosInt1 ? R.drawable.square_writing_style : R.drawable.square_style);
                }
                if ((dirtyFlags & 0x4000000000000L) != 0) {
                    colorTxt2 = getColorFromResource(txt2, currentPosInt1 ? R.color.gray_33 : R.color.gray_cc);
                }
            }
            // Same rule for txt5, index 4, keyed on colour bit 0x10000 and drawable bit
            // 0x100000000000.
            if ((dirtyFlags & 0x100000010000L) != 0) {
                boolean currentPosInt4 = currentPos == 4;
                if ((dirtyFlags & 0x10000L) != 0) {
                    dirtyFlags |= currentPosInt4 ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x100000000000L) != 0) {
                    dirtyFlags |= currentPosInt4 ? 0x200000000000000L : 0x100000000000000L;
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    colorTxt5 = getColorFromResource(txt5, currentPosInt4 ? R.color.gray_33 : R.color.gray_cc);
                }
                if ((dirtyFlags & 0x100000000000L) != 0) {
                    drawableTxt5 = AppCompatResources.getDrawable(txt5.getContext(), currentPosInt4 ? R.drawable.square_writing_style : R.drawable.square_style);
                }
            }
        }
        // In the error case none of the position blocks ran, so the colours and drawables are
        // filled here instead. All six boxes get the same red text and error background, whatever
        // the position.
        if ((dirtyFlags & 0x311L) != 0) {
            if (error) {
                // read error ? @color/error_msg_red : ...
                colorTxt1 = getColorFromResource(txt1, R.color.error_msg_red);
                colorTxt2 = getColorFromResource(txt2, R.color.error_msg_red);
                colorTxt3 = getColorFromResource(txt3, R.color.error_msg_red);
                colorTxt4 = getColorFromResource(txt4, R.color.error_msg_red);
                colorTxt5 = getColorFromResource(txt5, R.color.error_msg_red);
                colorTxt6 = getColorFromResource(txt6, R.color.error_msg_red);
                // read error ? @drawable/square_error_style : ...
                drawableTxt1 = AppCompatResources.getDrawable(txt1.getContext(), R.drawable.square_error_style);
                drawableTxt2 = AppCompatResources.getDrawable(txt2.getContext(), R.drawable.square_error_style);
                drawableTxt3 = AppCompatResources.getDrawable(txt3.getContext(), R.drawable.square_error_style);
                drawableTxt4 = AppCompatResources.getDrawable(txt4.getContext(), R.drawable.square_error_style);
                drawableTxt5 = AppCompatResources.getDrawable(txt5.getContext(), R.drawable.square_error_style);
                drawableTxt6 = AppCompatResources.getDrawable(txt6.getContext(), R.drawable.square_error_style);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {
            // The hidden edit text is handed to the item's static setSource whenever the model is
            // replaced or everything is rebound. With a null model, setSource is still called and
            // receives null.
            com.dalsalix.view.bean.listItem.CheckCodeListItem.setSource(this.edtHide, model);
        }
        // Colour and background are written together for every box whenever the styling inputs
        // changed. The values come from either the red set or the position set, and both of them
        // fill all six boxes.
        if ((dirtyFlags & 0x311L) != 0) {
            ViewBindingAdapter.setBackground(this.txt1, drawableTxt1);
            this.txt1.setTextColor(colorTxt1);
            ViewBindingAdapter.setBackground(this.txt2, drawableTxt2);
            this.txt2.setTextColor(colorTxt2);
            ViewBindingAdapter.setBackground(this.txt3, drawableTxt3);
            this.txt3.setTextColor(colorTxt3);
            ViewBindingAdapter.setBackground(this.txt4, drawableTxt4);
            this.txt4.setTextColor(colorTxt4);
            ViewBindingAdapter.setBackground(this.txt5, drawableTxt5);
            this.txt5.setTextColor(colorTxt5);
            ViewBindingAdapter.setBackground(this.txt6, drawableTxt6);
            this.txt6.setTextColor(colorTxt6);
        }
        // The listeners depend on nothing in the model, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.txt1.setOnClickListener(mCallback19);
            this.txt2.setOnClickListener(mCallback20);
            this.txt3.setOnClickListener(mCallback21);
            this.txt4.setOnClickListener(mCallback22);
            this.txt5.setOnClickListener(mCallback23);
            this.txt6.setOnClickListener(mCallback24);
        }
        // Each box's text is written only when its own slot, the model or a full rebind is dirty.
        // A null string from a missing slot is passed through as is.
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.txt1, modelCodeLiveDataArray0Value);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.txt2, modelCodeLiveDataArray1Value);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.txt3, modelCodeLiveDataArray2Value);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.txt4, modelCodeLiveDataArray3Value);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.txt5, modelCodeLiveDataArray4Value);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.txt6, modelCodeLiveDataArray5Value);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps each source id n to box index n-1: id 1 is txt1 at index 0, and id 6 is txt6 at
        // index 5.
        switch(sourceId) {
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.dalsalix.view.bean.listItem.CheckCodeListItem model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                // The call is skipped when no model is bound, when the clicked view is null, or
                // when the view has no parent.
                if (modelJavaLangObjectNull && callbackArg_0 != null && callbackArg_0.getParent() != null) {
                    // The hidden edit text is looked up through the tapped box's parent rather
                    // than through edtHide. So the box must sit directly inside a LinearLayout
                    // that contains the R.id.edt_hide view, as the root does here.
                    model.clickCheckCodeView(0, (android.widget.EditText) ((android.widget.LinearLayout) callbackArg_0.getParent()).findViewById(R.id.edt_hide));
                }
                break;
            }
            case 6: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.dalsalix.view.bean.listItem.CheckCodeListItem model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull && callbackArg_0 != null && callbackArg_0.getParent() != null) {
                    model.clickCheckCodeView(5, (android.widget.EditText) ((android.widget.LinearLayout) callbackArg_0.getParent()).findViewById(R.id.edt_hide));
                }
                break;
            }
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.dalsalix.view.bean.listItem.CheckCodeListItem model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull && callbackArg_0 != null && callbackArg_0.getParent() != null) {
                    model.clickCheckCodeView(2, (android.widget.EditText) ((android.widget.LinearLayout) callbackArg_0.getParent()).findViewById(R.id.edt_hide));
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.dalsalix.view.bean.listItem.CheckCodeListItem model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull && callbackArg_0 != null && callbackArg_0.getParent() != null) {
                    model.clickCheckCodeView(1, (android.widget.EditText) ((android.widget.LinearLayout) callbackArg_0.getParent()).findViewById(R.id.edt_hide));
                }
                break;
            }
            case 5: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.dalsalix.view.bean.listItem.CheckCodeListItem model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull && callbackArg_0 != null && callbackArg_0.getParent() != null) {
                    model.clickCheckCodeView(4, (android.widget.EditText) ((android.widget.LinearLayout) callbackArg_0.getParent()).findViewById(R.id.edt_hide));
                }
                break;
            }
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.dalsalix.view.bean.listItem.CheckCodeListItem model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull && callbackArg_0 != null && callbackArg_0.getParent() != null) {
                    // Example: tapping txt4 arrives with source id 4 and calls
                    // clickCheckCodeView(3, editText), matching the "3" tag set on txt4 in the
                    // constructor.
                    model.clickCheckCodeView(3, (android.widget.EditText) ((android.widget.LinearLayout) callbackArg_0.getParent()).findViewById(R.id.edt_hide));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
