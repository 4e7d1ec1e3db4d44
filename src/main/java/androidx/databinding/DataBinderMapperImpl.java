package androidx.databinding;

/**
 * The data-binding compiler generates this class into each app that uses data binding; the
 * runtime's DataBindingUtil creates it. It hands every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.rendania.partners.DataBinderMapperImpl());
    }
}
