/*
 * Gives Android data binding the binding class for each layout of this module. getDataBinder turns
 * a layout resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that
 * the root view's tag equals that layout's tag string and builds the matching Impl around the
 * view. getLayoutId goes from a tag string back to a resource id, and convertBrIdToString goes
 * from a variable id to its name. Unknown ids and tags give null or 0 rather than an error.
 */
package answer.king.dr.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.databinding.BaseViewGold4BindingImpl;
import answer.king.dr.common.databinding.CommonActivityWebBindingImpl;
import answer.king.dr.common.databinding.CommonPageEmptyBindingImpl;
import answer.king.dr.common.databinding.CommonPageErrorBindingImpl;
import answer.king.dr.common.databinding.CommonPageLoadingBindingImpl;
import answer.king.dr.common.databinding.TitleBarBindingImpl;
import answer.king.dr.common.databinding.ViewRecallBindingImpl;
import answer.king.dr.common.databinding.ViewWdPrivilegeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper of the common module: turns its layout ids and root tags into their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each layout of this module has one code, and the switch in getDataBinder picks the binding
   * class by it. The codes must therefore stay distinct and agree with the table below.
   */
  private static final int LAYOUT_BASEVIEWGOLD4 = 1;

  private static final int LAYOUT_COMMONACTIVITYWEB = 2;

  private static final int LAYOUT_COMMONPAGEEMPTY = 3;

  private static final int LAYOUT_COMMONPAGEERROR = 4;

  private static final int LAYOUT_COMMONPAGELOADING = 5;

  private static final int LAYOUT_TITLEBAR = 6;

  private static final int LAYOUT_VIEWRECALL = 7;

  private static final int LAYOUT_VIEWWDPRIVILEGE = 8;

  /**
   * Local codes start at 1: SparseIntArray gives 0 for a missing key, which means "not this
   * module's layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Keys are this module's resource ids and values are the local codes. There are eight entries,
    // the same as the table's initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_view_gold4, LAYOUT_BASEVIEWGOLD4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_web, LAYOUT_COMMONACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_page_empty, LAYOUT_COMMONPAGEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_page_error, LAYOUT_COMMONPAGEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_page_loading, LAYOUT_COMMONPAGELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recall, LAYOUT_VIEWRECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wd_privilege, LAYOUT_VIEWWDPRIVILEGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.title_bar gives 6 and reaches the LAYOUT_TITLEBAR case. An id of
    // another module gives 0 and falls through to the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as a reason to try
      // another mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEVIEWGOLD4: {
          // Only the exact tag string is accepted. A root tagged for another layout throws
          // IllegalArgumentException instead of returning null, so a wrong binding class is not
          // built.
          if ("layout/base_view_gold4_0".equals(tag)) {
            return new BaseViewGold4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_view_gold4 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYWEB: {
          if ("layout/common_activity_web_0".equals(tag)) {
            return new CommonActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPAGEEMPTY: {
          if ("layout/common_page_empty_0".equals(tag)) {
            return new CommonPageEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_page_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPAGEERROR: {
          if ("layout/common_page_error_0".equals(tag)) {
            return new CommonPageErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_page_error is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPAGELOADING: {
          if ("layout/common_page_loading_0".equals(tag)) {
            return new CommonPageLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_page_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBAR: {
          if ("layout/title_bar_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECALL: {
          if ("layout/view_recall_0".equals(tag)) {
            return new ViewRecallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recall is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWDPRIVILEGE: {
          if ("layout/view_wd_privilege_0".equals(tag)) {
            return new ViewWdPrivilegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_wd_privilege is invalid. Received: " + tag);
        }
      }
    }
    // Layouts of other modules are left to the mappers of collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several roots.
    if(views == null || views.length == 0) {
      return null;
    }
    // A known layout whose first root has no tag still throws, even though the switch below has no
    // case to reach.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case in this switch, every call that gets past the tag check returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/view_recall_0" gives R.layout.view_recall. A tag missing from the map
    // gives null here and 0 as the result.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 7 give the names of the BR fields that hold those numbers; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding eight new mapper instances is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new a.quick.answer.ad.DataBinderMapperImpl());
    result.add(new a.quick.answer.ad.common.DataBinderMapperImpl());
    result.add(new a.quick.answer.ad.topon.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.max.get.DataBinderMapperImpl());
    result.add(new com.xlhd.basecommon.DataBinderMapperImpl());
    result.add(new com.xlhd.lock.DataBinderMapperImpl());
    result.add(new com.xlhd.travel.umeng.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested class delays building this table until convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Keys mirror the values of the BR constants, so a changed BR id needs the same change here.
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

  private static class InnerLayoutIdLookup {
    /**
     * Built on first use by getLayoutId. The strings equal the tags that getDataBinder compares
     * against, and each value is a resource id that INTERNAL_LAYOUT_ID_LOOKUP takes as a key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/base_view_gold4_0", answer.king.dr.common.R.layout.base_view_gold4);
      sKeys.put("layout/common_activity_web_0", answer.king.dr.common.R.layout.common_activity_web);
      sKeys.put("layout/common_page_empty_0", answer.king.dr.common.R.layout.common_page_empty);
      sKeys.put("layout/common_page_error_0", answer.king.dr.common.R.layout.common_page_error);
      sKeys.put("layout/common_page_loading_0", answer.king.dr.common.R.layout.common_page_loading);
      sKeys.put("layout/title_bar_0", answer.king.dr.common.R.layout.title_bar);
      sKeys.put("layout/view_recall_0", answer.king.dr.common.R.layout.view_recall);
      sKeys.put("layout/view_wd_privilege_0", answer.king.dr.common.R.layout.view_wd_privilege);
    }
  }
}
