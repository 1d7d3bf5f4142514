// Stands in for the data-binding mapper of the com.xlhd.basecommon library module: a plain mapper, none of
// that module's layouts is bound by the app.
package com.xlhd.basecommon;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
