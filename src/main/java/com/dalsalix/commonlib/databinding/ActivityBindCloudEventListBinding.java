/*
 * Abstract binding for the cloud event list layout. It holds final references to the layout's
 * views, including a nested binding for an included navigation header, plus three bindable
 * variables: view model, page and click presenter. Only the getters are implemented here, and the
 * setters are left to a subclass. All inflate and bind factories resolve to the
 * activity_bind_cloud_event_list layout resource. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.cloud.CloudEventListActivity;
import com.dalsalix.view.activity.cloud.CloudEventListPresenter;
import com.dalsalix.viewmodel.activity.cloud.CloudEventListViewModel;
import com.dalsalix.widget.cptr.PtrClassicFrameLayout;

public abstract class ActivityBindCloudEventListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCalendarView datePicker;

  /**
   * A binding object for an included layout rather than a plain view, so the header's own views
   * are reached through it.
   */
  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llFullDate;

  @NonNull
  public final LinearLayout llRecordTitle;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llToolbarBottom;

  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final RecyclerView rcvItemEvent;

  @NonNull
  public final Space spacer;

  @NonNull
  public final PtrClassicFrameLayout swipeLayoutEvent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView txtAll1;

  @NonNull
  public final TextView txtEvetTitle;

  @NonNull
  public final TextView txtSelect1;

  /**
   * Written only by subclass setters and returned as-is by the getters; null until set.
   */
  @Bindable
  protected CloudEventListViewModel mViewModel;

  @Bindable
  protected CloudEventListActivity mPage;

  @Bindable
  protected CloudEventListPresenter mClickPresenter;

  /**
   * Views arrive already looked up, and this constructor only stores them. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ActivityBindCloudEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCalendarView datePicker, IncludeNavigationHeaderBinding header, ImageView imgDownload,
      LinearLayout llDownload, LinearLayout llFullDate, LinearLayout llRecordTitle, LinearLayout llSelect,
      LinearLayout llToolbarBottom, Space marginSpacer, RecyclerView rcvItemEvent, Space spacer,
      PtrClassicFrameLayout swipeLayoutEvent, TextView tvDate, TextView txtAll1, TextView txtEvetTitle,
      TextView txtSelect1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.header = header;
    this.imgDownload = imgDownload;
    this.llDownload = llDownload;
    this.llFullDate = llFullDate;
    this.llRecordTitle = llRecordTitle;
    this.llSelect = llSelect;
    this.llToolbarBottom = llToolbarBottom;
    this.marginSpacer = marginSpacer;
    this.rcvItemEvent = rcvItemEvent;
    this.spacer = spacer;
    this.swipeLayoutEvent = swipeLayoutEvent;
    this.tvDate = tvDate;
    this.txtAll1 = txtAll1;
    this.txtEvetTitle = txtEvetTitle;
    this.txtSelect1 = txtSelect1;
  }

  /**
   * Subclasses store the value in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable CloudEventListViewModel viewModel);

  @Nullable
  public CloudEventListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable CloudEventListActivity page);

  @Nullable
  public CloudEventListActivity getPage() {
    return mPage;
  }

  public abstract void setClickPresenter(@Nullable CloudEventListPresenter clickPresenter);

  @Nullable
  public CloudEventListPresenter getClickPresenter() {
    return mClickPresenter;
  }

  /**
   * attachToRoot follows the LayoutInflater rule: if true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityBindCloudEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindCloudEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated because it takes an explicit binding component; the non-deprecated
    // overloads supply the default one.
    return ViewDataBinding.<ActivityBindCloudEventListBinding>inflateInternal(inflater, R.layout.activity_bind_cloud_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindCloudEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindCloudEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityBindCloudEventListBinding>inflateInternal(inflater, R.layout.activity_bind_cloud_event_list, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityBindCloudEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindCloudEventListBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id and casts the result to this type.
    return (ActivityBindCloudEventListBinding)bind(component, view, R.layout.activity_bind_cloud_event_list);
  }
}
