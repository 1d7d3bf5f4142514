/*
 * Maps this module's four login layouts to their generated binding classes. getDataBinder first
 * turns a layout resource id into a small internal constant. It then checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding. Layouts unknown
 * here return null, which leaves them to the mappers listed in collectDependencies. getLayoutId
 * and convertBrIdToString perform the reverse lookups, from tag to layout id and from BR id to
 * variable name, using the two nested tables.
 */
package answer.king.dr.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.login.databinding.LoginDiaByWxBindingImpl;
import answer.king.dr.login.databinding.LoginDiaWxLicBindingImpl;
import answer.king.dr.login.databinding.LoginLogoutDiaWxBindingImpl;
import answer.king.dr.login.databinding.LoginLogoutWxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIA_BY_WX = 1;

  private static final int LAYOUT_DIA_WX_LIC = 2;

  private static final int LAYOUT_LOGOUT_DIA_WX = 3;

  private static final int LAYOUT_LOGOUT_WX = 4;

  /**
   * Keys are layout resource ids and values are the constants 1 to 4. A missing key reads as 0,
   * which is why no constant uses 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_dia_by_wx, LAYOUT_DIA_BY_WX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_dia_wx_lic, LAYOUT_DIA_WX_LIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_logout_dia_wx, LAYOUT_LOGOUT_DIA_WX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_logout_wx, LAYOUT_LOGOUT_WX);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout does not belong to this module, so the method skips straight
    // to returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIA_BY_WX: {
          // Only this exact tag is accepted. A known layout carrying any other tag throws
          // IllegalArgumentException instead of returning null.
          if("layout/login_dia_by_wx_0".equals(tag)) {
            return new LoginDiaByWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_dia_by_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_DIA_WX_LIC: {
          if("layout/login_dia_wx_lic_0".equals(tag)) {
            return new LoginDiaWxLicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_dia_wx_lic is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGOUT_DIA_WX: {
          if("layout/login_logout_dia_wx_0".equals(tag)) {
            return new LoginLogoutDiaWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_logout_dia_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGOUT_WX: {
          if("layout/login_logout_wx_0".equals(tag)) {
            return new LoginLogoutWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_logout_wx is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant returns null for a null or empty array before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the four layouts has a multi-root form. A known layout therefore passes the tag
      // check and falls through to null, though a missing tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverses the tag table. A null or unknown tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 7.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 equals the number of mappers added below.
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
     * Index 0 holds "_all", and 1 to 7 follow the BR constants.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.flowInfo, "flowInfo");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.range, "range");
      sKeys.put(BR.tag, "tag");
      sKeys.put(BR.text, "text");
      sKeys.put(BR.titleModel, "titleModel");
      sKeys.put(BR.titlebarModel, "titlebarModel");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/login_dia_by_wx_0", R.layout.login_dia_by_wx);
      sKeys.put("layout/login_dia_wx_lic_0", R.layout.login_dia_wx_lic);
      sKeys.put("layout/login_logout_dia_wx_0", R.layout.login_logout_dia_wx);
      sKeys.put("layout/login_logout_wx_0", R.layout.login_logout_wx);
    }

    private InnerLayoutIdLookup() {}
  }
}
