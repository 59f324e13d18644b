/*
 * Feeds the app's own layout table into the merged mapper, so lookups through it reach the app's
 * bindings.
 */
package androidx.databinding;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl, a class the data binding
 * compiler generates in each app. This is the minimal equivalent: the app's module mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.briverex.ticker.DataBinderMapperImpl());
    }
}
