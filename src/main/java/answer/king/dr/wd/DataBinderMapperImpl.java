/*
 * Maps this module's fifteen layout resource ids to their binding classes, and maps tags and
 * variable ids back to ids and names. getDataBinder turns a resource id into a local constant
 * through layoutIdsByName. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the matching binding. getLayoutId goes the other way,
 * from tag to resource id, through LayoutTagMap, and convertBrIdToString turns variable ids into
 * names through BrIdNames. collectDependencies returns ten mapper instances from other packages.
 * The static tables are filled once when the class loads and are only read after that.
 */
package answer.king.dr.wd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.wd.databinding.WdActiMainBindingImpl;
import answer.king.dr.wd.databinding.WdActiRecordBindingImpl;
import answer.king.dr.wd.databinding.WdDiaBindCardBindingImpl;
import answer.king.dr.wd.databinding.WdDiaBindPhoneNumberBindingImpl;
import answer.king.dr.wd.databinding.WdDiaCheckInfoBindingImpl;
import answer.king.dr.wd.databinding.WdDiaGetResultBindingImpl;
import answer.king.dr.wd.databinding.WdDiaLucBindingImpl;
import answer.king.dr.wd.databinding.WdDiaLucCompleteBindingImpl;
import answer.king.dr.wd.databinding.WdDiaNorBindingImpl;
import answer.king.dr.wd.databinding.WdDiaPromptBindingImpl;
import answer.king.dr.wd.databinding.WdDiaRevelationBindingImpl;
import answer.king.dr.wd.databinding.WdDiaRewardCoinBindingImpl;
import answer.king.dr.wd.databinding.WdDiaRewardCoinSuccessBindingImpl;
import answer.king.dr.wd.databinding.WdDiaRuleBindingImpl;
import answer.king.dr.wd.databinding.WdItemRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 15 and start at 1, because SparseIntArray.get returns 0 for an
   * absent key, so 0 has to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIMAIN = 1;

  private static final int LAYOUT_ACTIRECORD = 2;

  private static final int LAYOUT_DIABINDCARD = 3;

  private static final int LAYOUT_DIABINDPHONENUMBER = 4;

  private static final int LAYOUT_DIACHECKINFO = 5;

  private static final int LAYOUT_DIAGETRESULT = 6;

  private static final int LAYOUT_DIALUC = 7;

  private static final int LAYOUT_DIALUCCOMPLETE = 8;

  private static final int LAYOUT_DIANOR = 9;

  private static final int LAYOUT_DIAPROMPT = 10;

  private static final int LAYOUT_DIAREVELATION = 11;

  private static final int LAYOUT_DIAREWARDCOIN = 12;

  private static final int LAYOUT_DIAREWARDCOINSUCCESS = 13;

  private static final int LAYOUT_DIARULE = 14;

  private static final int LAYOUT_ITEMRECORD = 15;

  /**
   * Keys are R.layout resource ids and values are the local constants; the capacity of 15 matches
   * the fifteen put calls below.
   */
  private static final SparseIntArray layoutIdsByName = new SparseIntArray(15);

  static {
    layoutIdsByName.put(R.layout.wd_acti_main, LAYOUT_ACTIMAIN);
    layoutIdsByName.put(R.layout.wd_acti_record, LAYOUT_ACTIRECORD);
    layoutIdsByName.put(R.layout.wd_dia_bind_card, LAYOUT_DIABINDCARD);
    layoutIdsByName.put(R.layout.wd_dia_bind_phone_number, LAYOUT_DIABINDPHONENUMBER);
    layoutIdsByName.put(R.layout.wd_dia_check_info, LAYOUT_DIACHECKINFO);
    layoutIdsByName.put(R.layout.wd_dia_get_result, LAYOUT_DIAGETRESULT);
    layoutIdsByName.put(R.layout.wd_dia_luc, LAYOUT_DIALUC);
    layoutIdsByName.put(R.layout.wd_dia_luc_complete, LAYOUT_DIALUCCOMPLETE);
    layoutIdsByName.put(R.layout.wd_dia_nor, LAYOUT_DIANOR);
    layoutIdsByName.put(R.layout.wd_dia_prompt, LAYOUT_DIAPROMPT);
    layoutIdsByName.put(R.layout.wd_dia_revelation, LAYOUT_DIAREVELATION);
    layoutIdsByName.put(R.layout.wd_dia_reward_coin, LAYOUT_DIAREWARDCOIN);
    layoutIdsByName.put(R.layout.wd_dia_reward_coin_success, LAYOUT_DIAREWARDCOINSUCCESS);
    layoutIdsByName.put(R.layout.wd_dia_rule, LAYOUT_DIARULE);
    layoutIdsByName.put(R.layout.wd_item_record, LAYOUT_ITEMRECORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this module does not know gives 0 here, so it skips the whole block and returns null.
    int localizedLayoutId = layoutIdsByName.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag throws before any binding class is chosen, so a view inflated without
        // binding tags never reaches the switch.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only one tag string. For example, R.layout.wd_dia_luc maps to 7, and a
      // tag of "layout/wd_dia_luc_0" builds WdDiaLucBindingImpl; any other tag throws
      // IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIMAIN: {
          if("layout/wd_acti_main_0".equals(tag)) {
            return new WdActiMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_acti_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIRECORD: {
          if("layout/wd_acti_record_0".equals(tag)) {
            return new WdActiRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_acti_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIABINDCARD: {
          if("layout/wd_dia_bind_card_0".equals(tag)) {
            return new WdDiaBindCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_dia_bind_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIABINDPHONENUMBER: {
          if("layout/wd_dia_bind_phone_number_0".equals(tag)) {
            return new WdDiaBindPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_dia_bind_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_DIACHECKINFO: {
          if("layout/wd_dia_check_info_0".equals(tag)) {
            return new WdDiaCheckInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_dia_check_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGETRESULT: {
          if("layout/wd_dia_get_result_0".equals(tag)) {
            return new WdDiaGetResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_dia_get_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALUC: {
          if("layout/wd_dia_luc_0".equals(tag)) {
            return new WdDiaLucBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_dia_luc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALUCCOMPLETE: {
          if("layout/wd_dia_luc_complete_0".equals(tag)) {
            return new WdDiaLucCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_dia_luc_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIANOR: {
          if("layout/wd_dia_nor_0".equals(tag)) {
            return new WdDiaNorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_dia_nor is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAPROMPT: {
          if("layout/wd_dia_prompt_0".equals(tag)) {
            return new WdDiaPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_dia_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAREVELATION: {
          if("layout/wd_dia_revelation_0".equals(tag)) {
            return new WdDiaRevelationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_dia_revelation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAREWARDCOIN: {
          if("layout/wd_dia_reward_coin_0".equals(tag)) {
            return new WdDiaRewardCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_dia_reward_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAREWARDCOINSUCCESS: {
          if("layout/wd_dia_reward_coin_success_0".equals(tag)) {
            return new WdDiaRewardCoinSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_dia_reward_coin_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIARULE: {
          if("layout/wd_dia_rule_0".equals(tag)) {
            return new WdDiaRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_dia_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORD: {
          if("layout/wd_item_record_0".equals(tag)) {
            return new WdItemRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wd_item_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIdsByName, because for every known id the switch
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root variant returns null for a null or empty array before doing any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByName.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The switch has no cases, so a known id whose first
      // view has a tag still returns null, while a known id with an untagged first view throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value that an unmatched tag string gives.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    // Unboxes the stored resource id; for example, "layout/wd_dia_rule_0" returns
    // R.layout.wd_dia_rule.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 7 give names, for example 6 gives "titleModel"; any other id gives null, because
    // SparseArray.get returns null for a missing key.
    String tmpVal = BrIdNames.namesById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 equals the ten add calls, and the list keeps the order in which they are
    // added.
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

  public static class LayoutTagMap {
    /**
     * Maps each tag string to its resource id; these are the same strings that getDataBinder
     * compares tags against.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(15);

    static  {
      layoutIdsByTag.put("layout/wd_acti_main_0", R.layout.wd_acti_main);
      layoutIdsByTag.put("layout/wd_acti_record_0", R.layout.wd_acti_record);
      layoutIdsByTag.put("layout/wd_dia_bind_card_0", R.layout.wd_dia_bind_card);
      layoutIdsByTag.put("layout/wd_dia_bind_phone_number_0", R.layout.wd_dia_bind_phone_number);
      layoutIdsByTag.put("layout/wd_dia_check_info_0", R.layout.wd_dia_check_info);
      layoutIdsByTag.put("layout/wd_dia_get_result_0", R.layout.wd_dia_get_result);
      layoutIdsByTag.put("layout/wd_dia_luc_0", R.layout.wd_dia_luc);
      layoutIdsByTag.put("layout/wd_dia_luc_complete_0", R.layout.wd_dia_luc_complete);
      layoutIdsByTag.put("layout/wd_dia_nor_0", R.layout.wd_dia_nor);
      layoutIdsByTag.put("layout/wd_dia_prompt_0", R.layout.wd_dia_prompt);
      layoutIdsByTag.put("layout/wd_dia_revelation_0", R.layout.wd_dia_revelation);
      layoutIdsByTag.put("layout/wd_dia_reward_coin_0", R.layout.wd_dia_reward_coin);
      layoutIdsByTag.put("layout/wd_dia_reward_coin_success_0", R.layout.wd_dia_reward_coin_success);
      layoutIdsByTag.put("layout/wd_dia_rule_0", R.layout.wd_dia_rule);
      layoutIdsByTag.put("layout/wd_item_record_0", R.layout.wd_item_record);
    }

    /**
     * The private constructor stops instances being made; only the static table is used.
     */
    private LayoutTagMap() {

    }
  }

  public static class BrIdNames {
    /**
     * Each name sits at the same number as the matching BR constant, so both must change together
     * if BR changes.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(8);

    static  {
      namesById.put(0, "_all");
      namesById.put(1, "flowInfo");
      namesById.put(2, "listener");
      namesById.put(3, "range");
      namesById.put(4, "tag");
      namesById.put(5, "text");
      namesById.put(6, "titleModel");
      namesById.put(7, "titlebarModel");
    }

    private BrIdNames() {

    }
  }
}
