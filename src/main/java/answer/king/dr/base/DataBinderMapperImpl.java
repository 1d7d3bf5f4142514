/*
 * Maps this module's data-binding layouts to their generated binding classes for the androidx data
 * binding runtime. A layout resource id is first translated through layoutIdMap into a local
 * constant, and only ids found there are handled. The root view's tag must then equal
 * "layout/<name>_0" for the matching binding class to be built. collectDependencies lists the
 * other modules' mappers, which the runtime can consult for layouts this one returns null for. Two
 * nested lookups give the reverse directions: binding-variable ids to names, and tags to layout
 * ids.
 */
package answer.king.dr.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.databinding.DiaResultSuccessBindingImpl;
import answer.king.dr.base.databinding.DiaRewardSuccessBindingImpl;
import answer.king.dr.base.databinding.FeedNative5BindingImpl;
import answer.king.dr.base.databinding.IncludeHeaderSuccessBindingImpl;
import answer.king.dr.base.databinding.ViewCountDownTextBindingImpl;
import answer.king.dr.base.databinding.ViewDanmuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get yields 0 for a missing key, and 0 is
   * read as "not this module's layout".
   */
  private static final int LAYOUT_DIA_RESULT_SUCCESS = 1;

  private static final int LAYOUT_DIA_REWARD_SUCCESS = 2;

  private static final int LAYOUT_INCLUDEHEADERSUCCESS = 3;

  private static final int LAYOUT_VIEWCOUNTDOWNTEXT = 4;

  private static final int LAYOUT_VIEWDANMU = 5;

  private static final int LAYOUT_FEEDNATIVE5 = 6;

  /**
   * Filled once in the static block. Keys are R.layout ids and values are the local constants
   * above.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(6);

  static {
    layoutIdMap.put(R.layout.dia_result_success, LAYOUT_DIA_RESULT_SUCCESS);
    layoutIdMap.put(R.layout.dia_reward_success, LAYOUT_DIA_REWARD_SUCCESS);
    layoutIdMap.put(R.layout.include_header_success, LAYOUT_INCLUDEHEADERSUCCESS);
    layoutIdMap.put(R.layout.view_count_down_text, LAYOUT_VIEWCOUNTDOWNTEXT);
    layoutIdMap.put(R.layout.view_danmu, LAYOUT_VIEWDANMU);
    layoutIdMap.put(R.layout.feed_native5, LAYOUT_FEEDNATIVE5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Nine mappers, one per dependency module that carries bindings. The list is built anew on
    // each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new a.quick.answer.ad.DataBinderMapperImpl());
    result.add(new a.quick.answer.ad.common.DataBinderMapperImpl());
    result.add(new a.quick.answer.ad.topon.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new answer.king.dr.common.DataBinderMapperImpl());
    result.add(new com.max.get.DataBinderMapperImpl());
    result.add(new com.xlhd.basecommon.DataBinderMapperImpl());
    result.add(new com.xlhd.lock.DataBinderMapperImpl());
    result.add(new com.xlhd.travel.umeng.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry, e.g. 8.
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.view_danmu maps to 5 and is handled below. A layout from another module
    // maps to 0 and falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view without a tag cannot be matched to a binding, so this throws rather than returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIA_RESULT_SUCCESS: {
          // equals is called on the literal, so a tag that is not this String fails the check and
          // reaches the exception.
          if ("layout/dia_result_success_0".equals(tag)) {
            return new DiaResultSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_result_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIA_REWARD_SUCCESS: {
          if ("layout/dia_reward_success_0".equals(tag)) {
            return new DiaRewardSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_reward_success is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHEADERSUCCESS: {
          if ("layout/include_header_success_0".equals(tag)) {
            return new IncludeHeaderSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_header_success is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOUNTDOWNTEXT: {
          if ("layout/view_count_down_text_0".equals(tag)) {
            return new ViewCountDownTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_count_down_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDANMU: {
          if ("layout/view_danmu_0".equals(tag)) {
            return new ViewDanmuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_danmu is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDNATIVE5: {
          if ("layout/feed_native5_0".equals(tag)) {
            return new FeedNative5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_native5 is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0, the same "not found" value used for layout ids above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array counts as "not handled" rather than as an error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases in this switch, a tagged root of any of this module's layouts still ends in
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps binding-variable ids from BR to their names for convertBrIdToString.
   */
  public static class InnerBrLookup {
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

    private InnerBrLookup() {
    }
  }

  /**
   * Maps tag strings back to R.layout ids, the reverse of the tag checks in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/dia_result_success_0", R.layout.dia_result_success);
      sKeys.put("layout/dia_reward_success_0", R.layout.dia_reward_success);
      sKeys.put("layout/include_header_success_0", R.layout.include_header_success);
      sKeys.put("layout/view_count_down_text_0", R.layout.view_count_down_text);
      sKeys.put("layout/view_danmu_0", R.layout.view_danmu);
      sKeys.put("layout/feed_native5_0", R.layout.feed_native5);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
