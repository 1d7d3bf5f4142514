package androidx.databinding;

/**
 * The app's root data-binding mapper, which DataBindingUtil loads: it starts from the module
 * mappers, whose dependencies bring in the mappers of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new answer.king.dr.common.DataBinderMapperImpl());
  }
}
