// Stand-in for the app module's generated root mapper of the androidx.databinding runtime (not served by any
// registry): DataBindingUtil asks it, and it hands on to com.dalsalix.commonlib.DataBinderMapperImpl and its
// dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalsalix.commonlib.DataBinderMapperImpl());
    }
}
