/*
 * Maps this module's layout resource IDs and root-view tags to their data binding classes for the
 * androidx data binding runtime. A static table turns each R.layout ID into a local number from 1
 * to 16, and getDataBinder switches on that number. The root view's tag must then equal the
 * expected "layout/<name>_0" string before the matching binding is built. getLayoutId works the
 * other way, from tag string to resource ID, through a nested holder class. convertBrIdToString
 * reads a second holder, and collectDependencies adds the base-adapters mapper.
 */
package com.wy.ftfx_xatrjych;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wy.ftfx_xatrjych.databinding.ChooseSelectDialogBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemBannerViewBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongMovieChildLayoutBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongMovieChildV2layoutBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongMovieChildV3layoutBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongMovieChildV4layoutBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongMovieChildtopicLayoutBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongMovieToppicsBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongNoticeBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongVideoTopinBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongVideoToppicBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemSearchBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemVideoTopicIn2BindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemVideoTopicInBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemVideolistViewBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemVideotitleViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and set in static initializers, so the class holds no per-instance data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each local number is a case label in getDataBinder and must be distinct and above zero,
   * because 0 is what the lookup returns for an unregistered layout; the numbers need not follow
   * declaration order (topic layout is 7 while v2 to v4 take 4 to 6).
   */
  private static final int LAYOUT_CHOOSESELECTDIALOG = 1;

  private static final int LAYOUT_ITEMBANNERVIEW = 2;

  private static final int LAYOUT_ITEMLONGMOVIECHILDLAYOUT = 3;

  private static final int LAYOUT_ITEMLONGMOVIECHILDTOPICLAYOUT = 7;

  private static final int LAYOUT_ITEMLONGMOVIECHILDV2LAYOUT = 4;

  private static final int LAYOUT_ITEMLONGMOVIECHILDV3LAYOUT = 5;

  private static final int LAYOUT_ITEMLONGMOVIECHILDV4LAYOUT = 6;

  private static final int LAYOUT_ITEMLONGMOVIETOPPICS = 8;

  private static final int LAYOUT_ITEMLONGNOTICE = 9;

  private static final int LAYOUT_ITEMLONGVIDEOTOPIN = 10;

  private static final int LAYOUT_ITEMLONGVIDEOTOPPIC = 11;

  private static final int LAYOUT_ITEMSEARCH = 12;

  private static final int LAYOUT_ITEMVIDEOLISTVIEW = 15;

  private static final int LAYOUT_ITEMVIDEOTITLEVIEW = 16;

  private static final int LAYOUT_ITEMVIDEOTOPICIN = 13;

  private static final int LAYOUT_ITEMVIDEOTOPICIN2 = 14;

  /**
   * Sized for the 16 layouts registered below; SparseIntArray grows if more are added, so the size
   * is only a starting capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // A layout missing from this table gets 0 from the lookup, so getDataBinder returns null for
    // it even if a case for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_select_dialog, LAYOUT_CHOOSESELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_view, LAYOUT_ITEMBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_movie_child_layout, LAYOUT_ITEMLONGMOVIECHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_movie_child_v2layout, LAYOUT_ITEMLONGMOVIECHILDV2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_movie_child_v3layout, LAYOUT_ITEMLONGMOVIECHILDV3LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_movie_child_v4layout, LAYOUT_ITEMLONGMOVIECHILDV4LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_movie_childtopic_layout, LAYOUT_ITEMLONGMOVIECHILDTOPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_movie_toppics, LAYOUT_ITEMLONGMOVIETOPPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_notice, LAYOUT_ITEMLONGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_video_topin, LAYOUT_ITEMLONGVIDEOTOPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_video_toppic, LAYOUT_ITEMLONGVIDEOTOPPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_topic_in, LAYOUT_ITEMVIDEOTOPICIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_topic_in_2, LAYOUT_ITEMVIDEOTOPICIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_videolist_view, LAYOUT_ITEMVIDEOLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_videotitle_view, LAYOUT_ITEMVIDEOTITLEVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key it does not hold, so a layout ID from outside this
    // table skips the switch and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with String.equals, so a non-String tag never matches and reaches the
      // IllegalArgumentException of its case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag means the inflated view cannot be checked against its layout, so this
        // fails hard instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHOOSESELECTDIALOG: {
          // For example, R.layout.choose_select_dialog maps to 1, and a root tagged
          // "layout/choose_select_dialog_0" gets a ChooseSelectDialogBindingImpl; any other tag
          // string for this layout throws below.
          if ("layout/choose_select_dialog_0".equals(tag)) {
            return new ChooseSelectDialogBindingImpl(component, view);
          }
          // Each case ends in a throw, so control never falls through from one case into the next.
          throw new IllegalArgumentException("The tag for choose_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERVIEW: {
          if ("layout/item_banner_view_0".equals(tag)) {
            return new ItemBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGMOVIECHILDLAYOUT: {
          if ("layout/item_long_movie_child_layout_0".equals(tag)) {
            return new ItemLongMovieChildLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_movie_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGMOVIECHILDV2LAYOUT: {
          if ("layout/item_long_movie_child_v2layout_0".equals(tag)) {
            return new ItemLongMovieChildV2layoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_movie_child_v2layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGMOVIECHILDV3LAYOUT: {
          if ("layout/item_long_movie_child_v3layout_0".equals(tag)) {
            return new ItemLongMovieChildV3layoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_movie_child_v3layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGMOVIECHILDV4LAYOUT: {
          if ("layout/item_long_movie_child_v4layout_0".equals(tag)) {
            return new ItemLongMovieChildV4layoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_movie_child_v4layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGMOVIECHILDTOPICLAYOUT: {
          if ("layout/item_long_movie_childtopic_layout_0".equals(tag)) {
            return new ItemLongMovieChildtopicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_movie_childtopic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGMOVIETOPPICS: {
          if ("layout/item_long_movie_toppics_0".equals(tag)) {
            return new ItemLongMovieToppicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_movie_toppics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGNOTICE: {
          if ("layout/item_long_notice_0".equals(tag)) {
            return new ItemLongNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGVIDEOTOPIN: {
          if ("layout/item_long_video_topin_0".equals(tag)) {
            return new ItemLongVideoTopinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_video_topin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGVIDEOTOPPIC: {
          if ("layout/item_long_video_toppic_0".equals(tag)) {
            return new ItemLongVideoToppicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_video_toppic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOTOPICIN: {
          if ("layout/item_video_topic_in_0".equals(tag)) {
            return new ItemVideoTopicInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_topic_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOTOPICIN2: {
          // The "_0" suffix is added after the full layout name, so this layout's own "_2" stays
          // in the tag as "item_video_topic_in_2_0".
          if ("layout/item_video_topic_in_2_0".equals(tag)) {
            return new ItemVideoTopicIn2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_topic_in_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOLISTVIEW: {
          if ("layout/item_videolist_view_0".equals(tag)) {
            return new ItemVideolistViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_videolist_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOTITLEVIEW: {
          if ("layout/item_videotitle_view_0".equals(tag)) {
            return new ItemVideotitleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_videotitle_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs that are not in the local table, because every case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Overload for layouts bound from several root views; a null or empty array returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read and checked for null; the other views are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is present, so a registered layout ID with a tagged first view still comes back as
      // null from this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The boxed value is checked before unboxing, because HashMap.get returns null for an unknown
    // tag and unboxing that would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every ID except 0, as the table holds only that single entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is added so that its layouts and binding-variable IDs are resolved
    // too; a fresh instance is created on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder: Java initializes its table the first time sKeys is used, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // ID 0 is the only binding-variable entry and maps to "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Nested holder for getLayoutId; like the other holder, its table is filled the first time
   * getLayoutId reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 16 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of
     * resource ID.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key must equal the tag string that getDataBinder compares for the same layout; if one
      // side changes alone, getLayoutId and getDataBinder stop agreeing.
      sKeys.put("layout/choose_select_dialog_0", com.wy.ftfx_xatrjych.R.layout.choose_select_dialog);
      sKeys.put("layout/item_banner_view_0", com.wy.ftfx_xatrjych.R.layout.item_banner_view);
      sKeys.put("layout/item_long_movie_child_layout_0", com.wy.ftfx_xatrjych.R.layout.item_long_movie_child_layout);
      sKeys.put("layout/item_long_movie_child_v2layout_0", com.wy.ftfx_xatrjych.R.layout.item_long_movie_child_v2layout);
      sKeys.put("layout/item_long_movie_child_v3layout_0", com.wy.ftfx_xatrjych.R.layout.item_long_movie_child_v3layout);
      sKeys.put("layout/item_long_movie_child_v4layout_0", com.wy.ftfx_xatrjych.R.layout.item_long_movie_child_v4layout);
      sKeys.put("layout/item_long_movie_childtopic_layout_0", com.wy.ftfx_xatrjych.R.layout.item_long_movie_childtopic_layout);
      sKeys.put("layout/item_long_movie_toppics_0", com.wy.ftfx_xatrjych.R.layout.item_long_movie_toppics);
      sKeys.put("layout/item_long_notice_0", com.wy.ftfx_xatrjych.R.layout.item_long_notice);
      sKeys.put("layout/item_long_video_topin_0", com.wy.ftfx_xatrjych.R.layout.item_long_video_topin);
      sKeys.put("layout/item_long_video_toppic_0", com.wy.ftfx_xatrjych.R.layout.item_long_video_toppic);
      sKeys.put("layout/item_search_0", com.wy.ftfx_xatrjych.R.layout.item_search);
      sKeys.put("layout/item_video_topic_in_0", com.wy.ftfx_xatrjych.R.layout.item_video_topic_in);
      sKeys.put("layout/item_video_topic_in_2_0", com.wy.ftfx_xatrjych.R.layout.item_video_topic_in_2);
      sKeys.put("layout/item_videolist_view_0", com.wy.ftfx_xatrjych.R.layout.item_videolist_view);
      sKeys.put("layout/item_videotitle_view_0", com.wy.ftfx_xatrjych.R.layout.item_videotitle_view);
    }
  }
}
