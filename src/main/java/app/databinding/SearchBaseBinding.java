/*
 * Abstract data-binding base for a search screen: a search button, a result RecyclerView and a
 * query string that subclasses read when binding. inflate builds it from fragment_estimate through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public static final int defaultId;

    /**
     * A plain field: writing it marks nothing dirty, so a rebind must be requested separately.
     */
    public String query;

    public final AppCompatButton searchButton;

    public final RecyclerView resultList;

    static {
        defaultId = 0;
    }

    public SearchBaseBinding(Object bindingComponent, View view, AppCompatButton searchButton, RecyclerView resultList) {
        super(bindingComponent, view, 0);
        this.searchButton = searchButton;
        this.resultList = resultList;
    }

    public static SearchBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.rendania.partners.R.layout.fragment_estimate, root, attachToRoot);
    }
}
