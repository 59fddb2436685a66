package com.obraren.callshow;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obraren.callshow.databinding.ActivityAboutSettingBindingImpl;
import com.obraren.callshow.databinding.ActivityBaiduNewsBindingImpl;
import com.obraren.callshow.databinding.ActivityCallEndedBindingImpl;
import com.obraren.callshow.databinding.ActivityChooseDiyMusicBindingImpl;
import com.obraren.callshow.databinding.ActivityCollectDownloadBindingImpl;
import com.obraren.callshow.databinding.ActivityContactSelectBindingImpl;
import com.obraren.callshow.databinding.ActivityEditCallViewBindingImpl;
import com.obraren.callshow.databinding.ActivityFeedBackBindingImpl;
import com.obraren.callshow.databinding.ActivityFixToolTrialBindingImpl;
import com.obraren.callshow.databinding.ActivityLocalVideoPlayBindingImpl;
import com.obraren.callshow.databinding.ActivityMineLikeBindingImpl;
import com.obraren.callshow.databinding.ActivityModifyContactBindingImpl;
import com.obraren.callshow.databinding.ActivityPrivacyPolicyBindingImpl;
import com.obraren.callshow.databinding.ActivitySearchDiyMusicBindingImpl;
import com.obraren.callshow.databinding.ActivitySettingBindingImpl;
import com.obraren.callshow.databinding.ActivitySettingCommonBindingImpl;
import com.obraren.callshow.databinding.ActivitySettingTrialBindingImpl;
import com.obraren.callshow.databinding.ActivitySplashAdBindingImpl;
import com.obraren.callshow.databinding.ActivitySplashBindingImpl;
import com.obraren.callshow.databinding.ActivityTestSettingBindingImpl;
import com.obraren.callshow.databinding.ActivityThemeDetailBindingImpl;
import com.obraren.callshow.databinding.ActivityTrialSetCustomWallpaperBindingImpl;
import com.obraren.callshow.databinding.ActivityVideoRecordFinishBindingImpl;
import com.obraren.callshow.databinding.ActivityVideoSelectBindingImpl;
import com.obraren.callshow.databinding.ActivityWebViewBindingImpl;
import com.obraren.callshow.databinding.AdapterThemeItemAdBindingImpl;
import com.obraren.callshow.databinding.DialogCheckCloseCallshowBindingImpl;
import com.obraren.callshow.databinding.DialogClearCallshowBindingImpl;
import com.obraren.callshow.databinding.DialogCommonSetSuccessBindingImpl;
import com.obraren.callshow.databinding.DialogExitSceneSdkBindingImpl;
import com.obraren.callshow.databinding.DialogIsSetThemeBindingImpl;
import com.obraren.callshow.databinding.DialogMineNotifyBindingImpl;
import com.obraren.callshow.databinding.DialogPermissionDisagreeTipsBindingImpl;
import com.obraren.callshow.databinding.DialogPermissionStrongBindingImpl;
import com.obraren.callshow.databinding.DialogSelectContactGuideBindingImpl;
import com.obraren.callshow.databinding.DialogSetThemeSelectBindingImpl;
import com.obraren.callshow.databinding.DialogWallpaperGuideBindingImpl;
import com.obraren.callshow.databinding.FragmentCustomSettingBindingImpl;
import com.obraren.callshow.databinding.FragmentDialBindingImpl;
import com.obraren.callshow.databinding.FragmentDiyMusicListBindingImpl;
import com.obraren.callshow.databinding.FragmentHomeBindingImpl;
import com.obraren.callshow.databinding.FragmentInCallBindingImpl;
import com.obraren.callshow.databinding.FragmentIncallMenuBindingImpl;
import com.obraren.callshow.databinding.FragmentKeyBoardBindingImpl;
import com.obraren.callshow.databinding.FragmentLocalVideoPlayBindingImpl;
import com.obraren.callshow.databinding.FragmentLocalVideoSetCompleteBindingImpl;
import com.obraren.callshow.databinding.FragmentMakeLocalCallshowBindingImpl;
import com.obraren.callshow.databinding.FragmentMineBindingImpl;
import com.obraren.callshow.databinding.FragmentPlaySongBindingImpl;
import com.obraren.callshow.databinding.FragmentShowHomeBindingImpl;
import com.obraren.callshow.databinding.FragmentShowMineBindingImpl;
import com.obraren.callshow.databinding.FragmentShowRecommendBindingImpl;
import com.obraren.callshow.databinding.FragmentShowSongBindingImpl;
import com.obraren.callshow.databinding.FragmentThemeListBindingImpl;
import com.obraren.callshow.databinding.FragmentThemeShowBindingImpl;
import com.obraren.callshow.databinding.FragmentWebBindingImpl;
import com.obraren.callshow.databinding.ItemThemeDetailBindingImpl;
import com.obraren.callshow.databinding.ViewLoadingBindingImpl;
import com.obraren.callshow.databinding.ViewVideoPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the binding class for each layout of this package. For every layout it keeps an
 * R.layout id to local constant entry, a switch case that checks the root tag string, and a tag
 * string to R.layout id entry in InnerLayoutIdLookup. All of these must list the same layouts with
 * the same tag strings, or lookups for the missing layout return null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run contiguously from 1 to 59, and 0 is reserved for "not found". Each
   * value also decides which internalGetViewDataBinding method must hold its case: 1 to 50 go in
   * method 0, 51 to 59 in method 1. Renumbering one across the 50/51 boundary means moving its
   * case as well.
   */
  public static final int LAYOUT_ACTIVITYABOUTSETTING = 1;

  public static final int LAYOUT_ACTIVITYBAIDUNEWS = 2;

  public static final int LAYOUT_ACTIVITYCALLENDED = 3;

  public static final int LAYOUT_ACTIVITYCHOOSEDIYMUSIC = 4;

  public static final int LAYOUT_ACTIVITYCOLLECTDOWNLOAD = 5;

  public static final int LAYOUT_ACTIVITYCONTACTSELECT = 6;

  public static final int LAYOUT_ACTIVITYEDITCALLVIEW = 7;

  public static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  public static final int LAYOUT_ACTIVITYFIXTOOLTRIAL = 9;

  public static final int LAYOUT_ACTIVITYLOCALVIDEOPLAY = 10;

  public static final int LAYOUT_ACTIVITYMINELIKE = 11;

  public static final int LAYOUT_ACTIVITYMODIFYCONTACT = 12;

  public static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 13;

  public static final int LAYOUT_ACTIVITYSEARCHDIYMUSIC = 14;

  public static final int LAYOUT_ACTIVITYSETTING = 15;

  public static final int LAYOUT_ACTIVITYSETTINGCOMMON = 16;

  public static final int LAYOUT_ACTIVITYSETTINGTRIAL = 17;

  public static final int LAYOUT_ACTIVITYSPLASH = 18;

  public static final int LAYOUT_ACTIVITYSPLASHAD = 19;

  public static final int LAYOUT_ACTIVITYTESTSETTING = 20;

  public static final int LAYOUT_ACTIVITYTHEMEDETAIL = 21;

  public static final int LAYOUT_ACTIVITYTRIALSETCUSTOMWALLPAPER = 22;

  public static final int LAYOUT_ACTIVITYVIDEORECORDFINISH = 23;

  public static final int LAYOUT_ACTIVITYVIDEOSELECT = 24;

  public static final int LAYOUT_ACTIVITYWEBVIEW = 25;

  public static final int LAYOUT_ADAPTERTHEMEITEMAD = 26;

  public static final int LAYOUT_DIALOGCHECKCLOSECALLSHOW = 27;

  public static final int LAYOUT_DIALOGCLEARCALLSHOW = 28;

  public static final int LAYOUT_DIALOGCOMMONSETSUCCESS = 29;

  public static final int LAYOUT_DIALOGEXITSCENESDK = 30;

  public static final int LAYOUT_DIALOGISSETTHEME = 31;

  public static final int LAYOUT_DIALOGMINENOTIFY = 32;

  public static final int LAYOUT_DIALOGPERMISSIONDISAGREETIPS = 33;

  public static final int LAYOUT_DIALOGPERMISSIONSTRONG = 34;

  public static final int LAYOUT_DIALOGSELECTCONTACTGUIDE = 35;

  public static final int LAYOUT_DIALOGSETTHEMESELECT = 36;

  public static final int LAYOUT_DIALOGWALLPAPERGUIDE = 37;

  public static final int LAYOUT_FRAGMENTCUSTOMSETTING = 38;

  public static final int LAYOUT_FRAGMENTDIAL = 39;

  public static final int LAYOUT_FRAGMENTDIYMUSICLIST = 40;

  public static final int LAYOUT_FRAGMENTHOME = 41;

  public static final int LAYOUT_FRAGMENTINCALL = 42;

  public static final int LAYOUT_FRAGMENTINCALLMENU = 43;

  public static final int LAYOUT_FRAGMENTKEYBOARD = 44;

  public static final int LAYOUT_FRAGMENTLOCALVIDEOPLAY = 45;

  public static final int LAYOUT_FRAGMENTLOCALVIDEOSETCOMPLETE = 46;

  public static final int LAYOUT_FRAGMENTMAKELOCALCALLSHOW = 47;

  public static final int LAYOUT_FRAGMENTMINE = 48;

  public static final int LAYOUT_FRAGMENTPLAYSONG = 49;

  /**
   * The last constant of block 0: (50 - 1) / 50 = 0. Its case lives in
   * internalGetViewDataBinding0.
   */
  public static final int LAYOUT_FRAGMENTSHOWHOME = 50;

  /**
   * The first constant of block 1: (51 - 1) / 50 = 1. Its case lives in
   * internalGetViewDataBinding1.
   */
  public static final int LAYOUT_FRAGMENTSHOWMINE = 51;

  public static final int LAYOUT_FRAGMENTSHOWRECOMMEND = 52;

  public static final int LAYOUT_FRAGMENTSHOWSONG = 53;

  public static final int LAYOUT_FRAGMENTTHEMELIST = 54;

  public static final int LAYOUT_FRAGMENTTHEMESHOW = 55;

  public static final int LAYOUT_FRAGMENTWEB = 56;

  /**
   * Falls in block 1: (57 - 1) / 50 = 1.
   */
  public static final int LAYOUT_ITEMTHEMEDETAIL = 57;

  public static final int LAYOUT_VIEWLOADING = 58;

  /**
   * The highest local constant. It equals the capacities passed to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys, and it sits in block 1 (58 / 50 = 1).
   */
  public static final int LAYOUT_VIEWVIDEOPLAYER = 59;

  /**
   * This maps an R.layout resource id to the local constant 1..59. SparseIntArray.get returns 0
   * for a missing key, which is why the constants start at 1. A result of 0 means the layout is
   * not in this table. The initial capacity of 59 matches the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Runs once, when the class is initialised. Every layout with a local constant needs a put
    // here, or its id maps to 0 and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_setting, LAYOUT_ACTIVITYABOUTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baidu_news, LAYOUT_ACTIVITYBAIDUNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_ended, LAYOUT_ACTIVITYCALLENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_diy_music, LAYOUT_ACTIVITYCHOOSEDIYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_download, LAYOUT_ACTIVITYCOLLECTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_select, LAYOUT_ACTIVITYCONTACTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_call_view, LAYOUT_ACTIVITYEDITCALLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fix_tool_trial, LAYOUT_ACTIVITYFIXTOOLTRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_video_play, LAYOUT_ACTIVITYLOCALVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_like, LAYOUT_ACTIVITYMINELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_contact, LAYOUT_ACTIVITYMODIFYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_diy_music, LAYOUT_ACTIVITYSEARCHDIYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_common, LAYOUT_ACTIVITYSETTINGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_trial, LAYOUT_ACTIVITYSETTINGTRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_ad, LAYOUT_ACTIVITYSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_setting, LAYOUT_ACTIVITYTESTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_detail, LAYOUT_ACTIVITYTHEMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trial_set_custom_wallpaper, LAYOUT_ACTIVITYTRIALSETCUSTOMWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_record_finish, LAYOUT_ACTIVITYVIDEORECORDFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_select, LAYOUT_ACTIVITYVIDEOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_theme_item_ad, LAYOUT_ADAPTERTHEMEITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_close_callshow, LAYOUT_DIALOGCHECKCLOSECALLSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clear_callshow, LAYOUT_DIALOGCLEARCALLSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_set_success, LAYOUT_DIALOGCOMMONSETSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_scene_sdk, LAYOUT_DIALOGEXITSCENESDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_is_set_theme, LAYOUT_DIALOGISSETTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mine_notify, LAYOUT_DIALOGMINENOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_disagree_tips, LAYOUT_DIALOGPERMISSIONDISAGREETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_strong, LAYOUT_DIALOGPERMISSIONSTRONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_contact_guide, LAYOUT_DIALOGSELECTCONTACTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_theme_select, LAYOUT_DIALOGSETTHEMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wallpaper_guide, LAYOUT_DIALOGWALLPAPERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_setting, LAYOUT_FRAGMENTCUSTOMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dial, LAYOUT_FRAGMENTDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diy_music_list, LAYOUT_FRAGMENTDIYMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_call, LAYOUT_FRAGMENTINCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_incall_menu, LAYOUT_FRAGMENTINCALLMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_board, LAYOUT_FRAGMENTKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_video_play, LAYOUT_FRAGMENTLOCALVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_video_set_complete, LAYOUT_FRAGMENTLOCALVIDEOSETCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_local_callshow, LAYOUT_FRAGMENTMAKELOCALCALLSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_song, LAYOUT_FRAGMENTPLAYSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_home, LAYOUT_FRAGMENTSHOWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_mine, LAYOUT_FRAGMENTSHOWMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_recommend, LAYOUT_FRAGMENTSHOWRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_song, LAYOUT_FRAGMENTSHOWSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_list, LAYOUT_FRAGMENTTHEMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_show, LAYOUT_FRAGMENTTHEMESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_detail, LAYOUT_ITEMTHEMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_player, LAYOUT_VIEWVIDEOPLAYER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the modules this package builds on, in this order, so their layouts and
    // BR ids can be resolved as well. A fresh instance of each is made on every call. The capacity
    // of 2 matches the two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper of the data binding library's base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the com.base module.
    result.add(new com.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a view inflated from one of this package's layouts. Unknown layout ids
   * give null. A known layout with a missing tag throws RuntimeException, and one with a wrong tag
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table pass. Any other layout id returns null without reading the tag,
    // so layouts outside this table never throw here.
    if(localizedLayoutId > 0) {
      // The view must be non-null. A null view fails here with a NullPointerException, but only
      // for layouts found in the table.
      final Object tag = view.getTag();
      if(tag == null) {
        // A matched layout with no tag is a hard error, not a null result. So a known layout whose
        // view lacks its tag stops the binding instead of falling through.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // There is no default branch. An index of 2 or more, which would need an internal id above
      // 100, falls through to return null. Adding past 100 layouts needs another case here and a
      // matching method.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // The result when the layout id is not in the table, or when the block index has no matching
    // case.
    return null;
  }

  /**
   * Handles internal ids 1 to 50, from activity_about_setting through fragment_show_home. It is
   * reached only with a non-null tag, after getDataBinder has checked it.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTSETTING: {
        // The tag must equal the exact string "layout/<name>_0". It is the same string registered
        // for this layout in InnerLayoutIdLookup, so the two must change together.
        if ("layout/activity_about_setting_0".equals(tag)) {
          return new ActivityAboutSettingBindingImpl(component, view);
        }
        // A non-null tag that names another layout lands here. The exception carries the received
        // tag so the mismatch can be seen. Unlike an unknown layout id, this never returns null.
        throw new IllegalArgumentException("The tag for activity_about_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBAIDUNEWS: {
        if ("layout/activity_baidu_news_0".equals(tag)) {
          return new ActivityBaiduNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_baidu_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLENDED: {
        if ("layout/activity_call_ended_0".equals(tag)) {
          return new ActivityCallEndedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_ended is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEDIYMUSIC: {
        if ("layout/activity_choose_diy_music_0".equals(tag)) {
          return new ActivityChooseDiyMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_diy_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTDOWNLOAD: {
        if ("layout/activity_collect_download_0".equals(tag)) {
          return new ActivityCollectDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collect_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTSELECT: {
        if ("layout/activity_contact_select_0".equals(tag)) {
          return new ActivityContactSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCALLVIEW: {
        if ("layout/activity_edit_call_view_0".equals(tag)) {
          return new ActivityEditCallViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_call_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIXTOOLTRIAL: {
        if ("layout/activity_fix_tool_trial_0".equals(tag)) {
          return new ActivityFixToolTrialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fix_tool_trial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALVIDEOPLAY: {
        if ("layout/activity_local_video_play_0".equals(tag)) {
          return new ActivityLocalVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINELIKE: {
        if ("layout/activity_mine_like_0".equals(tag)) {
          return new ActivityMineLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_like is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYCONTACT: {
        if ("layout/activity_modify_contact_0".equals(tag)) {
          return new ActivityModifyContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
        if ("layout/activity_privacy_policy_0".equals(tag)) {
          return new ActivityPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHDIYMUSIC: {
        if ("layout/activity_search_diy_music_0".equals(tag)) {
          return new ActivitySearchDiyMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_diy_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGCOMMON: {
        if ("layout/activity_setting_common_0".equals(tag)) {
          return new ActivitySettingCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_common is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGTRIAL: {
        if ("layout/activity_setting_trial_0".equals(tag)) {
          return new ActivitySettingTrialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_trial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHAD: {
        if ("layout/activity_splash_ad_0".equals(tag)) {
          return new ActivitySplashAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTSETTING: {
        if ("layout/activity_test_setting_0".equals(tag)) {
          return new ActivityTestSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHEMEDETAIL: {
        if ("layout/activity_theme_detail_0".equals(tag)) {
          return new ActivityThemeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_theme_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIALSETCUSTOMWALLPAPER: {
        if ("layout/activity_trial_set_custom_wallpaper_0".equals(tag)) {
          return new ActivityTrialSetCustomWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trial_set_custom_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEORECORDFINISH: {
        if ("layout/activity_video_record_finish_0".equals(tag)) {
          return new ActivityVideoRecordFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_record_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOSELECT: {
        if ("layout/activity_video_select_0".equals(tag)) {
          return new ActivityVideoSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTHEMEITEMAD: {
        if ("layout/adapter_theme_item_ad_0".equals(tag)) {
          return new AdapterThemeItemAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_theme_item_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKCLOSECALLSHOW: {
        if ("layout/dialog_check_close_callshow_0".equals(tag)) {
          return new DialogCheckCloseCallshowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_close_callshow is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLEARCALLSHOW: {
        if ("layout/dialog_clear_callshow_0".equals(tag)) {
          return new DialogClearCallshowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clear_callshow is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONSETSUCCESS: {
        if ("layout/dialog_common_set_success_0".equals(tag)) {
          return new DialogCommonSetSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_set_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITSCENESDK: {
        if ("layout/dialog_exit_scene_sdk_0".equals(tag)) {
          return new DialogExitSceneSdkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_scene_sdk is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGISSETTHEME: {
        if ("layout/dialog_is_set_theme_0".equals(tag)) {
          return new DialogIsSetThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_is_set_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMINENOTIFY: {
        if ("layout/dialog_mine_notify_0".equals(tag)) {
          return new DialogMineNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mine_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONDISAGREETIPS: {
        if ("layout/dialog_permission_disagree_tips_0".equals(tag)) {
          return new DialogPermissionDisagreeTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_disagree_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONSTRONG: {
        if ("layout/dialog_permission_strong_0".equals(tag)) {
          return new DialogPermissionStrongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_strong is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTCONTACTGUIDE: {
        if ("layout/dialog_select_contact_guide_0".equals(tag)) {
          return new DialogSelectContactGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_contact_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTHEMESELECT: {
        if ("layout/dialog_set_theme_select_0".equals(tag)) {
          return new DialogSetThemeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_theme_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWALLPAPERGUIDE: {
        if ("layout/dialog_wallpaper_guide_0".equals(tag)) {
          return new DialogWallpaperGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wallpaper_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMSETTING: {
        if ("layout/fragment_custom_setting_0".equals(tag)) {
          return new FragmentCustomSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIAL: {
        if ("layout/fragment_dial_0".equals(tag)) {
          return new FragmentDialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIYMUSICLIST: {
        if ("layout/fragment_diy_music_list_0".equals(tag)) {
          return new FragmentDiyMusicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diy_music_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINCALL: {
        if ("layout/fragment_in_call_0".equals(tag)) {
          return new FragmentInCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINCALLMENU: {
        if ("layout/fragment_incall_menu_0".equals(tag)) {
          return new FragmentIncallMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_incall_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEYBOARD: {
        if ("layout/fragment_key_board_0".equals(tag)) {
          return new FragmentKeyBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_key_board is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALVIDEOPLAY: {
        if ("layout/fragment_local_video_play_0".equals(tag)) {
          return new FragmentLocalVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALVIDEOSETCOMPLETE: {
        if ("layout/fragment_local_video_set_complete_0".equals(tag)) {
          return new FragmentLocalVideoSetCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_video_set_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAKELOCALCALLSHOW: {
        if ("layout/fragment_make_local_callshow_0".equals(tag)) {
          return new FragmentMakeLocalCallshowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_make_local_callshow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYSONG: {
        if ("layout/fragment_play_song_0".equals(tag)) {
          return new FragmentPlaySongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_song is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWHOME: {
        if ("layout/fragment_show_home_0".equals(tag)) {
          return new FragmentShowHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_home is invalid. Received: " + tag);
      }
    }
    // Reached only if getDataBinder routes an id to this method that has no case here. With ids 1
    // to 50 all listed, the table and the cases agree.
    return null;
  }

  /**
   * Handles internal ids 51 to 59, from fragment_show_mine through view_video_player, under the
   * same tag rules as method 0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTSHOWMINE: {
        if ("layout/fragment_show_mine_0".equals(tag)) {
          return new FragmentShowMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWRECOMMEND: {
        if ("layout/fragment_show_recommend_0".equals(tag)) {
          return new FragmentShowRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWSONG: {
        if ("layout/fragment_show_song_0".equals(tag)) {
          return new FragmentShowSongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_song is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEMELIST: {
        if ("layout/fragment_theme_list_0".equals(tag)) {
          return new FragmentThemeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEMESHOW: {
        if ("layout/fragment_theme_show_0".equals(tag)) {
          return new FragmentThemeShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme_show is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHEMEDETAIL: {
        if ("layout/item_theme_detail_0".equals(tag)) {
          return new ItemThemeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_theme_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADING: {
        if ("layout/view_loading_0".equals(tag)) {
          return new ViewLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOPLAYER: {
        if ("layout/view_video_player_0".equals(tag)) {
          return new ViewVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_player is invalid. Received: " + tag);
      }
    }
    // Reached only for an id routed here with no case below. Ids 51 to 59 all have cases.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder. The tag is read from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below is never out
    // of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed. For any non-empty array, this method returns null after the tag check.
      // It still throws when the first view has no tag and the layout id is in the table.
      switch(localizedLayoutId) {
      }
    }
    // Also the result for layout ids not in the table; in that case no tag is read at all.
    return null;
  }

  /**
   * Turns a root tag string back into its R.layout id. Returns 0 for a null or unregistered tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same "no layout" value used for unknown tags. Without this check,
    // a null key would be looked up in the HashMap.
    if (tag == null) {
      return 0;
    }
    // Keys here are the same "layout/<name>_0" strings compared in the internalGetViewDataBinding
    // cases. The value is the R.layout id, not the local 1..59 constant.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning the Integer directly for an unknown tag
    // would throw a NullPointerException, so unknown tags give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its name. Returns null for any id other than 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Only id 0 is registered, so every other id
    // gives null rather than a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the BR id to name table. As a static nested class, its table is built when this class is
   * first used, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * The 2 is only an initial capacity; one entry is stored below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // BR id 0 maps to "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag string to R.layout id table. It is built the first time this nested class is
   * used, for example from getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 59 is an initial capacity, not a limit. The map grows as needed, so adding a layout needs
     * only a new put below, though this number no longer matches.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // One entry per layout, in the same order as the local constants. A repeated key would
      // replace the earlier value, so each tag string must be unique.
      sKeys.put("layout/activity_about_setting_0", R.layout.activity_about_setting);
      sKeys.put("layout/activity_baidu_news_0", R.layout.activity_baidu_news);
      sKeys.put("layout/activity_call_ended_0", R.layout.activity_call_ended);
      sKeys.put("layout/activity_choose_diy_music_0", R.layout.activity_choose_diy_music);
      sKeys.put("layout/activity_collect_download_0", R.layout.activity_collect_download);
      sKeys.put("layout/activity_contact_select_0", R.layout.activity_contact_select);
      sKeys.put("layout/activity_edit_call_view_0", R.layout.activity_edit_call_view);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_fix_tool_trial_0", R.layout.activity_fix_tool_trial);
      sKeys.put("layout/activity_local_video_play_0", R.layout.activity_local_video_play);
      sKeys.put("layout/activity_mine_like_0", R.layout.activity_mine_like);
      sKeys.put("layout/activity_modify_contact_0", R.layout.activity_modify_contact);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_search_diy_music_0", R.layout.activity_search_diy_music);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setting_common_0", R.layout.activity_setting_common);
      sKeys.put("layout/activity_setting_trial_0", R.layout.activity_setting_trial);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_ad_0", R.layout.activity_splash_ad);
      sKeys.put("layout/activity_test_setting_0", R.layout.activity_test_setting);
      sKeys.put("layout/activity_theme_detail_0", R.layout.activity_theme_detail);
      sKeys.put("layout/activity_trial_set_custom_wallpaper_0", R.layout.activity_trial_set_custom_wallpaper);
      sKeys.put("layout/activity_video_record_finish_0", R.layout.activity_video_record_finish);
      sKeys.put("layout/activity_video_select_0", R.layout.activity_video_select);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/adapter_theme_item_ad_0", R.layout.adapter_theme_item_ad);
      sKeys.put("layout/dialog_check_close_callshow_0", R.layout.dialog_check_close_callshow);
      sKeys.put("layout/dialog_clear_callshow_0", R.layout.dialog_clear_callshow);
      sKeys.put("layout/dialog_common_set_success_0", R.layout.dialog_common_set_success);
      sKeys.put("layout/dialog_exit_scene_sdk_0", R.layout.dialog_exit_scene_sdk);
      sKeys.put("layout/dialog_is_set_theme_0", R.layout.dialog_is_set_theme);
      sKeys.put("layout/dialog_mine_notify_0", R.layout.dialog_mine_notify);
      sKeys.put("layout/dialog_permission_disagree_tips_0", R.layout.dialog_permission_disagree_tips);
      sKeys.put("layout/dialog_permission_strong_0", R.layout.dialog_permission_strong);
      sKeys.put("layout/dialog_select_contact_guide_0", R.layout.dialog_select_contact_guide);
      sKeys.put("layout/dialog_set_theme_select_0", R.layout.dialog_set_theme_select);
      sKeys.put("layout/dialog_wallpaper_guide_0", R.layout.dialog_wallpaper_guide);
      sKeys.put("layout/fragment_custom_setting_0", R.layout.fragment_custom_setting);
      sKeys.put("layout/fragment_dial_0", R.layout.fragment_dial);
      sKeys.put("layout/fragment_diy_music_list_0", R.layout.fragment_diy_music_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_in_call_0", R.layout.fragment_in_call);
      sKeys.put("layout/fragment_incall_menu_0", R.layout.fragment_incall_menu);
      sKeys.put("layout/fragment_key_board_0", R.layout.fragment_key_board);
      sKeys.put("layout/fragment_local_video_play_0", R.layout.fragment_local_video_play);
      sKeys.put("layout/fragment_local_video_set_complete_0", R.layout.fragment_local_video_set_complete);
      sKeys.put("layout/fragment_make_local_callshow_0", R.layout.fragment_make_local_callshow);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_play_song_0", R.layout.fragment_play_song);
      sKeys.put("layout/fragment_show_home_0", R.layout.fragment_show_home);
      sKeys.put("layout/fragment_show_mine_0", R.layout.fragment_show_mine);
      sKeys.put("layout/fragment_show_recommend_0", R.layout.fragment_show_recommend);
      sKeys.put("layout/fragment_show_song_0", R.layout.fragment_show_song);
      sKeys.put("layout/fragment_theme_list_0", R.layout.fragment_theme_list);
      sKeys.put("layout/fragment_theme_show_0", R.layout.fragment_theme_show);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/item_theme_detail_0", R.layout.item_theme_detail);
      sKeys.put("layout/view_loading_0", R.layout.view_loading);
      sKeys.put("layout/view_video_player_0", R.layout.view_video_player);
    }
  }
}
