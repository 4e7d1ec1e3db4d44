package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBaseBinding extends e_2 {

    public static final int defaultId;

    /**
     * Not final: SearchBinding reads query on each pass to decide whether searchButton is enabled.
     */
    public String query;

    public final AppCompatButton searchButton;

    public final RecyclerView resultList;

    static {
        defaultId = 0;
    }

    public SearchBaseBinding(Object bindingComponent, View view, AppCompatButton searchButton, RecyclerView resultList) {
        super(view, 0, bindingComponent);
        this.searchButton = searchButton;
        this.resultList = resultList;
    }
}
