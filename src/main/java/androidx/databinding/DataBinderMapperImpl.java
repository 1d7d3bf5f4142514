package androidx.databinding;

/**
 * The app's root data-binding mapper, which DataBindingUtil loads: it starts from the app module's
 * mapper, whose dependencies bring in the mappers of every other module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new answer.king.dr.DataBinderMapperImpl());
  }
}
