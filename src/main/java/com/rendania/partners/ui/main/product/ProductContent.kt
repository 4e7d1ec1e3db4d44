/*
 * Draws the product tab, composing one of two subscreens chosen by the tab field of
 * ProductViewModel's current state. A tab button replaces that whole state with a new
 * ProductUiState built from the tab alone. Each subscreen fetches its own view models through
 * hiltViewModel and reads their current uiStateFlow values. These are ActiveProductViewModel and
 * PromotionViewModel for the product in use, and CostManagementViewModel for costs.
 */
package com.rendania.partners.ui.main.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.DateUtils
import app.plan.PlanDetailContent
import app.product.ui.ProductUsageCard
import app.product.ui.UsageSummary
import app.ui.callbacks.ScreenSlotLambda
import com.rendania.partners.R
import com.rendania.partners.ui.main.product.activeproduct.ActiveProductViewModel
import com.rendania.partners.ui.main.product.costmanagement.CostManagementViewModel
import com.rendania.partners.ui.main.product.promotion.PromotionViewModel
import kotlinx.coroutines.launch
import productstate.ProductUiState
import producttab.CostTab
import producttab.UseProductTab

/**
 * The product tab (route_product): its two tabs, "이용 상품" (the product in use with its counts, the contracts and
 * sales, and the running promotions) and "비용 관리" (the month's fee, plans and unpaid commissions). The route's type
 * chooses the first tab (ProductViewModel); a tap on a tab switches.
 */
@Composable
fun ProductContent(viewModel: ProductViewModel = hiltViewModel()) {
    val tab = viewModel.uiStateFlow.value.tab
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth()) {
            // Tapping the tab already selected still assigns a new state object.
            ProductTabButton("이용 상품", tab == UseProductTab) { viewModel.uiStateFlow.value = ProductUiState(UseProductTab) }
            ProductTabButton("비용 관리", tab == CostTab) { viewModel.uiStateFlow.value = ProductUiState(CostTab) }
        }
        Divider(color = colorResource(R.color.border_gray))
        // Only the chosen tab's content is composed, so the other tab's view models are fetched
        // only once that tab is first shown.
        when (tab) {
            UseProductTab -> UseProductContent()
            CostTab -> CostContent()
        }
    }
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.ProductTabButton(label: String, selected: Boolean, onClick: () -> Unit) {
    // weight(1f) splits the row evenly between the two buttons. The selected one is bold and in
    // button_primary.
    Text(
        label,
        modifier = Modifier.weight(1f).clickable(onClick = onClick).padding(vertical = 12.dp),
        color = colorResource(if (selected) R.color.button_primary else R.color.text_sub),
        fontSize = 15.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        textAlign = TextAlign.Center
    )
}

/** The product in use: the partner's contracts and sales, the product's counts, then the running promotions. */
@Composable
private fun UseProductContent(
    viewModel: ActiveProductViewModel = hiltViewModel(),
    promotionViewModel: PromotionViewModel = hiltViewModel()
) {
    val state = viewModel.uiStateFlow.value
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Column(Modifier.padding(start = 26.dp, top = 20.dp, end = 26.dp, bottom = 20.dp)) {
            Text(state.partnerName, color = colorResource(R.color.text_main), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(state.productName, color = colorResource(R.color.text_sub), fontSize = 14.sp)
            Text("계약 ${state.totalContracts}건", color = colorResource(R.color.text_main), fontSize = 15.sp)
            // totalSales goes through DateUtils.formatNumber before the won sign is added.
            Text("매출 ${DateUtils.formatNumber(state.totalSales)}원", color = colorResource(R.color.text_main), fontSize = 15.sp)
            // The error text appears under the counts only when it is not blank.
            if (state.errorMessage.isNotBlank()) Text(state.errorMessage, color = colorResource(R.color.button_primary), fontSize = 14.sp)
        }
        // with no product in use the summary shows its zero counts
        state.currentProduct?.let { ProductUsageCard(it) } ?: UsageSummary()
        Divider(color = colorResource(R.color.border_gray))
        PromotionSection(promotionViewModel)
    }
}

/** The running promotions and the partner's manager; an empty list says that none runs. */
@Composable
private fun PromotionSection(viewModel: PromotionViewModel) {
    val state = viewModel.uiStateFlow.value
    Column(Modifier.fillMaxWidth().padding(start = 26.dp, top = 20.dp, end = 26.dp, bottom = 20.dp)) {
        Text("진행중인 특가", color = colorResource(R.color.text_main), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        // The manager's name and the insurance value are joined after "담당" with single spaces.
        Text("담당 ${state.memberName} ${state.insurance}", color = colorResource(R.color.text_sub), fontSize = 14.sp)
        // isEntry is shown as text only when it is not blank.
        if (state.isEntry.isNotBlank()) Text(state.isEntry, color = colorResource(R.color.button_primary), fontSize = 14.sp)
        // Each promotion gives a name and a contents line. An empty nots list draws no promotion
        // rows here.
        for (promotion in state.nots) {
            Text(promotion.name, modifier = Modifier.padding(top = 12.dp), color = colorResource(R.color.text_main), fontSize = 15.sp)
            Text(promotion.contents, color = colorResource(R.color.text_sub), fontSize = 14.sp)
        }
        // The result of ScreenSlotLambda is cast to a ColumnScope composable and invoked with this
        // column's scope, so whatever it draws is laid out in this column after the promotions.
        @Suppress("UNCHECKED_CAST")
        (ScreenSlotLambda(17, state.nots) as @Composable ColumnScope.() -> Unit)(this)
    }
}

/** The month's cost; choosing a plan loads the product of its subscription. */
@Composable
private fun CostContent(viewModel: CostManagementViewModel = hiltViewModel()) {
    val scope = rememberCoroutineScope()
    // Choosing a plan loads costs for its subscriptionNo in the remembered scope. Leaving the cost
    // tab cancels that scope, and with it a load still running.
    PlanDetailContent(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
        uiState = viewModel.uiStateFlow.value,
        onSelectPlan = { plan -> scope.launch { viewModel.loadCosts(plan.subscriptionNo) } }
    )
}
