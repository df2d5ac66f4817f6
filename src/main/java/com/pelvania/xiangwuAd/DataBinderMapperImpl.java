/*
 * Lets the data-binding runtime turn an inflated layout into its binding class: the layout id is
 * first mapped to a local constant, then the root view's tag is checked before the binding is
 * built. Tags map back to layout ids and BR ids map to variable names. The base-adapters mapper is
 * listed as a dependency so that its ids resolve too.
 */
package com.pelvania.xiangwuAd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvania.xiangwuAd.databinding.EpoxyDbCustomerDetailInfoBindingImpl;
import com.pelvania.xiangwuAd.databinding.EpoxyDbCustomerDetailProdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their binding classes: the root view of each layout
 * carries the tag "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_EPOXYDBCUSTOMERDETAILINFO = 1;

  private static final int LAYOUT_EPOXYDBCUSTOMERDETAILPROD = 2;

  /**
   * SparseIntArray.get returns 0 for ids not in the table, so the local constants start at 1 and 0
   * means a layout this module does not bind.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvania.xiangwuAd.R.layout.epoxy_db_customer_detail_info, LAYOUT_EPOXYDBCUSTOMERDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvania.xiangwuAd.R.layout.epoxy_db_customer_detail_prod, LAYOUT_EPOXYDBCUSTOMERDETAILPROD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts outside this table fall through to the null at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag, the view cannot be matched to this layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EPOXYDBCUSTOMERDETAILINFO: {
          // The "_0" suffix marks the layout's root view; a tag naming any other layout for this
          // id is rejected.
          if ("layout/epoxy_db_customer_detail_info_0".equals(tag)) {
            return new EpoxyDbCustomerDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_db_customer_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYDBCUSTOMERDETAILPROD: {
          if ("layout/epoxy_db_customer_detail_prod_0".equals(tag)) {
            return new EpoxyDbCustomerDetailProdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_db_customer_detail_prod is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, the same "not found" value that the lookup in
    // getDataBinder uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is consulted as well, so bindings and BR names from that library
    // resolve alongside these.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys must equal the BR constants; renumbering a BR field without updating this table would
     * report the wrong variable name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "authTime");
      sKeys.put(2, "name");
      sKeys.put(3, "registerTime");
      sKeys.put(4, "sum");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: each "layout/<name>_0" tag maps to its R.layout
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/epoxy_db_customer_detail_info_0", com.pelvania.xiangwuAd.R.layout.epoxy_db_customer_detail_info);
      sKeys.put("layout/epoxy_db_customer_detail_prod_0", com.pelvania.xiangwuAd.R.layout.epoxy_db_customer_detail_prod);
    }
  }
}
