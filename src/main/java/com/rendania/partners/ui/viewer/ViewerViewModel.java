package com.rendania.partners.ui.viewer;

import app.viewer.SetPageCoroutine;
import viewer.LoadState;

import app.chat.media.ChatMediaWorker;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import flow.ChannelSender;
import flow.EstimateCallback;
import flow.LiveDataHolder;
import flow.SendAlarmTalkContinuation;
import flow.StateHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ViewerViewModel extends ViewModel {

    public final ChatMediaWorker repository;

    public final StateHolder pageIndex;
    public final LiveDataHolder pageIndexFlow;

    public final StateHolder items;
    public final LiveDataHolder itemsFlow;

    public final StateHolder searchQuery;
    public final LiveDataHolder searchQueryFlow;

    public final ChannelSender pagingData;
    public final SendAlarmTalkContinuation pagingDataFlow;

    public final StateHolder loadState;
    public final LiveDataHolder loadStateFlow;

    public ViewerViewModel(ChatMediaWorker repository) {
        this.repository = repository;

        // Each StateHolder is wrapped by a LiveDataHolder over the same instance. Initial values
        // are an empty query, page 0, LoadState.IDLE and an empty item list.
        searchQuery = EstimateCallback.newState("");
        searchQueryFlow = new LiveDataHolder(searchQuery);

        pageIndex = EstimateCallback.newState(0);
        pageIndexFlow = new LiveDataHolder(pageIndex);

        loadState = EstimateCallback.newState(LoadState.IDLE);
        loadStateFlow = new LiveDataHolder(loadState);

        List emptyItems = CollectionsKt.emptyList();
        items = EstimateCallback.newState(emptyItems);
        itemsFlow = new LiveDataHolder(items);

        pagingData = EstimateCallback.newShared(0, 0, 0, 7);
        pagingDataFlow = new SendAlarmTalkContinuation(pagingData);
    }

    /**
     * Every call launches a separate coroutine in the view model scope. Calls are not merged, and
     * pending loads are cancelled when the view model is cleared.
     */
    public final void loadPage(int page) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetPageCoroutine(this, page, null));
    }
}
