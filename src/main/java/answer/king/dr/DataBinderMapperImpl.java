/*
 * Maps the app module's layouts to their generated binding classes for the data-binding runtime.
 * getDataBinder turns an R.layout id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the root view's tag before building the binding. getLayoutId goes the other way, from tag
 * to R.layout id, and convertBrIdToString names BR ids. The LAYOUT_ constants, both tables, the
 * tag strings and the switch must stay in step: adding a layout needs a constant, an entry in each
 * table and a case.
 */
package answer.king.dr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.databinding.ActAnsSettingBindingImpl;
import answer.king.dr.databinding.ActWelcomeBindingImpl;
import answer.king.dr.databinding.ActiMainBindingImpl;
import answer.king.dr.databinding.ActiNewsDetailBindingImpl;
import answer.king.dr.databinding.ActiNewsMsgListBindingImpl;
import answer.king.dr.databinding.AnsMineFragBindingImpl;
import answer.king.dr.databinding.DiaPerGrantBindingImpl;
import answer.king.dr.databinding.DiaRetentBindingImpl;
import answer.king.dr.databinding.DiaUsePerBindingImpl;
import answer.king.dr.databinding.DiaUsePre2BindingImpl;
import answer.king.dr.databinding.DiaUsePreBindingImpl;
import answer.king.dr.databinding.ItemNewsMsgBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper of the app module: turns the app's layout ids and root tags into their
 * bindings; the layouts of the other modules are found through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes 1 to 12, one per layout, used only as keys of the switch in getDataBinder.
   */
  private static final int LAYOUT_ACTANSSETTING = 1;

  private static final int LAYOUT_ACTWELCOME = 2;

  private static final int LAYOUT_ACTIMAIN = 3;

  private static final int LAYOUT_ACTINEWSDETAIL = 4;

  private static final int LAYOUT_ACTINEWSMSGLIST = 5;

  private static final int LAYOUT_ANSMINEFRAG = 6;

  private static final int LAYOUT_DIAPERGRANT = 7;

  private static final int LAYOUT_DIARETENT = 8;

  private static final int LAYOUT_DIAUSEPER = 9;

  private static final int LAYOUT_DIAUSEPRE = 10;

  private static final int LAYOUT_DIAUSEPRE2 = 11;

  private static final int LAYOUT_ITEMNEWSMSG = 12;

  /**
   * Local codes start at 1: SparseIntArray gives 0 for a missing key, which means "not this
   * module's layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Keys are the R.layout values aapt assigns, so the table is filled when the class loads
    // rather than written as constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_ans_setting, LAYOUT_ACTANSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_welcome, LAYOUT_ACTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_main, LAYOUT_ACTIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_news_detail, LAYOUT_ACTINEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_news_msg_list, LAYOUT_ACTINEWSMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ans_mine_frag, LAYOUT_ANSMINEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_per_grant, LAYOUT_DIAPERGRANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_retent, LAYOUT_DIARETENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_use_per, LAYOUT_DIAUSEPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_use_pre, LAYOUT_DIAUSEPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_use_pre2, LAYOUT_DIAUSEPRE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_msg, LAYOUT_ITEMNEWSMSG);
  }

  /**
   * Returns a new binding over view for one of this module's layouts with the expected tag, and
   * null for any other layout; a known layout with a missing or wrong tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the root tag the data-binding compiler writes into the layout; a root without
      // one cannot be matched to a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view inflated from R.layout.dia_retent maps to 8, and the root tag
      // "layout/dia_retent_0" builds DiaRetentBindingImpl. Each layout accepts exactly one tag
      // string ending in _0, so any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTANSSETTING: {
          if ("layout/act_ans_setting_0".equals(tag)) {
            return new ActAnsSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_ans_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWELCOME: {
          if ("layout/act_welcome_0".equals(tag)) {
            return new ActWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIMAIN: {
          if ("layout/acti_main_0".equals(tag)) {
            return new ActiMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acti_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTINEWSDETAIL: {
          if ("layout/acti_news_detail_0".equals(tag)) {
            return new ActiNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acti_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTINEWSMSGLIST: {
          if ("layout/acti_news_msg_list_0".equals(tag)) {
            return new ActiNewsMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acti_news_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSMINEFRAG: {
          if ("layout/ans_mine_frag_0".equals(tag)) {
            return new AnsMineFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ans_mine_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAPERGRANT: {
          if ("layout/dia_per_grant_0".equals(tag)) {
            return new DiaPerGrantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_per_grant is invalid. Received: " + tag);
        }
        case  LAYOUT_DIARETENT: {
          if ("layout/dia_retent_0".equals(tag)) {
            return new DiaRetentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_retent is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAUSEPER: {
          if ("layout/dia_use_per_0".equals(tag)) {
            return new DiaUsePerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_use_per is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAUSEPRE: {
          if ("layout/dia_use_pre_0".equals(tag)) {
            return new DiaUsePreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_use_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAUSEPRE2: {
          if ("layout/dia_use_pre2_0".equals(tag)) {
            return new DiaUsePre2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_use_pre2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSMSG: {
          if ("layout/item_news_msg_0".equals(tag)) {
            return new ItemNewsMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_msg is invalid. Received: " + tag);
        }
      }
    }
    // Layouts of other modules are left to the mappers of collectDependencies.
    return null;
  }

  /**
   * Variant for views with several roots: a null or empty array gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several roots.
    if(views == null || views.length == 0) {
      return null;
    }
    // A known layout still needs a tag on the first root, but with no cases every path then
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: "layout/acti_main_0" gives R.layout.acti_main; a null or unknown tag
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: 6 gives "titleModel"; an id not in the table gives null, since SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The merged root mapper also consults these mappers, so layouts of the listed modules and
   * libraries resolve through them; the capacity 15 matches the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new a.quick.answer.ad.DataBinderMapperImpl());
    result.add(new a.quick.answer.ad.common.DataBinderMapperImpl());
    result.add(new a.quick.answer.ad.topon.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new answer.king.dr.base.DataBinderMapperImpl());
    result.add(new answer.king.dr.common.DataBinderMapperImpl());
    result.add(new answer.king.dr.fg.DataBinderMapperImpl());
    result.add(new answer.king.dr.login.DataBinderMapperImpl());
    result.add(new answer.king.dr.rg.DataBinderMapperImpl());
    result.add(new answer.king.dr.start.DataBinderMapperImpl());
    result.add(new answer.king.dr.wd.DataBinderMapperImpl());
    result.add(new com.max.get.DataBinderMapperImpl());
    result.add(new com.xlhd.basecommon.DataBinderMapperImpl());
    result.add(new com.xlhd.lock.DataBinderMapperImpl());
    result.add(new com.xlhd.travel.umeng.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for BR ids 0 to 7; the keys must match BR's constants, e.g. titlebarModel is 7 both here
   * and in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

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
  }

  /**
   * Tag to R.layout id for getLayoutId; its keys are the same twelve tag strings getDataBinder
   * accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each value is the R.layout field of the layout whose root carries that tag.
      sKeys.put("layout/act_ans_setting_0", answer.king.dr.R.layout.act_ans_setting);
      sKeys.put("layout/act_welcome_0", answer.king.dr.R.layout.act_welcome);
      sKeys.put("layout/acti_main_0", answer.king.dr.R.layout.acti_main);
      sKeys.put("layout/acti_news_detail_0", answer.king.dr.R.layout.acti_news_detail);
      sKeys.put("layout/acti_news_msg_list_0", answer.king.dr.R.layout.acti_news_msg_list);
      sKeys.put("layout/ans_mine_frag_0", answer.king.dr.R.layout.ans_mine_frag);
      sKeys.put("layout/dia_per_grant_0", answer.king.dr.R.layout.dia_per_grant);
      sKeys.put("layout/dia_retent_0", answer.king.dr.R.layout.dia_retent);
      sKeys.put("layout/dia_use_per_0", answer.king.dr.R.layout.dia_use_per);
      sKeys.put("layout/dia_use_pre_0", answer.king.dr.R.layout.dia_use_pre);
      sKeys.put("layout/dia_use_pre2_0", answer.king.dr.R.layout.dia_use_pre2);
      sKeys.put("layout/item_news_msg_0", answer.king.dr.R.layout.item_news_msg);
    }
  }
}
