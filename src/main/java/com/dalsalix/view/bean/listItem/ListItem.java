/*
 * Models one row of a list shown by a multi-type adapter. The row's ListItemType picks its layout
 * resource in getItemType and decides which default paddings and height are filled into its
 * LayoutParameters. Most shown state (value, description, visibility, loading, enabled flag,
 * colours) lives in LiveData holders that are created lazily on first get, so a binding layer can
 * observe them while setters and chained builder calls push new values. The value and enabled
 * holders are MediatorLiveData, so other LiveData can be wired in through the add…Source methods.
 * Clicks arrive through doClick, which debounces them and forwards them to the OnClickListener.
 */
package com.dalsalix.view.bean.listItem;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.tutk.IOTC.L;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;

/**
 * Every base setter returns this as ListItem so calls can be chained; subclasses add setters that
 * return their own type.
 */
public class ListItem extends JSectionEntity {
    /**
     * Decides the layout, header status and default paddings; subclasses assign it in their
     * constructors, other rows set it through setListItemType, which must come before the layout
     * parameters are set.
     */
    protected ListItemType listItemType;
    private boolean hasValue;
    /**
     * Main text of the row, a MediatorLiveData so addValueSource can feed it; created lazily by
     * getValue and starts with no value.
     */
    private MediatorLiveData<String> value;
    private TwsMutableLiveData<String> descValue;
    private LayoutParameters layoutParameters;
    private TwsMutableLiveData<Integer> backgroundSource;
    private TwsMutableLiveData<Integer> descSource;
    private TwsMutableLiveData<Boolean> visible;
    private TwsMutableLiveData<Boolean> loading;
    /**
     * Starts false once getEnable creates it; setEnable writes it through postValue, so updates
     * arrive later on the main thread.
     */
    private MediatorLiveData<Boolean> enable;

    protected TwsMutableLiveData<Integer> titleTextSource;
    private TwsMutableLiveData<Integer> descTextColor;
    protected int titleIconSource;

    private int id; //唯一标识id
    protected OnClickListener listener;

    /**
     * Synchronized lazy creation keeps two threads from each building a separate holder, which
     * would leave an observer watching one instance while setters write to the other.
     */
    public synchronized TwsMutableLiveData<Integer> getBackgroundSource() {
        if (backgroundSource == null) {
            backgroundSource = new TwsMutableLiveData<>();
        }

        return backgroundSource;
    }

    public ListItem setBackgroundSource(Integer backgroundResId) {
        getBackgroundSource().setValue(backgroundResId);
        return this;
    }

    public synchronized TwsMutableLiveData<Integer> getDescTextColor() {
        if (descTextColor == null) {
            descTextColor = new TwsMutableLiveData<>();
        }

        return descTextColor;
    }

    public ListItem setDescTextColor(int descTextColor) {
        getDescTextColor().setValue(descTextColor);
        return this;
    }

    public synchronized TwsMutableLiveData<Integer> getDescSource() {
        if (descSource == null) {
            descSource = new TwsMutableLiveData<>();
        }

        return descSource;
    }

    public ListItem setDescSource(Integer descSource) {
        getDescSource().setValue(descSource);
        return this;
    }

    public synchronized TwsMutableLiveData<String> getDescValue() {
        if (descValue == null) {
            descValue = new TwsMutableLiveData<>();
        }

        return descValue;
    }

    public ListItem setDescValue(String descValue) {
        getDescValue().setValue(descValue);
        return this;
    }

    public synchronized TwsMutableLiveData<Boolean> getVisible() {
        if (visible == null) {
            // Rows are visible until told otherwise: this holder is created already holding true,
            // while most holders here start empty.
            visible = new TwsMutableLiveData<>(true);
        }

        return visible;
    }

    public ListItem setVisible(Boolean visible) {
        getVisible().setValue(visible);
        return this;
    }

    public boolean isHasValue() {
        return hasValue;
    }

    public ListItem setHasValue(boolean hasValue) {
        this.hasValue = hasValue;
        return this;
    }


    /**
     * Time of the last accepted click in milliseconds; it starts at 0, so the first click always
     * passes the check.
     */
    long lastClickTime;

    public void doClick(View view) {
        long now = System.currentTimeMillis();
        // Debounce of 300 ms measured from the last accepted click: with an accepted click at t, a
        // click at t+200 is dropped and one at t+350 passes, because dropped clicks do not move
        // the window.
        if (now - lastClickTime < 300) return;
        L.d("doClick", "doClick item");
        lastClickTime = System.currentTimeMillis();
        // Without a listener, an accepted click still resets the debounce window but does nothing
        // else; the listener's boolean result is ignored.
        if (listener != null) {
            listener.onClickListItem(view, this);
        }
    }

    @Override
    public boolean isHeader() {
        // Only the Header type counts as a section header; a row whose type is still null is not
        // one.
        return listItemType == ListItemType.Header;
    }

    @Override
    public int getItemType() {
        // Maps the row type to a layout resource id, which serves as the adapter's view type, so
        // each type with a dedicated layout gets its own view type. A new ListItemType with its
        // own layout needs a branch here, or it falls through to the parent's type.
        if(getListItemType() == ListItemType.BtnDelete)
            return R.layout.item_list_btn_delete;
        else if(getListItemType() ==ListItemType.Link)
            return R.layout.item_list_link;
        else if(getListItemType() == ListItemType.ToggleBox)
            return R.layout.item_list_togglebox;
        else if(getListItemType() == ListItemType.NavigationHeader)
            return R.layout.item_list_navigation_header;
        else if(getListItemType() == ListItemType.ChangeDeviceName)
            return R.layout.item_list_change_device_name;
        else if(getListItemType() == ListItemType.Button)
            return R.layout.item_list_btn;
        else if(getListItemType() == ListItemType.DeviceSettingHeader)
            return R.layout.item_list_device_setting_header;
        else if(getListItemType() == ListItemType.FieldPassword)
            return R.layout.item_list_field_password;
        else if(getListItemType() == ListItemType.TextView)
            return R.layout.item_list_textview;
        else if(getListItemType() == ListItemType.Error)
            return R.layout.item_list_error;
        else if(getListItemType() == ListItemType.TextLink)
            return R.layout.item_list_text_link;
        else if(getListItemType() == ListItemType.SubTitle)
            return R.layout.item_list_sub_title;
        else if (getListItemType() == ListItemType.ImageBig)
            return R.layout.item_list_image_big;
        else if (getListItemType() == ListItemType.AddCameraStep)
            return R.layout.item_list_step_add_camera;
        else if (getListItemType() == ListItemType.SimpleButton)
            return R.layout.item_list_btn_simple;
        else if (getListItemType() == ListItemType.FieldNormalLeft)
            return R.layout.item_list_textfiled_left;
        else if (getListItemType() == ListItemType.FieldNormalRight)
            return R.layout.item_list_textfiled_right;
        else if (getListItemType() == ListItemType.AddCameraConnecting)
            return R.layout.item_list_add_camera_connecting;
        else if (getListItemType() == ListItemType.APSwitch)
            return R.layout.item_list_ap_switch;
        else if (getListItemType() == ListItemType.LineButton)
            return R.layout.item_list_btn_line;
        else if (getListItemType() == ListItemType.SearchDevice)
            return R.layout.item_list_search_device;
        else if (getListItemType() == ListItemType.CheckBox)
            return R.layout.item_list_checkbox;
        else if (getListItemType() == ListItemType.FieldPasswordRight)
            return R.layout.item_list_field_password_right;
        else if (getListItemType() == ListItemType.SearchWifi)
            return R.layout.item_list_search_wifi;
        else if (getListItemType() == ListItemType.ListSelect)
            return R.layout.item_list_select;
        else if (getListItemType() == ListItemType.ListSelectIconLeft)
            return R.layout.item_list_select_icon_left;
        else if (getListItemType() == ListItemType.Spinner)
            return R.layout.item_list_spinner;
        else if (getListItemType() == ListItemType.EditBody)
            return R.layout.item_list_editbody;
        else if (getListItemType() == ListItemType.GuardScheduleItem)
            return R.layout.item_list_guard_schedule_item;
        else if (getListItemType() == ListItemType.ListButtonRight)
            return R.layout.item_list_button_right;
        else if (getListItemType() == ListItemType.TimingRecordScheduleItem)
            return R.layout.item_list_timingrecord_schedule_item;
        else if (getListItemType() == ListItemType.FiledRightInside)
            return R.layout.item_list_field_right_inside;
        else if (getListItemType() == ListItemType.SpinnerHorizontal)
            return R.layout.item_list_spinner_horizontal;
        else if (getListItemType() == ListItemType.TextViewBtn)
            return R.layout.item_list_textview_btn;
        else if (getListItemType() == ListItemType.Slider)
            return R.layout.item_list_slider;
        else if (getListItemType() == ListItemType.Progress)
            return R.layout.item_list_progress;
        else if (getListItemType() == ListItemType.ShareUser)
            return R.layout.item_list_share_user;
        else if (getListItemType() == ListItemType.RecordItemVertical)
            return R.layout.item_list_record_vertical;
        else if (getListItemType() == ListItemType.RecordItemHorizontal)
            return R.layout.item_list_record_horizontal;
        else if (getListItemType() == ListItemType.CheckCode)
            return R.layout.item_list_checkcode;
        else if (getListItemType() == ListItemType.ReSendCheckCode)
            return R.layout.item_list_resend_checkcode;
        else if (getListItemType() == ListItemType.CloudRecordItem)
            return R.layout.item_list_record_cloud;
        else if (getListItemType() == ListItemType.AlbumListItem)
            return R.layout.item_list_local_album;
        else if (getListItemType() == ListItemType.DeviceAlbumGroupItem)
            return R.layout.item_list_device_album_group;
        else if (getListItemType() == ListItemType.DeviceAlbumItem)
            return R.layout.item_list_device_album_item;
        else if (getListItemType() == ListItemType.UserProfileHeaderItem)
            return R.layout.item_list_userprofile_header;
        else if (getListItemType() == ListItemType.AboutHeaderItem)
            return R.layout.item_list_about_header;
        else if (getListItemType() == ListItemType.ImageCustom)
            return R.layout.item_list_custom_image;
        else if (getListItemType() == ListItemType.RecordGroupHeader)
            return R.layout.item_list_device_record_group_header;
        else if (getListItemType() == ListItemType.RecordGroupItem)
            return R.layout.item_list_device_record_group_item;
        else if (getListItemType() == ListItemType.CheckBoxLeft)
            return R.layout.item_list_checkbox_left;
        // Reached by Header, by a null type and by any type without a branch above.
        return super.getItemType();
    }

    public  synchronized MediatorLiveData<String> getValue() {
        if (value == null) {
            value = new MediatorLiveData<>();
        }
        return value;
    }

    public ListItem setValue(String value) {
        getValue().setValue(value);
        return this;
    }

    public synchronized TwsMutableLiveData<Boolean> getLoading() {
        if (loading == null) {
            // Loading starts false so a freshly bound row shows no progress state.
            loading = new TwsMutableLiveData<>(false);
        }

        return loading;
    }

    public ListItem setLoading(Boolean loading) {
        getLoading().setValue(loading);
        return this;
    }

    public synchronized MediatorLiveData<Boolean> getEnable() {
        if (enable == null) {
            enable = new MediatorLiveData<>();
            // Seeded with setValue rather than postValue so the false is already in place when the
            // holder is returned.
            enable.setValue(false);
        }

        return enable;
    }

    public ListItem setEnable(Boolean enable) {
        // postValue delivers later on the main thread: a getEnable().getValue() right after this
        // call can still return the old flag, and several posts made before the main thread runs
        // leave only the last one.
        getEnable().postValue(enable);
        return this;
    }

    public int getTitleIconSource() {
        return titleIconSource;
    }

    public ListItem setTitleIconSource(int titleIconSource) {
        this.titleIconSource = titleIconSource;
        return this;
    }

    public TwsMutableLiveData<Integer> getTitleTextSource() {
        if (titleTextSource == null) {
            titleTextSource = new TwsMutableLiveData<>();
        }

        return titleTextSource;
    }

    public ListItem setTitleTextSource(int titleTextSource) {
        getTitleTextSource().setValue(titleTextSource);
        return this;
    }

    public int getId() {
        return id;
    }

    public ListItem setId(int id) {
        this.id = id;
        return this;
    }

    public OnClickListener getListener() {
        return listener;
    }

    public ListItem setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ListItemType getListItemType() {
        return listItemType;
    }

    public ListItem setListItemType(ListItemType listItemType) {
        this.listItemType = listItemType;
        return this;
    }

    public synchronized LayoutParameters getLayoutParameters() {
        if (layoutParameters == null) {
            layoutParameters = new LayoutParameters();
            // Defaults are applied once, when the object is first created, using the type current
            // at that moment; changing the type afterwards does not apply them again.
            setDefaultLayoutParamers(layoutParameters);
        }
        return layoutParameters;
    }

    /**
     * The given object is filled in place and only its null fields get defaults, so explicit
     * values win. If the type is still null at this point, only the white background default
     * applies.
     */
    public ListItem setLayoutParameters(LayoutParameters layoutParameters) {
        this.layoutParameters = layoutParameters;
        setDefaultLayoutParamers(layoutParameters);
        return this;
    }

    public ListItem addValueSource(LiveData<String> source){
        // Each change of the source is copied into the value holder. MediatorLiveData listens only
        // while the holder has an active observer, and adding the same source twice through this
        // method throws, because each call passes a new Observer.
        getValue().addSource(source, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                setValue(s);
            }
        });

        return this;
    }

    public ListItem addEnableSource(LiveData<String> source){
        getEnable().addSource(source, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Enabled exactly when the text is non-null and non-empty: null or "" gives false,
                // "abc" gives true.
                setEnable(!TextUtils.isEmpty(s));
            }
        });

        return this;
    }

    public ListItem addEnableSourceBool(LiveData<Boolean> source){
        getEnable().addSource(source, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // Forwards the flag unchanged, so a null emission posts null rather than false.
                setEnable(s);
            }
        });

        return this;
    }

    public ListItem addEnableSource(LiveData<String> source, OnClickListener listener){
        getEnable().addSource(source, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The listener passed here judges the text, not the row's own click listener; it
                // is called with this row on every emission of the source.
                setEnable(listener.checkListItemValue(s, ListItem.this));
            }
        });

        return this;
    }

    /**
     * Does nothing in this class; subclasses can override it to work on their binding.
     */
    public void initView(ViewDataBinding viewDataBinding){

    }

    /**
     * Empty hook; subclasses can override it to observe their own LiveData with the given owner.
     */
    public void observe(LifecycleOwner owner){

    }

    /**
     * Fills only null fields. Link and ToggleBox get 10 on each side; Error and FieldNormalRight
     * get 40; FieldNormalLeft, TextView, CheckBox and SubTitle get 25; Header gets a height of 15.
     */
    private void setDefaultLayoutParamers(LayoutParameters layoutParameters){
        if(getListItemType() == ListItemType.Link || getListItemType() == ListItemType.ToggleBox) {
            if (layoutParameters.getPaddingLeft() == null) {
                layoutParameters.setPaddingLeft(10);
            }

            if (layoutParameters.getPaddingRight() == null) {
                layoutParameters.setPaddingRight(10);
            }
        } else if(getListItemType() == ListItemType.Error){
            if (layoutParameters.getPaddingLeft() == null) {
                layoutParameters.setPaddingLeft(40);
            }

            if (layoutParameters.getPaddingRight() == null) {
                layoutParameters.setPaddingRight(40);
            }
        } else if (getListItemType() == ListItemType.FieldNormalRight) {
            if (layoutParameters.getPaddingLeft() == null) {
                layoutParameters.setPaddingLeft(40);
            }

            if (layoutParameters.getPaddingRight() == null) {
                layoutParameters.setPaddingRight(40);
            }
        } else if (getListItemType() == ListItemType.FieldNormalLeft) {
            if (layoutParameters.getPaddingLeft() == null) {
                layoutParameters.setPaddingLeft(25);
            }

            if (layoutParameters.getPaddingRight() == null) {
                layoutParameters.setPaddingRight(25);
            }
        } else if (getListItemType() == ListItemType.TextView || getListItemType() == ListItemType.CheckBox) {
            if (layoutParameters.getPaddingLeft() == null) {
                layoutParameters.setPaddingLeft(25);
            }

            if (layoutParameters.getPaddingRight() == null) {
                layoutParameters.setPaddingRight(25);
            }
        } else  if (getListItemType() == ListItemType.SubTitle) {
            if (layoutParameters.getPaddingLeft() == null) {
                layoutParameters.setPaddingLeft(25);
            }

            if (layoutParameters.getPaddingRight() == null) {
                layoutParameters.setPaddingRight(25);
            }
        } else if (getListItemType() == ListItemType.Header) {
            if(layoutParameters.getHeight() == null) {
                layoutParameters.setHeight(15);
            }

            if(layoutParameters.getBackgroundColorSource() == null) {
                layoutParameters.setBackgroundColorSource(R.color.white);
            }
        }

        // Applies to every type, a null one included: any row still without a background colour
        // gets white.
        if (layoutParameters.getBackgroundColorSource() == null) {
            layoutParameters.setBackgroundColorSource(R.color.white);
        }
    }

    /**
     * onClickListItem receives the clicks that doClick accepts, and its result is ignored there;
     * checkListItemValue decides the enabled flag for the listener form of addEnableSource.
     */
    public interface OnClickListener{
        boolean onClickListItem(View view, ListItem listItem);
        boolean checkListItemValue(String value, ListItem listItem);
    }
}
