/*
 * Resolves data-binding objects for this module's layouts. getDataBinder turns an R.layout id into
 * a local code through layoutIdToCode, checks the root view's tag against the one string accepted
 * for that layout, and constructs the matching generated binding class. getLayoutId does the
 * reverse lookup from tag to layout id through LayoutTagMap, and convertBrIdToString maps variable
 * ids to names through BrIdMap. collectDependencies supplies other modules' mappers. The three
 * tables must list the same layouts for these lookups to agree.
 */
package answer.king.dr.start;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.start.databinding.AnswerGameDialogGuiderBindingImpl;
import answer.king.dr.start.databinding.AnswerGameDialogNewRedPacketBindingImpl;
import answer.king.dr.start.databinding.AnswerGameDialogResult2BindingImpl;
import answer.king.dr.start.databinding.AnswerGameDialogResultBindingImpl;
import answer.king.dr.start.databinding.AnswerGameDialogResultVideoBindingImpl;
import answer.king.dr.start.databinding.AnswerGameDialogWdPrivilegeBindingImpl;
import answer.king.dr.start.databinding.AnswerGameFailDialogBindingImpl;
import answer.king.dr.start.databinding.AnswerGameFragmentGradeDetailBindingImpl;
import answer.king.dr.start.databinding.AnswerGameFragmentMainBindingImpl;
import answer.king.dr.start.databinding.AnswerGameGradeDialogBindingImpl;
import answer.king.dr.start.databinding.AnswerGameItemGradeDetailBindingImpl;
import answer.king.dr.start.databinding.AnswerGameNewRedPacketResultBindingImpl;
import answer.king.dr.start.databinding.FragmentAnswerGameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinding 生成的关联数据类，此类用来获取 DataBinding 对象
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in getDataBinder
   * means the layout does not belong to this module.
   */
  private static final int LAYOUT_GUIDER = 1;

  private static final int LAYOUT_NEW_RED_PACKET = 2;

  private static final int LAYOUT_DIALOG_RESULT = 3;

  private static final int LAYOUT_DIALOG_RESULT2 = 4;

  private static final int LAYOUT_RESULT_VIDEO = 5;

  private static final int LAYOUT_WD_PRIVILEGE = 6;

  private static final int LAYOUT_FAIL_DIALOG = 7;

  private static final int LAYOUT_FRAGMENT_GRADE_DETAIL = 8;

  private static final int LAYOUT_FRAGMENT_MAIN = 9;

  private static final int LAYOUT_GRADE_DIALOG = 10;

  private static final int LAYOUT_ITEM_GRADE_DETAIL = 11;

  private static final int LAYOUT_NEW_RED_PACKET_RESULT = 12;

  private static final int LAYOUT_FRAGMENT_GAME = 13;

  /**
   * Keyed by R.layout id with the codes above as values; its 13 entries match the 13 cases in
   * getDataBinder.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(13);

  static {
    // Adding a layout needs an entry here, a case in getDataBinder and an entry in LayoutTagMap,
    // or the lookups disagree.
    layoutIdToCode.put(R.layout.answer_game_dialog_guider, LAYOUT_GUIDER);
    layoutIdToCode.put(R.layout.answer_game_dialog_new_red_packet, LAYOUT_NEW_RED_PACKET);
    layoutIdToCode.put(R.layout.answer_game_dialog_result, LAYOUT_DIALOG_RESULT);
    layoutIdToCode.put(R.layout.answer_game_dialog_result2, LAYOUT_DIALOG_RESULT2);
    layoutIdToCode.put(R.layout.answer_game_dialog_result_video, LAYOUT_RESULT_VIDEO);
    layoutIdToCode.put(R.layout.answer_game_dialog_wd_privilege, LAYOUT_WD_PRIVILEGE);
    layoutIdToCode.put(R.layout.answer_game_fail_dialog, LAYOUT_FAIL_DIALOG);
    layoutIdToCode.put(R.layout.answer_game_fragment_grade_detail, LAYOUT_FRAGMENT_GRADE_DETAIL);
    layoutIdToCode.put(R.layout.answer_game_fragment_main, LAYOUT_FRAGMENT_MAIN);
    layoutIdToCode.put(R.layout.answer_game_grade_dialog, LAYOUT_GRADE_DIALOG);
    layoutIdToCode.put(R.layout.answer_game_item_grade_detail, LAYOUT_ITEM_GRADE_DETAIL);
    layoutIdToCode.put(R.layout.answer_game_new_red_packet_result, LAYOUT_NEW_RED_PACKET_RESULT);
    layoutIdToCode.put(R.layout.fragment_answer_game, LAYOUT_FRAGMENT_GAME);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the ten mappers of the modules this one depends on, so the data-binding library can
    // look up their layouts and variable ids as well.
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

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id that BrIdMap does not hold, such as 8.
    return BrIdMap.BR_ID_NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.answer_game_fail_dialog maps to code 7, which builds
    // AnswerGameFailDialogBindingImpl only if the root tag is "layout/answer_game_fail_dialog_0".
    // An id not in the table maps to 0 and falls through to return null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs before the switch, so a known layout whose root view lacks a tag throws
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal the layout's "_0" string exactly, and
      // any other tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_GUIDER: {
          if ("layout/answer_game_dialog_guider_0".equals(tag)) {
            return new AnswerGameDialogGuiderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_game_dialog_guider is invalid. Received: " + tag);
        }
        case  LAYOUT_NEW_RED_PACKET: {
          if ("layout/answer_game_dialog_new_red_packet_0".equals(tag)) {
            return new AnswerGameDialogNewRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_game_dialog_new_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_RESULT: {
          if ("layout/answer_game_dialog_result_0".equals(tag)) {
            return new AnswerGameDialogResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_game_dialog_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_RESULT2: {
          if ("layout/answer_game_dialog_result2_0".equals(tag)) {
            return new AnswerGameDialogResult2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_game_dialog_result2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULT_VIDEO: {
          if ("layout/answer_game_dialog_result_video_0".equals(tag)) {
            return new AnswerGameDialogResultVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_game_dialog_result_video is invalid. Received: " + tag);
        }
        case  LAYOUT_WD_PRIVILEGE: {
          if ("layout/answer_game_dialog_wd_privilege_0".equals(tag)) {
            return new AnswerGameDialogWdPrivilegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_game_dialog_wd_privilege is invalid. Received: " + tag);
        }
        case  LAYOUT_FAIL_DIALOG: {
          if ("layout/answer_game_fail_dialog_0".equals(tag)) {
            return new AnswerGameFailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_game_fail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_GRADE_DETAIL: {
          if ("layout/answer_game_fragment_grade_detail_0".equals(tag)) {
            return new AnswerGameFragmentGradeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_game_fragment_grade_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MAIN: {
          if ("layout/answer_game_fragment_main_0".equals(tag)) {
            return new AnswerGameFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_game_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_GRADE_DIALOG: {
          if ("layout/answer_game_grade_dialog_0".equals(tag)) {
            return new AnswerGameGradeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_game_grade_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_GRADE_DETAIL: {
          if ("layout/answer_game_item_grade_detail_0".equals(tag)) {
            return new AnswerGameItemGradeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_game_item_grade_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_NEW_RED_PACKET_RESULT: {
          if ("layout/answer_game_new_red_packet_result_0".equals(tag)) {
            return new AnswerGameNewRedPacketResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_game_new_red_packet_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_GAME: {
          if ("layout/fragment_answer_game_0".equals(tag)) {
            return new FragmentAnswerGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_game is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this module's 13 layouts; null tells the caller
    // this mapper has no binding for it.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.TAG_TO_LAYOUT.get(tag);
    // HashMap.get returns null for an unknown tag, which would throw NullPointerException if
    // unboxed straight to int, so it is mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: null or empty views return null at once. Because the switch below has no
    // cases, a known layout whose first view carries a tag also returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public static class BrIdMap {
    /**
     * Keys 0 to 7 mirror the constants in BR, so convertBrIdToString turns each id back into its
     * variable name.
     */
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(6);

    static {
      BR_ID_NAMES.put(0, "_all");
      BR_ID_NAMES.put(1, "flowInfo");
      BR_ID_NAMES.put(2, "listener");
      BR_ID_NAMES.put(3, "range");
      BR_ID_NAMES.put(4, "tag");
      BR_ID_NAMES.put(5, "text");
      BR_ID_NAMES.put(6, "titleModel");
      BR_ID_NAMES.put(7, "titlebarModel");
    }

    /**
     * Private constructor: the class only holds static lookup data.
     */
    private BrIdMap() {
    }
  }

  public static class LayoutTagMap {
    /**
     * Inverse of the tag checks in getDataBinder. Each key is the exact tag string a case accepts,
     * and each value is a key of layoutIdToCode, so getLayoutId(tag) yields an id that
     * getDataBinder turns back into a binding.
     */
    public static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>(13);

    static {
      TAG_TO_LAYOUT.put("layout/answer_game_dialog_guider_0", R.layout.answer_game_dialog_guider);
      TAG_TO_LAYOUT.put("layout/answer_game_dialog_new_red_packet_0", R.layout.answer_game_dialog_new_red_packet);
      TAG_TO_LAYOUT.put("layout/answer_game_dialog_result_0", R.layout.answer_game_dialog_result);
      TAG_TO_LAYOUT.put("layout/answer_game_dialog_result2_0", R.layout.answer_game_dialog_result2);
      TAG_TO_LAYOUT.put("layout/answer_game_dialog_result_video_0", R.layout.answer_game_dialog_result_video);
      TAG_TO_LAYOUT.put("layout/answer_game_dialog_wd_privilege_0", R.layout.answer_game_dialog_wd_privilege);
      TAG_TO_LAYOUT.put("layout/answer_game_fail_dialog_0", R.layout.answer_game_fail_dialog);
      TAG_TO_LAYOUT.put("layout/answer_game_fragment_grade_detail_0", R.layout.answer_game_fragment_grade_detail);
      TAG_TO_LAYOUT.put("layout/answer_game_fragment_main_0", R.layout.answer_game_fragment_main);
      TAG_TO_LAYOUT.put("layout/answer_game_grade_dialog_0", R.layout.answer_game_grade_dialog);
      TAG_TO_LAYOUT.put("layout/answer_game_item_grade_detail_0", R.layout.answer_game_item_grade_detail);
      TAG_TO_LAYOUT.put("layout/answer_game_new_red_packet_result_0", R.layout.answer_game_new_red_packet_result);
      TAG_TO_LAYOUT.put("layout/fragment_answer_game_0", R.layout.fragment_answer_game);
    }

    /**
     * Not instantiable; TAG_TO_LAYOUT is filled once, in the static block, when the class is first
     * used.
     */
    private LayoutTagMap() {
    }
  }
}
