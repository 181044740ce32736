package androidx.databinding;

/**
 * The merged data-binding mapper that DataBindingUtil instantiates by this name: the app module's
 * mapper, and through its collectDependencies the library's baseAdapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ib.player.DataBinderMapperImpl());
    }
}
