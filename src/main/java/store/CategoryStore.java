package store;

import com.rendania.partners.data.serviceinfo.Category;

import java.util.List;

import app.util6.AppUtils;

/**
 * Categories of the service info that ServiceResponseListener stores; null until it has been loaded.
 */
public final class CategoryStore {

    public static List<Category> getFilteredCategories() {
        return AppUtils.currentService == null ? null : AppUtils.currentService.getCategories();
    }
}
