package androidx.databinding;

/**
 * The app's mapper as DataBindingUtil finds it: the data-binding compiler writes this class in
 * each app, naming the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.welbetec.DataBinderMapperImpl());
    }
}
