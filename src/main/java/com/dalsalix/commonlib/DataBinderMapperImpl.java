/*
 * Maps this module's 117 layout resource ids and root-view tags to their binding classes for the
 * Android data binding library, so that inflating one of those layouts yields its matching
 * ViewDataBinding subclass. A static table turns each R.layout id into an internal number from 1
 * to 117. getDataBinder looks that number up, checks the view's tag against the one string
 * expected for that layout, and constructs the binding. The work passes through three chained
 * switch methods that cover 1–50, 51–100 and 101–117. Two more static tables answer the reverse
 * questions (a tag string back to its R.layout id, and a binding-variable id to its name), while
 * collectDependencies names two further mappers whose layouts and ids this class does not list.
 * All tables are filled once in static initializers and are only read afterwards.
 */
package com.dalsalix.commonlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.databinding.ActivityBindAddCameraNoteBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindAddDeviceNavigatorBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindAddDeviceShareBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindAddDeviceWirelssApConnectionNoteBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindAddDeviceWirelssResetNoteBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindAlbumBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindAudioSettingBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindCaptureBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindCloudEventListBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindCloudPlaybackLandscapeBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindCloudPlaybackPortraitBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindDeviceAlbumBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindEventListBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindEventSettingBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindFirstguideBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindFtpSettingBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindGuardAreaBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindLaunch2BindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindLaunchBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindLightSettingBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindLiveViewLandscapeBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindLiveViewPortraitBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindLoginBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindMailSettingBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindNavigatorBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindPhotoShowBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindPlaybackLandscapeBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindPlaybackPortraitBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindPrivateKeyBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindResetAccountKeyBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindResetAccountKeyIntroBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindShareDeviceBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindShareDeviceIntroBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindSignUpBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindStorageSettingBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindTimeSettingBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindWebbrowserBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityBindWhatIsPrivateKeyBindingImpl;
import com.dalsalix.commonlib.databinding.ActivityListLinearBindingPageBindingImpl;
import com.dalsalix.commonlib.databinding.FragmentBindDeviceEventListBindingImpl;
import com.dalsalix.commonlib.databinding.FragmentCameralistBindingImpl;
import com.dalsalix.commonlib.databinding.FragmentLocalAlbumBindingImpl;
import com.dalsalix.commonlib.databinding.FragmentUserProfileBindingImpl;
import com.dalsalix.commonlib.databinding.IncludeAddDeviceNavigationTypeItemBindingImpl;
import com.dalsalix.commonlib.databinding.IncludeBtnImageNameBindingImpl;
import com.dalsalix.commonlib.databinding.IncludeBtnImageNameNotTintBindingImpl;
import com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBindingImpl;
import com.dalsalix.commonlib.databinding.IncludeNavigationHeaderOrentationBindingImpl;
import com.dalsalix.commonlib.databinding.IncludeSelectDateBindingImpl;
import com.dalsalix.commonlib.databinding.IncludeSelectDateLineBtnBindingImpl;
import com.dalsalix.commonlib.databinding.ItemDeviceBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListAboutHeaderBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListAddCameraConnectingBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListApSwitchBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListBtnBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListBtnDeleteBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListBtnLineBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListBtnSimpleBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListButtonRightBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListChangeDeviceNameBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListCheckboxBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListCheckboxLeftBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListCheckcodeBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListCustomImageBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListDeviceAlbumGroupBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListDeviceAlbumItemBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListDeviceRecordGroupHeaderBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListDeviceRecordGroupItemBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListDeviceSettingHeaderBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListEditbodyBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListErrorBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListFieldPasswordBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListFieldPasswordRightBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListFieldRightInsideBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListGuardScheduleItemBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListHeaderBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListImageBigBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListLinkBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListLocalAlbumBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListNavigationHeaderBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListProgressBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListRecordCloudBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListRecordHorizontalBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListRecordVerticalBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListResendCheckcodeBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListSearchDeviceBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListSearchNodataBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListSearchSubheaderBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListSearchWifiBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListSelectBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListSelectIconLeftBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListShareUserBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListSliderBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListSpinnerBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListSpinnerHorizontalBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListStepAddCameraBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListSubTitleBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListTextLinkBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListTextfiledBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListTextfiledLeftBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListTextfiledRightBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListTextviewBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListTextviewBtnBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListTimingrecordScheduleItemBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListToggleboxBindingImpl;
import com.dalsalix.commonlib.databinding.ItemListUserprofileHeaderBindingImpl;
import com.dalsalix.commonlib.databinding.PopScheduleSelectBindingImpl;
import com.dalsalix.commonlib.databinding.PopTimerangeSelectBindingImpl;
import com.dalsalix.commonlib.databinding.PopWindowBindGuardScheduleEditTimeBindingImpl;
import com.dalsalix.commonlib.databinding.PopWindowBindSelectCameraBindingImpl;
import com.dalsalix.commonlib.databinding.PopWindowBindSelectRecordTypeBindingImpl;
import com.dalsalix.commonlib.databinding.PopWindowBindSimpleScheduleEditTimeBindingImpl;
import com.dalsalix.commonlib.databinding.ViewBindDownloadRecordBindingImpl;
import com.dalsalix.commonlib.databinding.ViewShareFooterBindingImpl;
import com.dalsalix.commonlib.databinding.ViewTimezonelistHeaderBindingImpl;
import com.dalsalix.commonlib.databinding.ViewTimezonelistRebootHeaderBindingImpl;
import com.dalsalix.commonlib.databinding.ViewWifilistHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own, and every lookup goes through static tables, so any
 * number of instances behave the same. For a layout id it does not know, getDataBinder returns
 * null rather than throwing, which lets a caller that combines several mappers move on to another
 * one. It throws only when the id is known but the view's tag is missing or wrong, so a null
 * result and an exception mean different things to the caller.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers, one per layout, dense from 1 to 117 and ordered by layout file name. They
   * must stay positive because getDataBinder treats 0, the value SparseIntArray.get returns for a
   * missing key, as "not this module's layout". Each value also decides which switch handles it: 1
   * to 50 go to getDataBinder itself, 51 to 100 to internalGetViewDataBinding1 and 101 to 117 to
   * internalGetViewDataBinding2. A new number therefore needs its case in the method whose range
   * it falls in.
   */
  private static final int LAYOUT_ACTIVITYBINDADDCAMERANOTE = 1;

  private static final int LAYOUT_ACTIVITYBINDADDDEVICENAVIGATOR = 2;

  private static final int LAYOUT_ACTIVITYBINDADDDEVICESHARE = 3;

  /**
   * The layout name is used exactly as spelled; the constant, the R.layout field, the tag literal
   * and the binding class name all repeat the same spelling, and the tag comparison is exact.
   */
  private static final int LAYOUT_ACTIVITYBINDADDDEVICEWIRELSSAPCONNECTIONNOTE = 4;

  private static final int LAYOUT_ACTIVITYBINDADDDEVICEWIRELSSRESETNOTE = 5;

  private static final int LAYOUT_ACTIVITYBINDALBUM = 6;

  private static final int LAYOUT_ACTIVITYBINDAUDIOSETTING = 7;

  private static final int LAYOUT_ACTIVITYBINDCAPTURE = 8;

  private static final int LAYOUT_ACTIVITYBINDCLOUDEVENTLIST = 9;

  private static final int LAYOUT_ACTIVITYBINDCLOUDPLAYBACKLANDSCAPE = 10;

  private static final int LAYOUT_ACTIVITYBINDCLOUDPLAYBACKPORTRAIT = 11;

  private static final int LAYOUT_ACTIVITYBINDDEVICEALBUM = 12;

  private static final int LAYOUT_ACTIVITYBINDEVENTLIST = 13;

  private static final int LAYOUT_ACTIVITYBINDEVENTSETTING = 14;

  private static final int LAYOUT_ACTIVITYBINDFIRSTGUIDE = 15;

  private static final int LAYOUT_ACTIVITYBINDFTPSETTING = 16;

  private static final int LAYOUT_ACTIVITYBINDGUARDAREA = 17;

  private static final int LAYOUT_ACTIVITYBINDLAUNCH = 18;

  /**
   * activity_bind_launch2 sorts right after activity_bind_launch, so it takes 19; the digit is
   * part of the layout name and appears in its tag literal as well.
   */
  private static final int LAYOUT_ACTIVITYBINDLAUNCH2 = 19;

  private static final int LAYOUT_ACTIVITYBINDLIGHTSETTING = 20;

  /**
   * Landscape and portrait screens are separate layout files here, so each has its own number, its
   * own tag and its own binding class (21 and 22 for live view, 27 and 28 for playback, 10 and 11
   * for cloud playback).
   */
  private static final int LAYOUT_ACTIVITYBINDLIVEVIEWLANDSCAPE = 21;

  private static final int LAYOUT_ACTIVITYBINDLIVEVIEWPORTRAIT = 22;

  private static final int LAYOUT_ACTIVITYBINDLOGIN = 23;

  private static final int LAYOUT_ACTIVITYBINDMAILSETTING = 24;

  private static final int LAYOUT_ACTIVITYBINDNAVIGATOR = 25;

  private static final int LAYOUT_ACTIVITYBINDPHOTOSHOW = 26;

  private static final int LAYOUT_ACTIVITYBINDPLAYBACKLANDSCAPE = 27;

  private static final int LAYOUT_ACTIVITYBINDPLAYBACKPORTRAIT = 28;

  private static final int LAYOUT_ACTIVITYBINDPRIVATEKEY = 29;

  private static final int LAYOUT_ACTIVITYBINDRESETACCOUNTKEY = 30;

  private static final int LAYOUT_ACTIVITYBINDRESETACCOUNTKEYINTRO = 31;

  private static final int LAYOUT_ACTIVITYBINDSHAREDEVICE = 32;

  private static final int LAYOUT_ACTIVITYBINDSHAREDEVICEINTRO = 33;

  private static final int LAYOUT_ACTIVITYBINDSIGNUP = 34;

  private static final int LAYOUT_ACTIVITYBINDSTORAGESETTING = 35;

  private static final int LAYOUT_ACTIVITYBINDTIMESETTING = 36;

  private static final int LAYOUT_ACTIVITYBINDWEBBROWSER = 37;

  private static final int LAYOUT_ACTIVITYBINDWHATISPRIVATEKEY = 38;

  private static final int LAYOUT_ACTIVITYLISTLINEARBINDINGPAGE = 39;

  /**
   * The fragment layouts take 40 to 43, still inside the range that getDataBinder's own switch
   * handles.
   */
  private static final int LAYOUT_FRAGMENTBINDDEVICEEVENTLIST = 40;

  private static final int LAYOUT_FRAGMENTCAMERALIST = 41;

  private static final int LAYOUT_FRAGMENTLOCALALBUM = 42;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 43;

  /**
   * Include layouts take 44 to 50, the last block handled directly by getDataBinder's switch.
   */
  private static final int LAYOUT_INCLUDEADDDEVICENAVIGATIONTYPEITEM = 44;

  private static final int LAYOUT_INCLUDEBTNIMAGENAME = 45;

  private static final int LAYOUT_INCLUDEBTNIMAGENAMENOTTINT = 46;

  private static final int LAYOUT_INCLUDENAVIGATIONHEADER = 47;

  private static final int LAYOUT_INCLUDENAVIGATIONHEADERORENTATION = 48;

  private static final int LAYOUT_INCLUDESELECTDATE = 49;

  private static final int LAYOUT_INCLUDESELECTDATELINEBTN = 50;

  /**
   * 51 is the first value outside getDataBinder's own switch; every lookup from here on falls
   * through to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMDEVICE = 51;

  private static final int LAYOUT_ITEMLISTABOUTHEADER = 52;

  private static final int LAYOUT_ITEMLISTADDCAMERACONNECTING = 53;

  private static final int LAYOUT_ITEMLISTAPSWITCH = 54;

  private static final int LAYOUT_ITEMLISTBTN = 55;

  private static final int LAYOUT_ITEMLISTBTNDELETE = 56;

  private static final int LAYOUT_ITEMLISTBTNLINE = 57;

  private static final int LAYOUT_ITEMLISTBTNSIMPLE = 58;

  private static final int LAYOUT_ITEMLISTBUTTONRIGHT = 59;

  private static final int LAYOUT_ITEMLISTCHANGEDEVICENAME = 60;

  private static final int LAYOUT_ITEMLISTCHECKBOX = 61;

  private static final int LAYOUT_ITEMLISTCHECKBOXLEFT = 62;

  private static final int LAYOUT_ITEMLISTCHECKCODE = 63;

  private static final int LAYOUT_ITEMLISTCUSTOMIMAGE = 64;

  private static final int LAYOUT_ITEMLISTDEVICEALBUMGROUP = 65;

  private static final int LAYOUT_ITEMLISTDEVICEALBUMITEM = 66;

  private static final int LAYOUT_ITEMLISTDEVICERECORDGROUPHEADER = 67;

  private static final int LAYOUT_ITEMLISTDEVICERECORDGROUPITEM = 68;

  private static final int LAYOUT_ITEMLISTDEVICESETTINGHEADER = 69;

  private static final int LAYOUT_ITEMLISTEDITBODY = 70;

  private static final int LAYOUT_ITEMLISTERROR = 71;

  private static final int LAYOUT_ITEMLISTFIELDPASSWORD = 72;

  private static final int LAYOUT_ITEMLISTFIELDPASSWORDRIGHT = 73;

  private static final int LAYOUT_ITEMLISTFIELDRIGHTINSIDE = 74;

  private static final int LAYOUT_ITEMLISTGUARDSCHEDULEITEM = 75;

  private static final int LAYOUT_ITEMLISTHEADER = 76;

  private static final int LAYOUT_ITEMLISTIMAGEBIG = 77;

  private static final int LAYOUT_ITEMLISTLINK = 78;

  private static final int LAYOUT_ITEMLISTLOCALALBUM = 79;

  private static final int LAYOUT_ITEMLISTNAVIGATIONHEADER = 80;

  private static final int LAYOUT_ITEMLISTPROGRESS = 81;

  private static final int LAYOUT_ITEMLISTRECORDCLOUD = 82;

  private static final int LAYOUT_ITEMLISTRECORDHORIZONTAL = 83;

  private static final int LAYOUT_ITEMLISTRECORDVERTICAL = 84;

  private static final int LAYOUT_ITEMLISTRESENDCHECKCODE = 85;

  private static final int LAYOUT_ITEMLISTSEARCHDEVICE = 86;

  private static final int LAYOUT_ITEMLISTSEARCHNODATA = 87;

  private static final int LAYOUT_ITEMLISTSEARCHSUBHEADER = 88;

  private static final int LAYOUT_ITEMLISTSEARCHWIFI = 89;

  private static final int LAYOUT_ITEMLISTSELECT = 90;

  private static final int LAYOUT_ITEMLISTSELECTICONLEFT = 91;

  private static final int LAYOUT_ITEMLISTSHAREUSER = 92;

  private static final int LAYOUT_ITEMLISTSLIDER = 93;

  private static final int LAYOUT_ITEMLISTSPINNER = 94;

  private static final int LAYOUT_ITEMLISTSPINNERHORIZONTAL = 95;

  private static final int LAYOUT_ITEMLISTSTEPADDCAMERA = 96;

  private static final int LAYOUT_ITEMLISTSUBTITLE = 97;

  private static final int LAYOUT_ITEMLISTTEXTLINK = 98;

  private static final int LAYOUT_ITEMLISTTEXTFILED = 99;

  /**
   * 100 is the last value handled by internalGetViewDataBinding1; 101 and above are passed on to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMLISTTEXTFILEDLEFT = 100;

  private static final int LAYOUT_ITEMLISTTEXTFILEDRIGHT = 101;

  private static final int LAYOUT_ITEMLISTTEXTVIEW = 102;

  private static final int LAYOUT_ITEMLISTTEXTVIEWBTN = 103;

  private static final int LAYOUT_ITEMLISTTIMINGRECORDSCHEDULEITEM = 104;

  private static final int LAYOUT_ITEMLISTTOGGLEBOX = 105;

  private static final int LAYOUT_ITEMLISTUSERPROFILEHEADER = 106;

  /**
   * The pop_ layouts take 107 to 112 and are all resolved in the third switch stage.
   */
  private static final int LAYOUT_POPSCHEDULESELECT = 107;

  private static final int LAYOUT_POPTIMERANGESELECT = 108;

  private static final int LAYOUT_POPWINDOWBINDGUARDSCHEDULEEDITTIME = 109;

  private static final int LAYOUT_POPWINDOWBINDSELECTCAMERA = 110;

  private static final int LAYOUT_POPWINDOWBINDSELECTRECORDTYPE = 111;

  private static final int LAYOUT_POPWINDOWBINDSIMPLESCHEDULEEDITTIME = 112;

  private static final int LAYOUT_VIEWBINDDOWNLOADRECORD = 113;

  private static final int LAYOUT_VIEWSHAREFOOTER = 114;

  private static final int LAYOUT_VIEWTIMEZONELISTHEADER = 115;

  private static final int LAYOUT_VIEWTIMEZONELISTREBOOTHEADER = 116;

  /**
   * 117 is the largest internal number and equals the number of entries put into
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup, as well as the size hint given to each.
   */
  private static final int LAYOUT_VIEWWIFILISTHEADER = 117;

  /**
   * Maps each platform R.layout resource id (the key) to its internal number (the value).
   * SparseIntArray keeps its keys sorted and finds them by binary search, so scattered resource
   * ids cost no boxing and no hashing. Because get returns 0 for a missing key, the internal
   * numbers start at 1 so that 0 can mean "not found". The capacity of 117 matches the put calls
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(117);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Every layout put here also needs a case in one of the three switch methods and an entry in
    // InnerLayoutIdLookup. A layout put here without a case passes the tag check and then makes
    // getDataBinder return null after all three switches. A layout with a case but missing here
    // makes getDataBinder return null at once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_add_camera_note, LAYOUT_ACTIVITYBINDADDCAMERANOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_add_device_navigator, LAYOUT_ACTIVITYBINDADDDEVICENAVIGATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_add_device_share, LAYOUT_ACTIVITYBINDADDDEVICESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_add_device_wirelss_ap_connection_note, LAYOUT_ACTIVITYBINDADDDEVICEWIRELSSAPCONNECTIONNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_add_device_wirelss_reset_note, LAYOUT_ACTIVITYBINDADDDEVICEWIRELSSRESETNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_album, LAYOUT_ACTIVITYBINDALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_audio_setting, LAYOUT_ACTIVITYBINDAUDIOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_capture, LAYOUT_ACTIVITYBINDCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_cloud_event_list, LAYOUT_ACTIVITYBINDCLOUDEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_cloud_playback_landscape, LAYOUT_ACTIVITYBINDCLOUDPLAYBACKLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_cloud_playback_portrait, LAYOUT_ACTIVITYBINDCLOUDPLAYBACKPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_device_album, LAYOUT_ACTIVITYBINDDEVICEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_event_list, LAYOUT_ACTIVITYBINDEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_event_setting, LAYOUT_ACTIVITYBINDEVENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_firstguide, LAYOUT_ACTIVITYBINDFIRSTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_ftp_setting, LAYOUT_ACTIVITYBINDFTPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_guard_area, LAYOUT_ACTIVITYBINDGUARDAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_launch, LAYOUT_ACTIVITYBINDLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_launch2, LAYOUT_ACTIVITYBINDLAUNCH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_light_setting, LAYOUT_ACTIVITYBINDLIGHTSETTING);
    // Example: R.layout.activity_bind_live_view_landscape maps to 21. A later getDataBinder call
    // with that id reaches case 21 and requires the tag
    // "layout/activity_bind_live_view_landscape_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_live_view_landscape, LAYOUT_ACTIVITYBINDLIVEVIEWLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_live_view_portrait, LAYOUT_ACTIVITYBINDLIVEVIEWPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_login, LAYOUT_ACTIVITYBINDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mail_setting, LAYOUT_ACTIVITYBINDMAILSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_navigator, LAYOUT_ACTIVITYBINDNAVIGATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_photo_show, LAYOUT_ACTIVITYBINDPHOTOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_playback_landscape, LAYOUT_ACTIVITYBINDPLAYBACKLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_playback_portrait, LAYOUT_ACTIVITYBINDPLAYBACKPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_private_key, LAYOUT_ACTIVITYBINDPRIVATEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_reset_account_key, LAYOUT_ACTIVITYBINDRESETACCOUNTKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_reset_account_key_intro, LAYOUT_ACTIVITYBINDRESETACCOUNTKEYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_share_device, LAYOUT_ACTIVITYBINDSHAREDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_share_device_intro, LAYOUT_ACTIVITYBINDSHAREDEVICEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_sign_up, LAYOUT_ACTIVITYBINDSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_storage_setting, LAYOUT_ACTIVITYBINDSTORAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_time_setting, LAYOUT_ACTIVITYBINDTIMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_webbrowser, LAYOUT_ACTIVITYBINDWEBBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_what_is_private_key, LAYOUT_ACTIVITYBINDWHATISPRIVATEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_linear_binding_page, LAYOUT_ACTIVITYLISTLINEARBINDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_event_list, LAYOUT_FRAGMENTBINDDEVICEEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cameralist, LAYOUT_FRAGMENTCAMERALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_album, LAYOUT_FRAGMENTLOCALALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_add_device_navigation_type_item, LAYOUT_INCLUDEADDDEVICENAVIGATIONTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_btn_image_name, LAYOUT_INCLUDEBTNIMAGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_btn_image_name_not_tint, LAYOUT_INCLUDEBTNIMAGENAMENOTTINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_navigation_header, LAYOUT_INCLUDENAVIGATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_navigation_header_orentation, LAYOUT_INCLUDENAVIGATIONHEADERORENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_select_date, LAYOUT_INCLUDESELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_select_date_line_btn, LAYOUT_INCLUDESELECTDATELINEBTN);
    // From this entry on, the values exceed 50, so their bindings are built by
    // internalGetViewDataBinding1 and internalGetViewDataBinding2, not by getDataBinder's own
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_about_header, LAYOUT_ITEMLISTABOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_add_camera_connecting, LAYOUT_ITEMLISTADDCAMERACONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_ap_switch, LAYOUT_ITEMLISTAPSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_btn, LAYOUT_ITEMLISTBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_btn_delete, LAYOUT_ITEMLISTBTNDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_btn_line, LAYOUT_ITEMLISTBTNLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_btn_simple, LAYOUT_ITEMLISTBTNSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_button_right, LAYOUT_ITEMLISTBUTTONRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_change_device_name, LAYOUT_ITEMLISTCHANGEDEVICENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_checkbox, LAYOUT_ITEMLISTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_checkbox_left, LAYOUT_ITEMLISTCHECKBOXLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_checkcode, LAYOUT_ITEMLISTCHECKCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_custom_image, LAYOUT_ITEMLISTCUSTOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_device_album_group, LAYOUT_ITEMLISTDEVICEALBUMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_device_album_item, LAYOUT_ITEMLISTDEVICEALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_device_record_group_header, LAYOUT_ITEMLISTDEVICERECORDGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_device_record_group_item, LAYOUT_ITEMLISTDEVICERECORDGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_device_setting_header, LAYOUT_ITEMLISTDEVICESETTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_editbody, LAYOUT_ITEMLISTEDITBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_error, LAYOUT_ITEMLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_field_password, LAYOUT_ITEMLISTFIELDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_field_password_right, LAYOUT_ITEMLISTFIELDPASSWORDRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_field_right_inside, LAYOUT_ITEMLISTFIELDRIGHTINSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_guard_schedule_item, LAYOUT_ITEMLISTGUARDSCHEDULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_header, LAYOUT_ITEMLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_image_big, LAYOUT_ITEMLISTIMAGEBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_link, LAYOUT_ITEMLISTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_local_album, LAYOUT_ITEMLISTLOCALALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_navigation_header, LAYOUT_ITEMLISTNAVIGATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_progress, LAYOUT_ITEMLISTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_record_cloud, LAYOUT_ITEMLISTRECORDCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_record_horizontal, LAYOUT_ITEMLISTRECORDHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_record_vertical, LAYOUT_ITEMLISTRECORDVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_resend_checkcode, LAYOUT_ITEMLISTRESENDCHECKCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_search_device, LAYOUT_ITEMLISTSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_search_nodata, LAYOUT_ITEMLISTSEARCHNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_search_subheader, LAYOUT_ITEMLISTSEARCHSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_search_wifi, LAYOUT_ITEMLISTSEARCHWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_select, LAYOUT_ITEMLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_select_icon_left, LAYOUT_ITEMLISTSELECTICONLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_share_user, LAYOUT_ITEMLISTSHAREUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_slider, LAYOUT_ITEMLISTSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_spinner, LAYOUT_ITEMLISTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_spinner_horizontal, LAYOUT_ITEMLISTSPINNERHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_step_add_camera, LAYOUT_ITEMLISTSTEPADDCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_sub_title, LAYOUT_ITEMLISTSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_text_link, LAYOUT_ITEMLISTTEXTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_textfiled, LAYOUT_ITEMLISTTEXTFILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_textfiled_left, LAYOUT_ITEMLISTTEXTFILEDLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_textfiled_right, LAYOUT_ITEMLISTTEXTFILEDRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_textview, LAYOUT_ITEMLISTTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_textview_btn, LAYOUT_ITEMLISTTEXTVIEWBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_timingrecord_schedule_item, LAYOUT_ITEMLISTTIMINGRECORDSCHEDULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_togglebox, LAYOUT_ITEMLISTTOGGLEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_userprofile_header, LAYOUT_ITEMLISTUSERPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_schedule_select, LAYOUT_POPSCHEDULESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_timerange_select, LAYOUT_POPTIMERANGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_window_bind_guard_schedule_edit_time, LAYOUT_POPWINDOWBINDGUARDSCHEDULEEDITTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_window_bind_select_camera, LAYOUT_POPWINDOWBINDSELECTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_window_bind_select_record_type, LAYOUT_POPWINDOWBINDSELECTRECORDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_window_bind_simple_schedule_edit_time, LAYOUT_POPWINDOWBINDSIMPLESCHEDULEEDITTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bind_download_record, LAYOUT_VIEWBINDDOWNLOADRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_footer, LAYOUT_VIEWSHAREFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timezonelist_header, LAYOUT_VIEWTIMEZONELISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timezonelist_reboot_header, LAYOUT_VIEWTIMEZONELISTREBOOTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wifilist_header, LAYOUT_VIEWWIFILISTHEADER);
  }

  /**
   * Builds the binding for a single root view. The id is first translated to its internal number,
   * and the method returns null if this module does not own it. Otherwise the view must carry a
   * non-null tag, and the case for that number builds the binding only if the tag equals the one
   * string expected for that layout. Example: R.layout.activity_bind_login maps to 23, the tag
   * must be "layout/activity_bind_login_0", and the result is a new ActivityBindLoginBindingImpl
   * built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module, or any id never put in the table, yields SparseIntArray's
    // default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module. For 0 the method skips everything below and
    // returns null, so a combining mapper can ask the next mapper instead of failing.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for every comparison below, and it is handed to the helper
      // switches, so they never call getTag themselves.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this is an error rather than a
      // "not ours" answer. The check comes before the switch, so it covers all 117 layouts,
      // including those built by the two helper methods.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers internal numbers 1 to 50: the activity, fragment and include layouts. Every case
      // either returns a binding or throws, so control only gets past this switch for numbers with
      // no case here, namely 51 and above.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDADDCAMERANOTE: {
          // The literal is on the left of equals, so a tag of another type, or a different string,
          // simply fails the test without a ClassCastException. The comparison is exact and
          // case-sensitive.
          if ("layout/activity_bind_add_camera_note_0".equals(tag)) {
            // A new binding object is constructed on every call from the component and the root
            // view; nothing is cached or reused by this class.
            return new ActivityBindAddCameraNoteBindingImpl(component, view);
          }
          // A non-null tag that does not match means the view's tag belongs to some other layout
          // or is not a layout tag at all. The message appends the tag's string form so the
          // mismatch can be seen, for example "layout/activity_bind_album_0" arriving for
          // activity_bind_add_camera_note.
          throw new IllegalArgumentException("The tag for activity_bind_add_camera_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDADDDEVICENAVIGATOR: {
          if ("layout/activity_bind_add_device_navigator_0".equals(tag)) {
            return new ActivityBindAddDeviceNavigatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_add_device_navigator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDADDDEVICESHARE: {
          if ("layout/activity_bind_add_device_share_0".equals(tag)) {
            return new ActivityBindAddDeviceShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_add_device_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDADDDEVICEWIRELSSAPCONNECTIONNOTE: {
          if ("layout/activity_bind_add_device_wirelss_ap_connection_note_0".equals(tag)) {
            return new ActivityBindAddDeviceWirelssApConnectionNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_add_device_wirelss_ap_connection_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDADDDEVICEWIRELSSRESETNOTE: {
          if ("layout/activity_bind_add_device_wirelss_reset_note_0".equals(tag)) {
            return new ActivityBindAddDeviceWirelssResetNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_add_device_wirelss_reset_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDALBUM: {
          if ("layout/activity_bind_album_0".equals(tag)) {
            return new ActivityBindAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDAUDIOSETTING: {
          if ("layout/activity_bind_audio_setting_0".equals(tag)) {
            return new ActivityBindAudioSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_audio_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDCAPTURE: {
          if ("layout/activity_bind_capture_0".equals(tag)) {
            return new ActivityBindCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDCLOUDEVENTLIST: {
          if ("layout/activity_bind_cloud_event_list_0".equals(tag)) {
            return new ActivityBindCloudEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_cloud_event_list is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_bind_cloud_playback_landscape gives 10. A view tagged
        // "layout/activity_bind_cloud_playback_portrait_0" fails this test and throws, because
        // each orientation's layout is accepted only with its own tag.
        case  LAYOUT_ACTIVITYBINDCLOUDPLAYBACKLANDSCAPE: {
          if ("layout/activity_bind_cloud_playback_landscape_0".equals(tag)) {
            return new ActivityBindCloudPlaybackLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_cloud_playback_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDCLOUDPLAYBACKPORTRAIT: {
          if ("layout/activity_bind_cloud_playback_portrait_0".equals(tag)) {
            return new ActivityBindCloudPlaybackPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_cloud_playback_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDDEVICEALBUM: {
          if ("layout/activity_bind_device_album_0".equals(tag)) {
            return new ActivityBindDeviceAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_device_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDEVENTLIST: {
          if ("layout/activity_bind_event_list_0".equals(tag)) {
            return new ActivityBindEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDEVENTSETTING: {
          if ("layout/activity_bind_event_setting_0".equals(tag)) {
            return new ActivityBindEventSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_event_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDFIRSTGUIDE: {
          if ("layout/activity_bind_firstguide_0".equals(tag)) {
            return new ActivityBindFirstguideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_firstguide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDFTPSETTING: {
          if ("layout/activity_bind_ftp_setting_0".equals(tag)) {
            return new ActivityBindFtpSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_ftp_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDGUARDAREA: {
          if ("layout/activity_bind_guard_area_0".equals(tag)) {
            return new ActivityBindGuardAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_guard_area is invalid. Received: " + tag);
        }
        // activity_bind_launch (18) and activity_bind_launch2 (19) are separate cases. The test is
        // whole-string equality, so a view tagged "layout/activity_bind_launch2_0" never satisfies
        // case 18, even though the shorter name is a prefix of the longer one.
        case  LAYOUT_ACTIVITYBINDLAUNCH: {
          if ("layout/activity_bind_launch_0".equals(tag)) {
            return new ActivityBindLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDLAUNCH2: {
          if ("layout/activity_bind_launch2_0".equals(tag)) {
            return new ActivityBindLaunch2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_launch2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDLIGHTSETTING: {
          if ("layout/activity_bind_light_setting_0".equals(tag)) {
            return new ActivityBindLightSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_light_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDLIVEVIEWLANDSCAPE: {
          if ("layout/activity_bind_live_view_landscape_0".equals(tag)) {
            return new ActivityBindLiveViewLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_live_view_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDLIVEVIEWPORTRAIT: {
          if ("layout/activity_bind_live_view_portrait_0".equals(tag)) {
            return new ActivityBindLiveViewPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_live_view_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDLOGIN: {
          if ("layout/activity_bind_login_0".equals(tag)) {
            return new ActivityBindLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDMAILSETTING: {
          if ("layout/activity_bind_mail_setting_0".equals(tag)) {
            return new ActivityBindMailSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_mail_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDNAVIGATOR: {
          if ("layout/activity_bind_navigator_0".equals(tag)) {
            return new ActivityBindNavigatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_navigator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHOTOSHOW: {
          if ("layout/activity_bind_photo_show_0".equals(tag)) {
            return new ActivityBindPhotoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_photo_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPLAYBACKLANDSCAPE: {
          if ("layout/activity_bind_playback_landscape_0".equals(tag)) {
            return new ActivityBindPlaybackLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_playback_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPLAYBACKPORTRAIT: {
          if ("layout/activity_bind_playback_portrait_0".equals(tag)) {
            return new ActivityBindPlaybackPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_playback_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPRIVATEKEY: {
          if ("layout/activity_bind_private_key_0".equals(tag)) {
            return new ActivityBindPrivateKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_private_key is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDRESETACCOUNTKEY: {
          if ("layout/activity_bind_reset_account_key_0".equals(tag)) {
            return new ActivityBindResetAccountKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_reset_account_key is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDRESETACCOUNTKEYINTRO: {
          if ("layout/activity_bind_reset_account_key_intro_0".equals(tag)) {
            return new ActivityBindResetAccountKeyIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_reset_account_key_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDSHAREDEVICE: {
          if ("layout/activity_bind_share_device_0".equals(tag)) {
            return new ActivityBindShareDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_share_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDSHAREDEVICEINTRO: {
          if ("layout/activity_bind_share_device_intro_0".equals(tag)) {
            return new ActivityBindShareDeviceIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_share_device_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDSIGNUP: {
          if ("layout/activity_bind_sign_up_0".equals(tag)) {
            return new ActivityBindSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDSTORAGESETTING: {
          if ("layout/activity_bind_storage_setting_0".equals(tag)) {
            return new ActivityBindStorageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_storage_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDTIMESETTING: {
          if ("layout/activity_bind_time_setting_0".equals(tag)) {
            return new ActivityBindTimeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_time_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDWEBBROWSER: {
          if ("layout/activity_bind_webbrowser_0".equals(tag)) {
            return new ActivityBindWebbrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_webbrowser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDWHATISPRIVATEKEY: {
          if ("layout/activity_bind_what_is_private_key_0".equals(tag)) {
            return new ActivityBindWhatIsPrivateKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_what_is_private_key is invalid. Received: " + tag);
        }
        // The only activity_list layout; it sorts after all the activity_bind names, which is why
        // it takes 39, just before the fragments.
        case  LAYOUT_ACTIVITYLISTLINEARBINDINGPAGE: {
          if ("layout/activity_list_linear_binding_page_0".equals(tag)) {
            return new ActivityListLinearBindingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_linear_binding_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDDEVICEEVENTLIST: {
          if ("layout/fragment_bind_device_event_list_0".equals(tag)) {
            return new FragmentBindDeviceEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_device_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERALIST: {
          if ("layout/fragment_cameralist_0".equals(tag)) {
            return new FragmentCameralistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cameralist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALALBUM: {
          if ("layout/fragment_local_album_0".equals(tag)) {
            return new FragmentLocalAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        // Include layouts follow the same rule as full screens: each is built only when its own
        // root carries its own tag, whatever layout includes it.
        case  LAYOUT_INCLUDEADDDEVICENAVIGATIONTYPEITEM: {
          if ("layout/include_add_device_navigation_type_item_0".equals(tag)) {
            return new IncludeAddDeviceNavigationTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_add_device_navigation_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBTNIMAGENAME: {
          if ("layout/include_btn_image_name_0".equals(tag)) {
            return new IncludeBtnImageNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_btn_image_name is invalid. Received: " + tag);
        }
        // include_btn_image_name (45) and include_btn_image_name_not_tint (46) differ only by a
        // suffix. Each case accepts only its own full tag, so a view from one layout is never
        // bound with the other's class.
        case  LAYOUT_INCLUDEBTNIMAGENAMENOTTINT: {
          if ("layout/include_btn_image_name_not_tint_0".equals(tag)) {
            return new IncludeBtnImageNameNotTintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_btn_image_name_not_tint is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENAVIGATIONHEADER: {
          if ("layout/include_navigation_header_0".equals(tag)) {
            return new IncludeNavigationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_navigation_header is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENAVIGATIONHEADERORENTATION: {
          if ("layout/include_navigation_header_orentation_0".equals(tag)) {
            return new IncludeNavigationHeaderOrentationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_navigation_header_orentation is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESELECTDATE: {
          if ("layout/include_select_date_0".equals(tag)) {
            return new IncludeSelectDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_select_date is invalid. Received: " + tag);
        }
        // Case 50 is the highest number this switch handles; anything above it falls past the
        // switch to the call below.
        case  LAYOUT_INCLUDESELECTDATELINEBTN: {
          if ("layout/include_select_date_line_btn_0".equals(tag)) {
            return new IncludeSelectDateLineBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_select_date_line_btn is invalid. Received: " + tag);
        }
      }
      // Reached only when the number is above 50, because every case above returns or throws. The
      // tag already read is passed along. Example: R.layout.item_list_btn maps to 55, misses every
      // case here, and is built in internalGetViewDataBinding1 after its tag is checked against
      // "layout/item_list_btn_0".
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Null means layoutId is not one of this module's layouts. No tag check is done in that case,
    // so an untagged view of a foreign layout does not throw here.
    return null;
  }

  /**
   * Second stage, for internal numbers 51 to 100: item_device and the first fifty item_list
   * layouts. It keeps the first switch's contract: a matching tag builds the binding, a wrong tag
   * throws IllegalArgumentException, and a number with no case goes on to
   * internalGetViewDataBinding2. It relies on getDataBinder, its only caller, having already
   * rejected a null tag.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is already the internal number, not an R.layout id, so the case labels compare
    // against it directly.
    switch(internalId) {
      // item_device is the only layout in this module starting with "item_" that is not an
      // item_list layout; it sorts first and takes 51.
      case  LAYOUT_ITEMDEVICE: {
        if ("layout/item_device_0".equals(tag)) {
          return new ItemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTABOUTHEADER: {
        if ("layout/item_list_about_header_0".equals(tag)) {
          return new ItemListAboutHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_about_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTADDCAMERACONNECTING: {
        if ("layout/item_list_add_camera_connecting_0".equals(tag)) {
          return new ItemListAddCameraConnectingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_add_camera_connecting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTAPSWITCH: {
        if ("layout/item_list_ap_switch_0".equals(tag)) {
          return new ItemListApSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_ap_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTBTN: {
        if ("layout/item_list_btn_0".equals(tag)) {
          return new ItemListBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_btn is invalid. Received: " + tag);
      }
      // Example: item_list_btn_delete is 56. The tag "layout/item_list_btn_0" does not equal
      // "layout/item_list_btn_delete_0", so a view from the plain button layout throws here rather
      // than being bound as the delete variant.
      case  LAYOUT_ITEMLISTBTNDELETE: {
        if ("layout/item_list_btn_delete_0".equals(tag)) {
          return new ItemListBtnDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_btn_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTBTNLINE: {
        if ("layout/item_list_btn_line_0".equals(tag)) {
          return new ItemListBtnLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_btn_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTBTNSIMPLE: {
        if ("layout/item_list_btn_simple_0".equals(tag)) {
          return new ItemListBtnSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_btn_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTBUTTONRIGHT: {
        if ("layout/item_list_button_right_0".equals(tag)) {
          return new ItemListButtonRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_button_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCHANGEDEVICENAME: {
        if ("layout/item_list_change_device_name_0".equals(tag)) {
          return new ItemListChangeDeviceNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_change_device_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCHECKBOX: {
        if ("layout/item_list_checkbox_0".equals(tag)) {
          return new ItemListCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCHECKBOXLEFT: {
        if ("layout/item_list_checkbox_left_0".equals(tag)) {
          return new ItemListCheckboxLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_checkbox_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCHECKCODE: {
        if ("layout/item_list_checkcode_0".equals(tag)) {
          return new ItemListCheckcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_checkcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCUSTOMIMAGE: {
        if ("layout/item_list_custom_image_0".equals(tag)) {
          return new ItemListCustomImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_custom_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTDEVICEALBUMGROUP: {
        if ("layout/item_list_device_album_group_0".equals(tag)) {
          return new ItemListDeviceAlbumGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_device_album_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTDEVICEALBUMITEM: {
        if ("layout/item_list_device_album_item_0".equals(tag)) {
          return new ItemListDeviceAlbumItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_device_album_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTDEVICERECORDGROUPHEADER: {
        if ("layout/item_list_device_record_group_header_0".equals(tag)) {
          return new ItemListDeviceRecordGroupHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_device_record_group_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTDEVICERECORDGROUPITEM: {
        if ("layout/item_list_device_record_group_item_0".equals(tag)) {
          return new ItemListDeviceRecordGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_device_record_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTDEVICESETTINGHEADER: {
        if ("layout/item_list_device_setting_header_0".equals(tag)) {
          return new ItemListDeviceSettingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_device_setting_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTEDITBODY: {
        if ("layout/item_list_editbody_0".equals(tag)) {
          return new ItemListEditbodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_editbody is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTERROR: {
        if ("layout/item_list_error_0".equals(tag)) {
          return new ItemListErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTFIELDPASSWORD: {
        if ("layout/item_list_field_password_0".equals(tag)) {
          return new ItemListFieldPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_field_password is invalid. Received: " + tag);
      }
      // item_list_field_password (72) and item_list_field_password_right (73) are distinct
      // layouts; each binding class is constructed only for a view carrying that exact layout's
      // tag.
      case  LAYOUT_ITEMLISTFIELDPASSWORDRIGHT: {
        if ("layout/item_list_field_password_right_0".equals(tag)) {
          return new ItemListFieldPasswordRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_field_password_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTFIELDRIGHTINSIDE: {
        if ("layout/item_list_field_right_inside_0".equals(tag)) {
          return new ItemListFieldRightInsideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_field_right_inside is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTGUARDSCHEDULEITEM: {
        if ("layout/item_list_guard_schedule_item_0".equals(tag)) {
          return new ItemListGuardScheduleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_guard_schedule_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTHEADER: {
        if ("layout/item_list_header_0".equals(tag)) {
          return new ItemListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTIMAGEBIG: {
        if ("layout/item_list_image_big_0".equals(tag)) {
          return new ItemListImageBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_image_big is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTLINK: {
        if ("layout/item_list_link_0".equals(tag)) {
          return new ItemListLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTLOCALALBUM: {
        if ("layout/item_list_local_album_0".equals(tag)) {
          return new ItemListLocalAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_local_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTNAVIGATIONHEADER: {
        if ("layout/item_list_navigation_header_0".equals(tag)) {
          return new ItemListNavigationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_navigation_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTPROGRESS: {
        if ("layout/item_list_progress_0".equals(tag)) {
          return new ItemListProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTRECORDCLOUD: {
        if ("layout/item_list_record_cloud_0".equals(tag)) {
          return new ItemListRecordCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_record_cloud is invalid. Received: " + tag);
      }
      // The horizontal (83) and vertical (84) record item layouts each have their own binding
      // class; the tag decides which one is acceptable for a given number, and a crossed pair
      // throws.
      case  LAYOUT_ITEMLISTRECORDHORIZONTAL: {
        if ("layout/item_list_record_horizontal_0".equals(tag)) {
          return new ItemListRecordHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_record_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTRECORDVERTICAL: {
        if ("layout/item_list_record_vertical_0".equals(tag)) {
          return new ItemListRecordVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_record_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTRESENDCHECKCODE: {
        if ("layout/item_list_resend_checkcode_0".equals(tag)) {
          return new ItemListResendCheckcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_resend_checkcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSEARCHDEVICE: {
        if ("layout/item_list_search_device_0".equals(tag)) {
          return new ItemListSearchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_search_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSEARCHNODATA: {
        if ("layout/item_list_search_nodata_0".equals(tag)) {
          return new ItemListSearchNodataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_search_nodata is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSEARCHSUBHEADER: {
        if ("layout/item_list_search_subheader_0".equals(tag)) {
          return new ItemListSearchSubheaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_search_subheader is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSEARCHWIFI: {
        if ("layout/item_list_search_wifi_0".equals(tag)) {
          return new ItemListSearchWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_search_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSELECT: {
        if ("layout/item_list_select_0".equals(tag)) {
          return new ItemListSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSELECTICONLEFT: {
        if ("layout/item_list_select_icon_left_0".equals(tag)) {
          return new ItemListSelectIconLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_select_icon_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSHAREUSER: {
        if ("layout/item_list_share_user_0".equals(tag)) {
          return new ItemListShareUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_share_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSLIDER: {
        if ("layout/item_list_slider_0".equals(tag)) {
          return new ItemListSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSPINNER: {
        if ("layout/item_list_spinner_0".equals(tag)) {
          return new ItemListSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSPINNERHORIZONTAL: {
        if ("layout/item_list_spinner_horizontal_0".equals(tag)) {
          return new ItemListSpinnerHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_spinner_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSTEPADDCAMERA: {
        if ("layout/item_list_step_add_camera_0".equals(tag)) {
          return new ItemListStepAddCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_step_add_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSUBTITLE: {
        if ("layout/item_list_sub_title_0".equals(tag)) {
          return new ItemListSubTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_sub_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTEXTLINK: {
        if ("layout/item_list_text_link_0".equals(tag)) {
          return new ItemListTextLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_text_link is invalid. Received: " + tag);
      }
      // The layout name is used exactly as spelled in both the tag literal and the binding class
      // name, so all must change together if the layout file is renamed.
      case  LAYOUT_ITEMLISTTEXTFILED: {
        if ("layout/item_list_textfiled_0".equals(tag)) {
          return new ItemListTextfiledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_textfiled is invalid. Received: " + tag);
      }
      // Case 100 is the last one in this stage; 101 and above pass on to the next method.
      case  LAYOUT_ITEMLISTTEXTFILEDLEFT: {
        if ("layout/item_list_textfiled_left_0".equals(tag)) {
          return new ItemListTextfiledLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_textfiled_left is invalid. Received: " + tag);
      }
    }
    // Numbers 101 to 117 fall through every case above and are finished in the third stage.
    // Example: item_list_textview is 102, so its ItemListTextviewBindingImpl is built in
    // internalGetViewDataBinding2.
    return internalGetViewDataBinding2(component, view, internalId, tag);
  }

  /**
   * Third and last stage, for internal numbers 101 to 117: the remaining item_list layouts, the
   * pop_ layouts and the view_ layouts. It has the same match-or-throw rule as the earlier stages.
   * A number with no case here has nowhere further to go and ends as null.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // As in the second stage, the switch is on the internal number passed in, with the tag already
    // known to be non-null.
    switch(internalId) {
      case  LAYOUT_ITEMLISTTEXTFILEDRIGHT: {
        if ("layout/item_list_textfiled_right_0".equals(tag)) {
          return new ItemListTextfiledRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_textfiled_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTEXTVIEW: {
        if ("layout/item_list_textview_0".equals(tag)) {
          return new ItemListTextviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTEXTVIEWBTN: {
        if ("layout/item_list_textview_btn_0".equals(tag)) {
          return new ItemListTextviewBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_textview_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTIMINGRECORDSCHEDULEITEM: {
        if ("layout/item_list_timingrecord_schedule_item_0".equals(tag)) {
          return new ItemListTimingrecordScheduleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_timingrecord_schedule_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTOGGLEBOX: {
        if ("layout/item_list_togglebox_0".equals(tag)) {
          return new ItemListToggleboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_togglebox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTUSERPROFILEHEADER: {
        if ("layout/item_list_userprofile_header_0".equals(tag)) {
          return new ItemListUserprofileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_userprofile_header is invalid. Received: " + tag);
      }
      // pop_schedule_select (107) and pop_timerange_select (108) are the two pop_ layouts without
      // "window" in their names; they sort before the pop_window ones.
      case  LAYOUT_POPSCHEDULESELECT: {
        if ("layout/pop_schedule_select_0".equals(tag)) {
          return new PopScheduleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_schedule_select is invalid. Received: " + tag);
      }
      case  LAYOUT_POPTIMERANGESELECT: {
        if ("layout/pop_timerange_select_0".equals(tag)) {
          return new PopTimerangeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_timerange_select is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWBINDGUARDSCHEDULEEDITTIME: {
        if ("layout/pop_window_bind_guard_schedule_edit_time_0".equals(tag)) {
          return new PopWindowBindGuardScheduleEditTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_window_bind_guard_schedule_edit_time is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWBINDSELECTCAMERA: {
        if ("layout/pop_window_bind_select_camera_0".equals(tag)) {
          return new PopWindowBindSelectCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_window_bind_select_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWBINDSELECTRECORDTYPE: {
        if ("layout/pop_window_bind_select_record_type_0".equals(tag)) {
          return new PopWindowBindSelectRecordTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_window_bind_select_record_type is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWBINDSIMPLESCHEDULEEDITTIME: {
        if ("layout/pop_window_bind_simple_schedule_edit_time_0".equals(tag)) {
          return new PopWindowBindSimpleScheduleEditTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_window_bind_simple_schedule_edit_time is invalid. Received: " + tag);
      }
      // The view_ layouts take 113 to 117, the last block in the numbering.
      case  LAYOUT_VIEWBINDDOWNLOADRECORD: {
        if ("layout/view_bind_download_record_0".equals(tag)) {
          return new ViewBindDownloadRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bind_download_record is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHAREFOOTER: {
        if ("layout/view_share_footer_0".equals(tag)) {
          return new ViewShareFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTIMEZONELISTHEADER: {
        if ("layout/view_timezonelist_header_0".equals(tag)) {
          return new ViewTimezonelistHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_timezonelist_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTIMEZONELISTREBOOTHEADER: {
        if ("layout/view_timezonelist_reboot_header_0".equals(tag)) {
          return new ViewTimezonelistRebootHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_timezonelist_reboot_header is invalid. Received: " + tag);
      }
      // 117, the highest internal number and the final case in the chain.
      case  LAYOUT_VIEWWIFILISTHEADER: {
        if ("layout/view_wifilist_header_0".equals(tag)) {
          return new ViewWifilistHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_wifilist_header is invalid. Received: " + tag);
      }
    }
    // Reached only for a positive number with no case in any stage. The three switches hold 50, 50
    // and 17 cases, one for each number 1 to 117, so ids in INTERNAL_LAYOUT_ID_LOOKUP do not get
    // here. A number added to that table without a case would end here, and getDataBinder would
    // return null even though the tag was checked.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. For this module it never builds a
   * binding. It returns null for a null or empty array, for a foreign layoutId, and for a known
   * layoutId whose first view has a tag. Its only other outcome is a RuntimeException when the
   * layout is known and views[0] has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so the views[0] access below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: 0 means the layout is not this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout is known.
    return null;
  }

  /**
   * Reverse of the tag check: given the string a root view carries, it returns the R.layout id
   * that string names. For example, "layout/item_list_btn_0" gives R.layout.item_list_btn. It
   * returns 0 for null and for any string not in the table, so 0 is the "unknown" answer callers
   * must test for.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also miss on a null key here, since none is stored; the early return gives
    // the same 0 without the lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers InnerLayoutIdLookup's static initializer, so the tag
    // table is built only when a tag lookup is first needed, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test; unboxing null would throw a
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id from 0 to 15 into its name; for example, 9 gives "presenter" and
   * 14 gives "viewModel". An id outside the table yields null, because SparseArray.get returns
   * null for a missing key and no default string is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static initializer, so the name table is
    // built lazily on demand.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this module relies on, so a combining mapper can also consult them for
   * layouts, tags and ids that this class answers with null or 0. Each call creates a new list and
   * new mapper objects; nothing is kept by this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper of the androidx.databinding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A second library's mapper, referred to by its fully qualified name because its simple name
    // is the same as this class's.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table for binding variables in its own nested class, so the table is
   * built only when convertBrIdToString first touches it. Ids run densely from 0 to 15. After id
   * 0, the names are in character-code order, which is why "viewModel" (14) comes before
   * "viewbind" (15): the capital M sorts before the lowercase b.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 16 equals the number of entries, ids 0 to 15.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 is reserved for "_all", the data binding library's id for a change that affects every
      // variable at once, rather than a single named variable.
      sKeys.put(0, "_all");
      // From here on, each id is paired with one variable name; changing an id's position would
      // change which name convertBrIdToString reports for it.
      sKeys.put(1, "clickPresenter");
      sKeys.put(2, "desc");
      sKeys.put(3, "device");
      sKeys.put(4, "icon");
      sKeys.put(5, "model");
      sKeys.put(6, "onClickListener");
      sKeys.put(7, "onTouchListener");
      sKeys.put(8, "page");
      sKeys.put(9, "presenter");
      sKeys.put(10, "selected");
      sKeys.put(11, "tag");
      sKeys.put(12, "tintColor");
      sKeys.put(13, "title");
      sKeys.put(14, "viewModel");
      // 15 is the highest id; any larger id, or any negative one, misses the table and yields
      // null.
      sKeys.put(15, "viewbind");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, kept in its own nested class so it is built
   * lazily. Its keys are exactly the literals the switch cases compare against, so each entry must
   * mirror one case. A key differing by one character would make getLayoutId return 0 for a tag
   * that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 117 mappings are put below, one per layout; keys are unique, so no later put replaces an
     * earlier one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(117);

    static {
      // Each key is "layout/", then the layout name, then "_0", which is the same string the
      // corresponding case tests. Each value is the same R.layout id used as a key in
      // INTERNAL_LAYOUT_ID_LOOKUP, so following a tag here and then that id there leads back to
      // the case that accepts that tag.
      sKeys.put("layout/activity_bind_add_camera_note_0", R.layout.activity_bind_add_camera_note);
      sKeys.put("layout/activity_bind_add_device_navigator_0", R.layout.activity_bind_add_device_navigator);
      sKeys.put("layout/activity_bind_add_device_share_0", R.layout.activity_bind_add_device_share);
      sKeys.put("layout/activity_bind_add_device_wirelss_ap_connection_note_0", R.layout.activity_bind_add_device_wirelss_ap_connection_note);
      sKeys.put("layout/activity_bind_add_device_wirelss_reset_note_0", R.layout.activity_bind_add_device_wirelss_reset_note);
      sKeys.put("layout/activity_bind_album_0", R.layout.activity_bind_album);
      sKeys.put("layout/activity_bind_audio_setting_0", R.layout.activity_bind_audio_setting);
      sKeys.put("layout/activity_bind_capture_0", R.layout.activity_bind_capture);
      sKeys.put("layout/activity_bind_cloud_event_list_0", R.layout.activity_bind_cloud_event_list);
      sKeys.put("layout/activity_bind_cloud_playback_landscape_0", R.layout.activity_bind_cloud_playback_landscape);
      sKeys.put("layout/activity_bind_cloud_playback_portrait_0", R.layout.activity_bind_cloud_playback_portrait);
      sKeys.put("layout/activity_bind_device_album_0", R.layout.activity_bind_device_album);
      sKeys.put("layout/activity_bind_event_list_0", R.layout.activity_bind_event_list);
      sKeys.put("layout/activity_bind_event_setting_0", R.layout.activity_bind_event_setting);
      sKeys.put("layout/activity_bind_firstguide_0", R.layout.activity_bind_firstguide);
      sKeys.put("layout/activity_bind_ftp_setting_0", R.layout.activity_bind_ftp_setting);
      sKeys.put("layout/activity_bind_guard_area_0", R.layout.activity_bind_guard_area);
      sKeys.put("layout/activity_bind_launch_0", R.layout.activity_bind_launch);
      // The key keeps the digit before the suffix, giving "layout/activity_bind_launch2_0",
      // distinct from the launch entry above it.
      sKeys.put("layout/activity_bind_launch2_0", R.layout.activity_bind_launch2);
      sKeys.put("layout/activity_bind_light_setting_0", R.layout.activity_bind_light_setting);
      sKeys.put("layout/activity_bind_live_view_landscape_0", R.layout.activity_bind_live_view_landscape);
      sKeys.put("layout/activity_bind_live_view_portrait_0", R.layout.activity_bind_live_view_portrait);
      sKeys.put("layout/activity_bind_login_0", R.layout.activity_bind_login);
      sKeys.put("layout/activity_bind_mail_setting_0", R.layout.activity_bind_mail_setting);
      sKeys.put("layout/activity_bind_navigator_0", R.layout.activity_bind_navigator);
      sKeys.put("layout/activity_bind_photo_show_0", R.layout.activity_bind_photo_show);
      sKeys.put("layout/activity_bind_playback_landscape_0", R.layout.activity_bind_playback_landscape);
      sKeys.put("layout/activity_bind_playback_portrait_0", R.layout.activity_bind_playback_portrait);
      sKeys.put("layout/activity_bind_private_key_0", R.layout.activity_bind_private_key);
      sKeys.put("layout/activity_bind_reset_account_key_0", R.layout.activity_bind_reset_account_key);
      sKeys.put("layout/activity_bind_reset_account_key_intro_0", R.layout.activity_bind_reset_account_key_intro);
      sKeys.put("layout/activity_bind_share_device_0", R.layout.activity_bind_share_device);
      sKeys.put("layout/activity_bind_share_device_intro_0", R.layout.activity_bind_share_device_intro);
      sKeys.put("layout/activity_bind_sign_up_0", R.layout.activity_bind_sign_up);
      sKeys.put("layout/activity_bind_storage_setting_0", R.layout.activity_bind_storage_setting);
      sKeys.put("layout/activity_bind_time_setting_0", R.layout.activity_bind_time_setting);
      sKeys.put("layout/activity_bind_webbrowser_0", R.layout.activity_bind_webbrowser);
      sKeys.put("layout/activity_bind_what_is_private_key_0", R.layout.activity_bind_what_is_private_key);
      sKeys.put("layout/activity_list_linear_binding_page_0", R.layout.activity_list_linear_binding_page);
      sKeys.put("layout/fragment_bind_device_event_list_0", R.layout.fragment_bind_device_event_list);
      sKeys.put("layout/fragment_cameralist_0", R.layout.fragment_cameralist);
      sKeys.put("layout/fragment_local_album_0", R.layout.fragment_local_album);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/include_add_device_navigation_type_item_0", R.layout.include_add_device_navigation_type_item);
      sKeys.put("layout/include_btn_image_name_0", R.layout.include_btn_image_name);
      sKeys.put("layout/include_btn_image_name_not_tint_0", R.layout.include_btn_image_name_not_tint);
      sKeys.put("layout/include_navigation_header_0", R.layout.include_navigation_header);
      sKeys.put("layout/include_navigation_header_orentation_0", R.layout.include_navigation_header_orentation);
      sKeys.put("layout/include_select_date_0", R.layout.include_select_date);
      sKeys.put("layout/include_select_date_line_btn_0", R.layout.include_select_date_line_btn);
      // The first entry whose layout is handled by the second switch stage; the table itself does
      // not care about stages, only about exact strings.
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_list_about_header_0", R.layout.item_list_about_header);
      sKeys.put("layout/item_list_add_camera_connecting_0", R.layout.item_list_add_camera_connecting);
      sKeys.put("layout/item_list_ap_switch_0", R.layout.item_list_ap_switch);
      sKeys.put("layout/item_list_btn_0", R.layout.item_list_btn);
      sKeys.put("layout/item_list_btn_delete_0", R.layout.item_list_btn_delete);
      sKeys.put("layout/item_list_btn_line_0", R.layout.item_list_btn_line);
      sKeys.put("layout/item_list_btn_simple_0", R.layout.item_list_btn_simple);
      sKeys.put("layout/item_list_button_right_0", R.layout.item_list_button_right);
      sKeys.put("layout/item_list_change_device_name_0", R.layout.item_list_change_device_name);
      sKeys.put("layout/item_list_checkbox_0", R.layout.item_list_checkbox);
      sKeys.put("layout/item_list_checkbox_left_0", R.layout.item_list_checkbox_left);
      sKeys.put("layout/item_list_checkcode_0", R.layout.item_list_checkcode);
      sKeys.put("layout/item_list_custom_image_0", R.layout.item_list_custom_image);
      sKeys.put("layout/item_list_device_album_group_0", R.layout.item_list_device_album_group);
      sKeys.put("layout/item_list_device_album_item_0", R.layout.item_list_device_album_item);
      sKeys.put("layout/item_list_device_record_group_header_0", R.layout.item_list_device_record_group_header);
      sKeys.put("layout/item_list_device_record_group_item_0", R.layout.item_list_device_record_group_item);
      sKeys.put("layout/item_list_device_setting_header_0", R.layout.item_list_device_setting_header);
      sKeys.put("layout/item_list_editbody_0", R.layout.item_list_editbody);
      sKeys.put("layout/item_list_error_0", R.layout.item_list_error);
      sKeys.put("layout/item_list_field_password_0", R.layout.item_list_field_password);
      sKeys.put("layout/item_list_field_password_right_0", R.layout.item_list_field_password_right);
      sKeys.put("layout/item_list_field_right_inside_0", R.layout.item_list_field_right_inside);
      sKeys.put("layout/item_list_guard_schedule_item_0", R.layout.item_list_guard_schedule_item);
      sKeys.put("layout/item_list_header_0", R.layout.item_list_header);
      sKeys.put("layout/item_list_image_big_0", R.layout.item_list_image_big);
      sKeys.put("layout/item_list_link_0", R.layout.item_list_link);
      sKeys.put("layout/item_list_local_album_0", R.layout.item_list_local_album);
      sKeys.put("layout/item_list_navigation_header_0", R.layout.item_list_navigation_header);
      sKeys.put("layout/item_list_progress_0", R.layout.item_list_progress);
      sKeys.put("layout/item_list_record_cloud_0", R.layout.item_list_record_cloud);
      sKeys.put("layout/item_list_record_horizontal_0", R.layout.item_list_record_horizontal);
      sKeys.put("layout/item_list_record_vertical_0", R.layout.item_list_record_vertical);
      sKeys.put("layout/item_list_resend_checkcode_0", R.layout.item_list_resend_checkcode);
      sKeys.put("layout/item_list_search_device_0", R.layout.item_list_search_device);
      sKeys.put("layout/item_list_search_nodata_0", R.layout.item_list_search_nodata);
      sKeys.put("layout/item_list_search_subheader_0", R.layout.item_list_search_subheader);
      sKeys.put("layout/item_list_search_wifi_0", R.layout.item_list_search_wifi);
      sKeys.put("layout/item_list_select_0", R.layout.item_list_select);
      sKeys.put("layout/item_list_select_icon_left_0", R.layout.item_list_select_icon_left);
      sKeys.put("layout/item_list_share_user_0", R.layout.item_list_share_user);
      sKeys.put("layout/item_list_slider_0", R.layout.item_list_slider);
      sKeys.put("layout/item_list_spinner_0", R.layout.item_list_spinner);
      sKeys.put("layout/item_list_spinner_horizontal_0", R.layout.item_list_spinner_horizontal);
      sKeys.put("layout/item_list_step_add_camera_0", R.layout.item_list_step_add_camera);
      sKeys.put("layout/item_list_sub_title_0", R.layout.item_list_sub_title);
      sKeys.put("layout/item_list_text_link_0", R.layout.item_list_text_link);
      sKeys.put("layout/item_list_textfiled_0", R.layout.item_list_textfiled);
      sKeys.put("layout/item_list_textfiled_left_0", R.layout.item_list_textfiled_left);
      sKeys.put("layout/item_list_textfiled_right_0", R.layout.item_list_textfiled_right);
      sKeys.put("layout/item_list_textview_0", R.layout.item_list_textview);
      sKeys.put("layout/item_list_textview_btn_0", R.layout.item_list_textview_btn);
      sKeys.put("layout/item_list_timingrecord_schedule_item_0", R.layout.item_list_timingrecord_schedule_item);
      sKeys.put("layout/item_list_togglebox_0", R.layout.item_list_togglebox);
      sKeys.put("layout/item_list_userprofile_header_0", R.layout.item_list_userprofile_header);
      sKeys.put("layout/pop_schedule_select_0", R.layout.pop_schedule_select);
      sKeys.put("layout/pop_timerange_select_0", R.layout.pop_timerange_select);
      sKeys.put("layout/pop_window_bind_guard_schedule_edit_time_0", R.layout.pop_window_bind_guard_schedule_edit_time);
      sKeys.put("layout/pop_window_bind_select_camera_0", R.layout.pop_window_bind_select_camera);
      sKeys.put("layout/pop_window_bind_select_record_type_0", R.layout.pop_window_bind_select_record_type);
      sKeys.put("layout/pop_window_bind_simple_schedule_edit_time_0", R.layout.pop_window_bind_simple_schedule_edit_time);
      sKeys.put("layout/view_bind_download_record_0", R.layout.view_bind_download_record);
      sKeys.put("layout/view_share_footer_0", R.layout.view_share_footer);
      sKeys.put("layout/view_timezonelist_header_0", R.layout.view_timezonelist_header);
      sKeys.put("layout/view_timezonelist_reboot_header_0", R.layout.view_timezonelist_reboot_header);
      // Last of the 117 entries; a new layout needs a matching line here as well as in the id
      // table and a switch case.
      sKeys.put("layout/view_wifilist_header_0", R.layout.view_wifilist_header);
    }
  }
}
