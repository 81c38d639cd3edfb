/*
 * Adds the mapper of each of four modules to the merged mapper, so a layout id from any of these
 * modules finds its binding class.
 */
package androidx.databinding;

/**
 * The app's mapper: DataBindingUtil binds every layout through it. It collects the mapper of each
 * module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new belmevo.app.DataBinderMapperImpl());
        addMapper(new belmevo.app.ui.user.DataBinderMapperImpl());
        addMapper(new belmevo.app.uikit.DataBinderMapperImpl());
        addMapper(new belmevo.app.ui.track.DataBinderMapperImpl());
    }
}
