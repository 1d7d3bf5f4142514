// Stands in for the data-binding mapper of the com.max.get library module: a plain mapper, none of
// that module's layouts is bound by the app.
package com.max.get;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
