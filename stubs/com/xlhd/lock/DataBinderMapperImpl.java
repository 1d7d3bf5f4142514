// Stands in for the data-binding mapper of the com.xlhd.lock library module: a plain mapper, none of
// that module's layouts is bound by the app.
package com.xlhd.lock;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
