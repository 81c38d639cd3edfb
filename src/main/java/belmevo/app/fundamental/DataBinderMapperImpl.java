package belmevo.app.fundamental;

/**
 * The mapper of the fundamental module, which has no bound layouts: like the library's own, it maps
 * nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
