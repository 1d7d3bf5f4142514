/*
 * Chooses which generated binding class to build for an inflated layout of this module. A layout
 * resource id is first mapped to a small internal id, and the root view's tag must then match the
 * expected tag string. It also converts tag strings back to layout ids and variable ids to their
 * names through two static tables. It lists the mappers of dependent modules so that layouts from
 * those modules can be resolved too.
 */
package answer.king.dr.fg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.fg.databinding.FeedNative8BindingImpl;
import answer.king.dr.fg.databinding.VtConBindingImpl;
import answer.king.dr.fg.databinding.VtViewAns1BindingImpl;
import answer.king.dr.fg.databinding.VtViewAns2BindingImpl;
import answer.king.dr.fg.databinding.VtViewComerBindingImpl;
import answer.king.dr.fg.databinding.VtViewGpBindingImpl;
import answer.king.dr.fg.databinding.VtViewLuckyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key. So 0 means the
   * layout does not belong to this module.
   */
  private static final int LAYOUT_VTCON = 1;

  private static final int LAYOUT_VTVIEWANS1 = 2;

  private static final int LAYOUT_VTVIEWANS2 = 3;

  private static final int LAYOUT_VTVIEWCOMER = 4;

  private static final int LAYOUT_VTVIEWGP = 5;

  private static final int LAYOUT_VTVIEWLUCKY = 6;

  private static final int LAYOUT_FEEDNATIVE8 = 7;

  /**
   * Eleven resource ids map onto seven internal ids, so more than one layout can lead to the same
   * binding class.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vt_con, LAYOUT_VTCON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vt_view_ans1, LAYOUT_VTVIEWANS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vt_view_ans2, LAYOUT_VTVIEWANS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vt_view_comer, LAYOUT_VTVIEWCOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vt_view_gp, LAYOUT_VTVIEWGP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vt_view_lucky, LAYOUT_VTVIEWLUCKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_native8, LAYOUT_FEEDNATIVE8);
    // The sign, turntable, video and idiom cards are laid out like vt_view_lucky and share its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vt_view_sign, LAYOUT_VTVIEWLUCKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vt_view_turntable, LAYOUT_VTVIEWLUCKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vt_view_video, LAYOUT_VTVIEWLUCKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vt_view_idiom, LAYOUT_VTVIEWLUCKY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VTCON: {
          if("layout/vt_con_0".equals(tag)) {
            return new VtConBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vt_con is invalid. Received: " + tag);
        }
        case  LAYOUT_VTVIEWANS1: {
          if("layout/vt_view_ans1_0".equals(tag)) {
            return new VtViewAns1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vt_view_ans1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VTVIEWANS2: {
          if("layout/vt_view_ans2_0".equals(tag)) {
            return new VtViewAns2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vt_view_ans2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VTVIEWCOMER: {
          if("layout/vt_view_comer_0".equals(tag)) {
            return new VtViewComerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vt_view_comer is invalid. Received: " + tag);
        }
        case  LAYOUT_VTVIEWGP: {
          if("layout/vt_view_gp_0".equals(tag)) {
            return new VtViewGpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vt_view_gp is invalid. Received: " + tag);
        }
        // The shared layouts vt_view_sign, vt_view_turntable, vt_view_video and vt_view_idiom also
        // land here. They pass only if their root tag is "layout/vt_view_lucky_0". For example,
        // vt_view_video tagged "layout/vt_view_video_0" throws IllegalArgumentException.
        case  LAYOUT_VTVIEWLUCKY: {
          if("layout/vt_view_lucky_0".equals(tag)) {
            return new VtViewLuckyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vt_view_lucky is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDNATIVE8: {
          if("layout/feed_native8_0".equals(tag)) {
            return new FeedNative8BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_native8 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 7 returns null, because SparseArray.get gives null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new a.quick.answer.ad.DataBinderMapperImpl());
    result.add(new a.quick.answer.ad.common.DataBinderMapperImpl());
    result.add(new a.quick.answer.ad.topon.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new answer.king.dr.base.DataBinderMapperImpl());
    result.add(new answer.king.dr.common.DataBinderMapperImpl());
    result.add(new com.max.get.DataBinderMapperImpl());
    result.add(new com.xlhd.basecommon.DataBinderMapperImpl());
    result.add(new com.xlhd.lock.DataBinderMapperImpl());
    result.add(new com.xlhd.travel.umeng.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds the same id-to-name pairs as BR, from 0 to 7.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "flowInfo");
      sKeys.put(2, "listener");
      sKeys.put(3, "range");
      sKeys.put(4, "tag");
      sKeys.put(5, "text");
      sKeys.put(6, "titleModel");
      sKeys.put(7, "titlebarModel");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag check in getDataBinder. It holds one entry per tag string, pointing
     * to the layout resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/vt_con_0", R.layout.vt_con);
      sKeys.put("layout/vt_view_ans1_0", R.layout.vt_view_ans1);
      sKeys.put("layout/vt_view_ans2_0", R.layout.vt_view_ans2);
      sKeys.put("layout/vt_view_comer_0", R.layout.vt_view_comer);
      sKeys.put("layout/vt_view_gp_0", R.layout.vt_view_gp);
      sKeys.put("layout/vt_view_lucky_0", R.layout.vt_view_lucky);
      sKeys.put("layout/feed_native8_0", R.layout.feed_native8);
    }

    private InnerLayoutIdLookup() {}
  }
}
