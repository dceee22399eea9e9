/*
 * Binds a ListItem model to a row with a title TextView, an EditText, a description TextView and a
 * LinearLayout container. Three LiveData fields of the model (title, description and value) are
 * observed. Their callbacks and setModel only set bits in mDirtyFlags, and executeBindings later
 * clears those bits and updates the views tied to them. Text typed into the EditText is written
 * back to Model.value through an inverse-binding listener.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.commonlib.BR;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;

/**
 * Dirty bits: 0x1 is the title, 0x2 the description, 0x4 the value, 0x8 a replaced model and 0x10
 * a full refresh. Each group of views is tested against its own LiveData bit together with 0x8 and
 * 0x10.
 */
public class ItemListFieldRightInsideBindingImpl extends ItemListFieldRightInsideBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable

  private static final SparseIntArray sViewsWithIds;

  static {
    // Both stay null because the layout has no included layouts and no views found by id alone, so
    // mapBindings returns only the four bound views.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Title TextView at binding index 1; unlike the EditText and the layout, it has no public field
   * in the base class.
   */
  @NonNull

  private final TextView mboundView1;

  /**
   * Description TextView at binding index 3.
   */
  @NonNull

  private final TextView mboundView3;

  /**
   * Run by the watcher installed on a full refresh; it copies the EditText's text into Model.value
   * after each edit and drops it when the model or its value LiveData is null. While Model.value
   * is observed, the write returns as bit 0x4.
   */
  private InverseBindingListener editDurationandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of Model.value
      //         is Model.value.setValue((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(editDuration);
      // localize variables for thread safety
      // Model.value
      MediatorLiveData<String> modelValue = null;
      // Model.value != null
      boolean modelValueJavaLangObjectNull = false;
      // Model
      ListItem Model = ItemListFieldRightInsideBindingImpl.this.mModel;
      // Model != null
      boolean modelJavaLangObjectNull = false;



      modelJavaLangObjectNull = (Model) != (null);
      if (modelJavaLangObjectNull) {


        modelValue = Model.getValue();

        modelValueJavaLangObjectNull = (modelValue) != (null);
        if (modelValueJavaLangObjectNull) {




          modelValue.setValue(((String)(callbackArg_0)));
        }
      }
    }
  };

  /**
   * -1L sets every bit until the constructor's invalidateAll replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;

  public ItemListFieldRightInsideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemListFieldRightInsideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observed local fields; binding index 0 is the root LinearLayout and index 2 the
    // EditText.
    super(bindingComponent, root, 3
        , (android.widget.EditText) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.editDuration.setTag(null);
    this.llSetCameraOther.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone matches every mask in executeBindings, so replacing the flags still refreshes
        // everything.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.model == variableId) {
        setModel((ListItem) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
    }

  @Override
  public void setModel(@Nullable ListItem Model) {
    this.mModel = Model;
    synchronized(this) {
        // Bit 0x8 re-reads every model property and re-registers the three LiveData fields but
        // does not reinstall the text watcher, which only bit 0x10 does.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case numbers are the ids used in updateLiveDataRegistration: 0 title, 1 description, 2
    // value. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeModelTitleTextSource((TwsMutableLiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeModelDescSource((TwsMutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeModelValue((MediatorLiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModelTitleTextSource(TwsMutableLiveData<Integer> ModelTitleTextSource,
      int fieldId) {
    // Only whole-object changes count, and returning true asks the base class to rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelDescSource(TwsMutableLiveData<Integer> ModelDescSource, int fieldId
      ) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelValue(MediatorLiveData<String> ModelValue, int fieldId) {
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
    // Copying and clearing under the lock lets a change made during binding set new bits for
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ListItem Model = mModel;
    String modelValueGetValue = null;
    int modelDescSourceGetValueInt0 = 0;
    int modelTitleTextSourceGetValueInt0 = 0;
    int modelLayoutParametersPaddingLeft = 0;
    LayoutParameters modelLayoutParameters = null;
    Integer modelLayoutParametersPaddingLeftJavaLangInteger = null;
    Integer modelLayoutParametersPaddingRightJavaLangInteger = null;
    int modelLayoutParametersPaddingRight = 0;
    MediatorLiveData<String> modelValue = null;
    TwsMutableLiveData<Integer> modelDescSource = null;
    TwsMutableLiveData<Integer> modelTitleTextSource = null;


    if ((dirtyFlags & 0x1fL) != 0) {


      // Example: if only the description LiveData fired (0x2), it matches 0x1a alone, so only
      // mboundView3 is updated.
      if ((dirtyFlags & 0x19L) != 0) {

          if (Model != null) {
            // read Model.titleTextSource
            modelTitleTextSource = Model.getTitleTextSource();
          }
          // Observes the title under local id 0; with a null model or LiveData, no title LiveData
          // is observed.
          updateLiveDataRegistration(0, modelTitleTextSource);

        if (modelTitleTextSource != null) {
          // read Model.titleTextSource.getValue()
          modelTitleTextSourceGetValueInt0 = ViewDataBinding.safeUnbox(modelTitleTextSource.getValue());
        }
      }
      // Layout parameters are not LiveData, so they are re-read only on a model swap or a full
      // refresh; null parameters or paddings give 0.
      if ((dirtyFlags & 0x18L) != 0) {

          if (Model != null) {
            // read Model.layoutParameters
            modelLayoutParameters = Model.getLayoutParameters();
          }


        if (modelLayoutParameters != null) {
          // read Model.layoutParameters.paddingLeft
          modelLayoutParametersPaddingLeftJavaLangInteger = modelLayoutParameters.getPaddingLeft();
          // read Model.layoutParameters.paddingRight
          modelLayoutParametersPaddingRightJavaLangInteger = modelLayoutParameters.getPaddingRight();
        }


        // read Model.layoutParameters.paddingLeft.unbox()
        modelLayoutParametersPaddingLeft = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersPaddingLeftJavaLangInteger);
        // read Model.layoutParameters.paddingRight.unbox()
        modelLayoutParametersPaddingRight = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersPaddingRightJavaLangInteger);
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (Model != null) {
            // read Model.descSource
            modelDescSource = Model.getDescSource();
          }
          // Local id 1 observes the description LiveData.
          updateLiveDataRegistration(1, modelDescSource);

        if (modelDescSource != null) {
          // read Model.descSource.getValue()
          modelDescSourceGetValueInt0 = ViewDataBinding.safeUnbox(modelDescSource.getValue());
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

          if (Model != null) {
            // read Model.value
            modelValue = Model.getValue();
          }
          // Local id 2 observes the value that the EditText shows and writes back.
          updateLiveDataRegistration(2, modelValue);

        if (modelValue != null) {
          // read Model.value.getValue()
          modelValueGetValue = modelValue.getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1cL) != 0) {

      // setText does not rewrite unchanged text, so the echo of the user's own edit through
      // Model.value leaves the cursor alone.
      TextViewBindingAdapter.setText(this.editDuration, modelValueGetValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // Installed only on a full refresh; the listener reads mModel on each edit, so it keeps
      // working after setModel.
      TextViewBindingAdapter.setTextWatcher(this.editDuration, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editDurationandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      ViewBindingAdapter.setPaddingLeft(this.llSetCameraOther, modelLayoutParametersPaddingLeft);
      ViewBindingAdapter.setPaddingRight(this.llSetCameraOther, modelLayoutParametersPaddingRight);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // A null title LiveData or null value reaches LayoutBinding.setText as 0.
      LayoutBinding.setText(this.mboundView1, modelTitleTextSourceGetValueInt0);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // The description follows the same rule, with null giving 0.
      LayoutBinding.setText(this.mboundView3, modelDescSourceGetValueInt0);
    }
  }
}
