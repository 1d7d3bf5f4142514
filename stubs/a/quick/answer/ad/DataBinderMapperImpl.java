// Stands in for the data-binding mapper of the a.quick.answer.ad library module: a plain mapper, none of
// that module's layouts is bound by the app.
package a.quick.answer.ad;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
