package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Stands in for the package access the data-binding compiler's generated code has: ViewDataBinding
 * keeps mapBindings, setRootTag and setContainedBinding protected, and the app's mapper
 * (com.rendania.partners.DataBinderMapperImpl) calls them from outside. Only those calls.
 */
public final class BindingAccess {
    private BindingAccess() {
    }

    public static Object[] mapBindings(View root, int numBindings, ViewDataBinding.IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View view) {
        binding.setRootTag(view);
    }

    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
        binding.setContainedBinding(included);
    }
}
