// Stands in for the data-binding mapper of the com.xlhd.travel.umeng library module: a plain mapper, none of
// that module's layouts is bound by the app.
package com.xlhd.travel.umeng;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
