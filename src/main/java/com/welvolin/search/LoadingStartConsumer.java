/*
 * Acts as the RxJava subscribe callback for an offers request and switches the search view model's
 * loading flag on as soon as the request is subscribed.
 */
package com.welvolin.search;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingStartConsumer implements Consumer {
    public final SearchViewModel viewModel;

    public LoadingStartConsumer(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final void accept(Object obj) {
        SearchViewModel searchViewModel = this.viewModel;
        Disposable disposable = (Disposable) obj;
        // Kotlin's parameter check throws if the view model given to the constructor was null.
        Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
        searchViewModel.isLoading().postValue(true);
    }
}
