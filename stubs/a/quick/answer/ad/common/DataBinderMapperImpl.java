// Stands in for the data-binding mapper of the a.quick.answer.ad.common library module: a plain mapper, none of
// that module's layouts is bound by the app.
package a.quick.answer.ad.common;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
