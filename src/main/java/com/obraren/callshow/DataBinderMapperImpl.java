/*
 * Resolves Android data binding classes for this module's layouts. A layout resource id is turned
 * into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, and the constant picks one of two
 * switch methods by blocks of 50. The case there checks the root view's tag string before building
 * the matching binding class. Unknown layout ids give null, while a known id with a missing or
 * mismatched tag throws. getLayoutId runs the other way, from a tag string back to the R.layout id
 * that getDataBinder expects. The lookup tables are static and filled once in static initializers.
 */
package com.obraren.callshow;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obraren.callshow.databinding.ActivityCollectDownloadBindingImpl;
import com.obraren.callshow.databinding.ActivityFeedBackBindingImpl;
import com.obraren.callshow.databinding.ActivityFixToolTrialBindingImpl;
import com.obraren.callshow.databinding.ActivityPrivacyPolicyBindingImpl;
import com.obraren.callshow.databinding.ActivitySettingTrialBindingImpl;
import com.obraren.callshow.databinding.ActivitySplashBindingImpl;
import com.obraren.callshow.databinding.ActivityThemeDetailBindingImpl;
import com.obraren.callshow.databinding.FragmentPlaySongBindingImpl;
import com.obraren.callshow.databinding.FragmentShowHomeBindingImpl;
import com.obraren.callshow.databinding.FragmentShowMineBindingImpl;
import com.obraren.callshow.databinding.FragmentShowSongBindingImpl;
import com.obraren.callshow.databinding.FragmentThemeShowBindingImpl;
import com.obraren.callshow.databinding.ItemThemeDetailBindingImpl;
import com.obraren.callshow.databinding.ViewLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants keep their numbers from 1 to 59, and 0 is reserved for "not found".
   * Only the layouts whose binding classes the app holds are listed. Each value also decides which
   * internalGetViewDataBinding method must hold its case: 1 to 50 go in method 0, 51 to 59 in
   * method 1.
   */
  public static final int LAYOUT_ACTIVITYCOLLECTDOWNLOAD = 5;
  public static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  public static final int LAYOUT_ACTIVITYFIXTOOLTRIAL = 9;

  public static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 13;

  public static final int LAYOUT_ACTIVITYSETTINGTRIAL = 17;

  public static final int LAYOUT_ACTIVITYSPLASH = 18;

  public static final int LAYOUT_ACTIVITYTHEMEDETAIL = 21;

  public static final int LAYOUT_FRAGMENTPLAYSONG = 49;

  public static final int LAYOUT_FRAGMENTSHOWHOME = 50;

  public static final int LAYOUT_FRAGMENTSHOWMINE = 51;

  public static final int LAYOUT_FRAGMENTSHOWSONG = 53;

  public static final int LAYOUT_FRAGMENTTHEMESHOW = 55;

  public static final int LAYOUT_ITEMTHEMEDETAIL = 57;

  public static final int LAYOUT_VIEWLOADING = 58;

  /**
   * This maps an R.layout resource id to the local constant 1..59. SparseIntArray.get returns 0
   * for a missing key, which is why the constants start at 1. A result of 0 means the layout is
   * not in this table. The initial capacity of 59 is only a capacity.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Fourteen layouts are registered here. Each R.layout id must also have a matching tag in
    // InnerLayoutIdLookup and a case in one of the internalGetViewDataBinding methods, or lookups
    // for it fall through to 0 or null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_download, LAYOUT_ACTIVITYCOLLECTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fix_tool_trial, LAYOUT_ACTIVITYFIXTOOLTRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_trial, LAYOUT_ACTIVITYSETTINGTRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_detail, LAYOUT_ACTIVITYTHEMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_song, LAYOUT_FRAGMENTPLAYSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_home, LAYOUT_FRAGMENTSHOWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_mine, LAYOUT_FRAGMENTSHOWMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_song, LAYOUT_FRAGMENTSHOWSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_show, LAYOUT_FRAGMENTTHEMESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_detail, LAYOUT_ITEMTHEMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new two-element list on each call, with the base adapters mapper first and then the
    // com.base mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root entry point with three outcomes: null when layoutId is not in the table, a
   * RuntimeException when the view has no tag, and otherwise whatever the routed method returns or
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id not put in the static block, such as a layout from a
    // dependency module, and the > 0 test below then skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local, so views of other layouts need no
      // tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: fragment_show_home is 50, so (50 - 1) / 50 = 0 and method 0 handles it.
      // fragment_show_mine is 51, so (51 - 1) / 50 = 1 and method 1 handles it. A new constant
      // must sit in the method its block selects, because an index above 1 matches no case and
      // falls through to null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when methodIndex matches neither case of the switch above.
    return null;
  }

  /**
   * Handles internal ids 1 to 50, from activity_splash through fragment_show_home. It is
   * reached only with a non-null tag, after getDataBinder has checked it.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // The cases here are the constants up to 50: 5, 8, 9, 13, 17, 18, 21, 49 and 50.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCOLLECTDOWNLOAD: {
        // The literal is on the left so that String.equals does the comparison. A tag that is not
        // a String, or a different string such as another layout's tag, is simply unequal and
        // leads to the throw below.
        if ("layout/activity_collect_download_0".equals(tag)) {
          return new ActivityCollectDownloadBindingImpl(component, view);
        }
        // A mismatch means the view was inflated from a different layout than layoutId names, so
        // no binding is built for it.
        throw new IllegalArgumentException("The tag for activity_collect_download is invalid. Received: " + tag);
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
      case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
        if ("layout/activity_privacy_policy_0".equals(tag)) {
          return new ActivityPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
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
      case  LAYOUT_ACTIVITYTHEMEDETAIL: {
        if ("layout/activity_theme_detail_0".equals(tag)) {
          return new ActivityThemeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_theme_detail is invalid. Received: " + tag);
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
    // Reached only if getDataBinder routes an id to this method that has no case here. With the listed
    // ids 1 to 50 all here, the table and the cases agree.
    return null;
  }

  /**
   * Handles internal ids 51 to 59 (fragment_show_song), under the
   * same tag rules as method 0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // The cases here are 51, 53, 55, 57 and 58. The values 52, 54, 56 and 59 have no constant,
    // which only leaves gaps in the switch.
    switch(internalId) {
      case  LAYOUT_FRAGMENTSHOWMINE: {
        if ("layout/fragment_show_mine_0".equals(tag)) {
          return new FragmentShowMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWSONG: {
        if ("layout/fragment_show_song_0".equals(tag)) {
          return new FragmentShowSongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_song is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEMESHOW: {
        if ("layout/fragment_theme_show_0".equals(tag)) {
          return new FragmentThemeShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme_show is invalid. Received: " + tag);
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
    }
    // Reached only for an id routed here with no case below. The listed ids 51 to 59 all have cases.
    return null;
  }

  /**
   * Overload that takes several root views and reads the tag of the first one only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is
    // always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still ends at return
      // null. None of the fourteen layouts is resolved through this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    // The result is an R.layout id, not a local constant. For example, "layout/view_loading_0"
    // gives R.layout.view_loading, which getDataBinder then maps to 58. HashMap.get returns null
    // for an absent key, and the check below keeps that null from being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never stored, so any id other than 0 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps binding-variable ids to their names and holds a single entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the reverse of the first static block: it maps the tag written on a layout's root view
   * to that layout's R.layout id. The two tables must list the same fourteen layouts.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 59 only sizes the map, which holds fourteen entries.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Each key is the same string that the internalGetViewDataBinding cases compare the tag
      // against. Renaming one without the other breaks getDataBinder for that layout.
      sKeys.put("layout/activity_collect_download_0", R.layout.activity_collect_download);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_fix_tool_trial_0", R.layout.activity_fix_tool_trial);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_setting_trial_0", R.layout.activity_setting_trial);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_theme_detail_0", R.layout.activity_theme_detail);
      sKeys.put("layout/fragment_play_song_0", R.layout.fragment_play_song);
      sKeys.put("layout/fragment_show_home_0", R.layout.fragment_show_home);
      sKeys.put("layout/fragment_show_mine_0", R.layout.fragment_show_mine);
      sKeys.put("layout/fragment_show_song_0", R.layout.fragment_show_song);
      sKeys.put("layout/fragment_theme_show_0", R.layout.fragment_theme_show);
      sKeys.put("layout/item_theme_detail_0", R.layout.item_theme_detail);
      sKeys.put("layout/view_loading_0", R.layout.view_loading);
    }
  }
}
