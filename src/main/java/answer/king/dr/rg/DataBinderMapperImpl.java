/*
 * Resolves this module's data binding requests. A layout resource id becomes a local code 1 to 10
 * through layoutIdToCode, and getDataBinder checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the matching binding class. getLayoutId runs the
 * reverse path, from tag string to resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR id into its name through InnerBrLookup. collectDependencies
 * returns the mappers of the other modules so the data binding library can consult them too. Both
 * lookup tables are filled once in static initialisers and only read afterwards.
 */
package answer.king.dr.rg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.rg.databinding.ActivityRedGorupBindingImpl;
import answer.king.dr.rg.databinding.ActivityRedPacketPopularityBindingImpl;
import answer.king.dr.rg.databinding.DialogRedGroupSuccessLayoutBindingImpl;
import answer.king.dr.rg.databinding.DialogRedPacketRewardBindingImpl;
import answer.king.dr.rg.databinding.DialogSignSendRewardBindingImpl;
import answer.king.dr.rg.databinding.FragmentRedPacketChatLayoutBindingImpl;
import answer.king.dr.rg.databinding.FragmentRedPacketLayoutBindingImpl;
import answer.king.dr.rg.databinding.IncludeCoinProgressLayoutBindingImpl;
import answer.king.dr.rg.databinding.NewRedPacketSuccessEnterLayoutBindingImpl;
import answer.king.dr.rg.databinding.WaveOutBgLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYREDGORUP = 1;

  private static final int LAYOUT_ACTIVITYREDPACKETPOPULARITY = 2;

  private static final int LAYOUT_DIALOGREDGROUPSUCCESSLAYOUT = 3;

  private static final int LAYOUT_DIALOGREDPACKETREWARD = 4;

  private static final int LAYOUT_DIALOGSIGNSENDREWARD = 5;

  private static final int LAYOUT_FRAGMENTREDPACKETCHATLAYOUT = 6;

  private static final int LAYOUT_FRAGMENTREDPACKETLAYOUT = 7;

  private static final int LAYOUT_INCLUDECOINPROGRESSLAYOUT = 8;

  private static final int LAYOUT_NEWREDPACKETSUCCESSENTERLAYOUT = 9;

  private static final int LAYOUT_WAVEOUTBGLAYOUT = 10;

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the layout
   * does not belong to this module.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(10);

  static {
    layoutIdToCode.put(R.layout.activity_red_gorup, LAYOUT_ACTIVITYREDGORUP);
    layoutIdToCode.put(R.layout.activity_red_packet_popularity, LAYOUT_ACTIVITYREDPACKETPOPULARITY);
    layoutIdToCode.put(R.layout.dialog_red_group_success_layout, LAYOUT_DIALOGREDGROUPSUCCESSLAYOUT);
    layoutIdToCode.put(R.layout.dialog_red_packet_reward, LAYOUT_DIALOGREDPACKETREWARD);
    layoutIdToCode.put(R.layout.dialog_sign_send_reward, LAYOUT_DIALOGSIGNSENDREWARD);
    layoutIdToCode.put(R.layout.fragment_red_packet_chat_layout, LAYOUT_FRAGMENTREDPACKETCHATLAYOUT);
    layoutIdToCode.put(R.layout.fragment_red_packet_layout, LAYOUT_FRAGMENTREDPACKETLAYOUT);
    layoutIdToCode.put(R.layout.include_coin_progress_layout, LAYOUT_INCLUDECOINPROGRESSLAYOUT);
    layoutIdToCode.put(R.layout.new_red_packet_success_enter_layout, LAYOUT_NEWREDPACKETSUCCESSENTERLAYOUT);
    layoutIdToCode.put(R.layout.wave_out_bg_layout, LAYOUT_WAVEOUTBGLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 matches the eleven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new a.quick.answer.ad.DataBinderMapperImpl());
    result.add(new a.quick.answer.ad.common.DataBinderMapperImpl());
    result.add(new a.quick.answer.ad.topon.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new answer.king.dr.base.DataBinderMapperImpl());
    result.add(new answer.king.dr.common.DataBinderMapperImpl());
    result.add(new answer.king.dr.wd.DataBinderMapperImpl());
    result.add(new com.max.get.DataBinderMapperImpl());
    result.add(new com.xlhd.basecommon.DataBinderMapperImpl());
    result.add(new com.xlhd.lock.DataBinderMapperImpl());
    result.add(new com.xlhd.travel.umeng.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry, such as any id outside 0 to 7.
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.dialog_sign_send_reward gives code 5, which then requires the tag
    // "layout/dialog_sign_send_reward_0"; a layout missing from the table gives 0 and the method
    // returns null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root of a listed layout with no tag throws here, before the tag string is compared.
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREDGORUP: {
          // The comparison uses equals on the expected string, so a tag of any other value or of a
          // non-String type reaches the IllegalArgumentException below.
          if ("layout/activity_red_gorup_0".equals(tag)) {
            return new ActivityRedGorupBindingImpl(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_red_gorup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACKETPOPULARITY: {
          if ("layout/activity_red_packet_popularity_0".equals(tag)) {
            return new ActivityRedPacketPopularityBindingImpl(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_red_packet_popularity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDGROUPSUCCESSLAYOUT: {
          if ("layout/dialog_red_group_success_layout_0".equals(tag)) {
            return new DialogRedGroupSuccessLayoutBindingImpl(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_red_group_success_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDPACKETREWARD: {
          if ("layout/dialog_red_packet_reward_0".equals(tag)) {
            return new DialogRedPacketRewardBindingImpl(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_red_packet_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNSENDREWARD: {
          if ("layout/dialog_sign_send_reward_0".equals(tag)) {
            return new DialogSignSendRewardBindingImpl(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_sign_send_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDPACKETCHATLAYOUT: {
          if ("layout/fragment_red_packet_chat_layout_0".equals(tag)) {
            return new FragmentRedPacketChatLayoutBindingImpl(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_red_packet_chat_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDPACKETLAYOUT: {
          if ("layout/fragment_red_packet_layout_0".equals(tag)) {
            return new FragmentRedPacketLayoutBindingImpl(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_red_packet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECOINPROGRESSLAYOUT: {
          if ("layout/include_coin_progress_layout_0".equals(tag)) {
            return new IncludeCoinProgressLayoutBindingImpl(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for include_coin_progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWREDPACKETSUCCESSENTERLAYOUT: {
          if ("layout/new_red_packet_success_enter_layout_0".equals(tag)) {
            return new NewRedPacketSuccessEnterLayoutBindingImpl(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for new_red_packet_success_enter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WAVEOUTBGLAYOUT: {
          if ("layout/wave_out_bg_layout_0".equals(tag)) {
            return new WaveOutBgLayoutBindingImpl(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for wave_out_bg_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: "layout/wave_out_bg_layout_0" returns R.layout.wave_out_bg_layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    // Once the checks pass, every path returns null; the only exception thrown is for a missing
    // tag on the first view of a listed layout.
    return null;
  }

  /**
   * Keys are the root tag strings that getDataBinder accepts; an entry added here needs a matching
   * case there and an entry in layoutIdToCode.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_red_gorup_0", R.layout.activity_red_gorup);
      sKeys.put("layout/activity_red_packet_popularity_0", R.layout.activity_red_packet_popularity);
      sKeys.put("layout/dialog_red_group_success_layout_0", R.layout.dialog_red_group_success_layout);
      sKeys.put("layout/dialog_red_packet_reward_0", R.layout.dialog_red_packet_reward);
      sKeys.put("layout/dialog_sign_send_reward_0", R.layout.dialog_sign_send_reward);
      sKeys.put("layout/fragment_red_packet_chat_layout_0", R.layout.fragment_red_packet_chat_layout);
      sKeys.put("layout/fragment_red_packet_layout_0", R.layout.fragment_red_packet_layout);
      sKeys.put("layout/include_coin_progress_layout_0", R.layout.include_coin_progress_layout);
      sKeys.put("layout/new_red_packet_success_enter_layout_0", R.layout.new_red_packet_success_enter_layout);
      sKeys.put("layout/wave_out_bg_layout_0", R.layout.wave_out_bg_layout);
    }

    private InnerLayoutIdLookup() {}
  }

  /**
   * Ids and names must match the constants in BR; an id missing here makes convertBrIdToString
   * return null.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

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
}
