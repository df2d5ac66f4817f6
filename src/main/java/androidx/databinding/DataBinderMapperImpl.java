package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it merges the app's mapper (and, through its
 * dependencies, the data-binding library's own).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app's generated mapper; the merged mapper asks each added mapper in turn.
    addMapper(new com.pelvania.xiangwuAd.DataBinderMapperImpl());
  }
}
