// Stand-in for the stark framework's data-binding mapper (not served by any registry): the
// framework's own layouts are not part of this build, so it binds none.
package stark.common.api;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
