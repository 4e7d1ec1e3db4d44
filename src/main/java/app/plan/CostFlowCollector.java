/*
 * Applies each emitted result to the cost management view model's uiState, and kind decides how.
 * Kind 0 expects a Cost and sets the selected plan and the cost. Any other kind expects a
 * ProductInfo and sets the selected product and the product list. In both cases the selection is
 * the first entry whose subscription number equals subscriptionNo, falling back to the first entry
 * of the list. A failed result instead writes its exception message into the state. Each update
 * reads the current PlanUiState and writes back a copy, so fields not supplied keep their values.
 */
package app.plan;

import com.rendania.partners.data.Plan;
import com.rendania.partners.model.Cost;
import com.rendania.partners.model.Product;
import com.rendania.partners.model.ProductInfo;
import com.rendania.partners.ui.main.product.costmanagement.CostManagementViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import result.Emission;
import result.Failure;
import app.derived.MutableChatState;
import app.estimate.ui2.CollectionUtils;

import java.util.Iterator;

public final class CostFlowCollector implements FlowCollector {
    /**
     * Chooses the branch in emit: 0 handles Cost results, and every other value handles
     * ProductInfo results.
     */
    public final int kind;
    public final CostManagementViewModel $viewModel;
    public final int subscriptionNo;

    public CostFlowCollector(CostManagementViewModel costManagementViewModel, int subscriptionNo, int kind) {
        this.kind = kind;
        this.$viewModel = costManagementViewModel;
        this.subscriptionNo = subscriptionNo;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CostManagementViewModel costManagementViewModel = this.$viewModel;
        switch (this.kind) {
            case 0:
                Emission emission = (Emission) obj;
                if (!(emission.value instanceof Failure)) {
                    Cost cost = (Cost) emission.value;
                    Iterator<Plan> it = cost.getPlans().iterator();
                    Object next;
                    // Linear search that stops at the first plan in list order whose subscription
                    // number matches, or yields null once the list is exhausted; for plans
                    // numbered 3, 5, 5 and subscriptionNo 5, the first plan numbered 5 is chosen.
                    while (true) {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                        if (((Plan) next).getSubscriptionNo() == this.subscriptionNo) {
                            break;
                        }
                    }
                    Plan plan = (Plan) next;
                    Plan plan2 = plan == null ? (Plan) CollectionUtils.first(cost.getPlans()) : plan;
                    MutableChatState mutableState = costManagementViewModel.uiState;
                    // Mask 26 is binary 11010, marking the second, fourth and fifth arguments,
                    // which are passed as null; only the plan and the cost are supplied.
                    mutableState.setValue(PlanUiState.copy$default((PlanUiState) mutableState.getValue(), plan2, null, cost, null, null, 26));
                }
                // Checked separately from the success branch, so a Failure value skips the update
                // above and is handled here.
                Throwable th = Emission.exceptionOrNull(emission.value);
                if (th != null) {
                    MutableChatState mutableState2 = costManagementViewModel.uiState;
                    PlanUiState planUiState = (PlanUiState) mutableState2.getValue();
                    String message = th.getMessage();
                    // A throwable without a message still produces an update, with an empty string
                    // as the message.
                    if (message == null) {
                        message = "";
                    }
                    // Mask 15 is binary 01111, so only the fifth argument, the message, is
                    // supplied.
                    mutableState2.setValue(PlanUiState.copy$default(planUiState, null, null, null, null, message, 15));
                }
                break;
            default:
                Emission emission2 = (Emission) obj;
                if (!(emission2.value instanceof Failure)) {
                    ProductInfo productInfo = (ProductInfo) emission2.value;
                    Iterator<Product> it2 = productInfo.getProducts().iterator();
                    Object next2;
                    while (true) {
                        if (!it2.hasNext()) {
                            next2 = null;
                            break;
                        }
                        next2 = it2.next();
                        if (((Product) next2).getSubscription_no() == this.subscriptionNo) {
                            break;
                        }
                    }
                    Product product = (Product) next2;
                    Product product2 = product == null ? (Product) CollectionUtils.first(productInfo.getProducts()) : product;
                    MutableChatState mutableState3 = costManagementViewModel.uiState;
                    // Mask 21 is binary 10101: the selected product and the whole product list are
                    // supplied, and the other arguments are passed as null.
                    mutableState3.setValue(PlanUiState.copy$default((PlanUiState) mutableState3.getValue(), null, product2, null, productInfo.getProducts(), null, 21));
                }
                Throwable th2 = Emission.exceptionOrNull(emission2.value);
                if (th2 != null) {
                    MutableChatState mutableState4 = costManagementViewModel.uiState;
                    PlanUiState planUiState2 = (PlanUiState) mutableState4.getValue();
                    String message2 = th2.getMessage();
                    if (message2 == null) {
                        message2 = "";
                    }
                    mutableState4.setValue(PlanUiState.copy$default(planUiState2, null, null, null, null, message2, 15));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
