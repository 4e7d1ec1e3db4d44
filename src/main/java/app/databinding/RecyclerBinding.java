/*
 * Abstract data-binding base for a list screen: a ConstraintLayout container, a RecyclerView and
 * an empty-state text view, fixed at construction. inflate builds it from item_contract_request
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public static final int defaultId;

    public final ConstraintLayout container;

    public final RecyclerView recycler;

    public final AppCompatTextView emptyText;

    static {
        defaultId = 0;
    }

    public RecyclerBinding(Object bindingComponent, View view, ConstraintLayout container, RecyclerView recycler, AppCompatTextView emptyText) {
        // The 0 means no observable fields are tracked, so data changes trigger no rebind here.
        super(bindingComponent, view, 0);
        this.container = container;
        this.recycler = recycler;
        this.emptyText = emptyText;
    }

    public static RecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.rendania.partners.R.layout.item_contract_request, root, attachToRoot);
    }
}
