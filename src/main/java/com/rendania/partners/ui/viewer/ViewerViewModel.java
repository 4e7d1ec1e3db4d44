package com.rendania.partners.ui.viewer;

import app.viewer.SetPageCoroutine;
import app.viewer.SetValueCoroutine;
import viewer.LoadState;

import app.chat.media.ChatMediaWorker;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ViewerViewModel extends ViewModel {

    public final ChatMediaWorker repository;

    public final MutableStateFlow<Integer> pageIndex;
    public final StateFlow pageIndexFlow;

    public final MutableStateFlow<List<?>> items;
    public final StateFlow itemsFlow;

    public final MutableStateFlow searchQuery;
    public final StateFlow searchQueryFlow;

    public final MutableSharedFlow pagingData;
    public final SharedFlow pagingDataFlow;

    public final MutableStateFlow loadState;
    public final StateFlow loadStateFlow;

    public ViewerViewModel(ChatMediaWorker repository) {
        this.repository = repository;

        // Each MutableStateFlow is wrapped by a read-only StateFlow over the same instance. Initial values
        // are an empty query, page 0, LoadState.IDLE and an empty item list.
        searchQuery = StateFlowKt.MutableStateFlow("");
        searchQueryFlow = FlowKt.asStateFlow(searchQuery);

        pageIndex = StateFlowKt.MutableStateFlow(0);
        pageIndexFlow = FlowKt.asStateFlow(pageIndex);

        loadState = StateFlowKt.MutableStateFlow(LoadState.IDLE);
        loadStateFlow = FlowKt.asStateFlow(loadState);

        List emptyItems = CollectionsKt.emptyList();
        items = StateFlowKt.MutableStateFlow(emptyItems);
        itemsFlow = FlowKt.asStateFlow(items);

        pagingData = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        pagingDataFlow = FlowKt.asSharedFlow(pagingData);
    }

    /**
     * Every call launches a separate coroutine in the view model scope. Calls are not merged, and
     * pending loads are cancelled when the view model is cleared.
     */
    public final void loadPage(int page) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetPageCoroutine(this, page, null));
    }

    /** Sets the viewer's images at once, so a layout bound right after sees them. */
    public final void loadData(List images) {
        items.setValue(images);
    }

    /** The title of the page shown (the list or the detail fragment), for the toolbar. */
    public final void setTitle(String title) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetValueCoroutine(this, title, null));
    }

    /** The toolbar title: the same flow the viewer toolbar binding shows (searchQueryFlow). */
    public final StateFlow<String> getTitle() {
        return searchQueryFlow;
    }
}
