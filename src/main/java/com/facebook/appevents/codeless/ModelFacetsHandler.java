/*
 * Handles the result of the explore filter's model-facet search. The result is stored on the car
 * list view model as the next facet response. When it holds facets, the dialog shows them for the
 * model field. Otherwise the state's model selection is emptied and applied as if the driver had
 * chosen nothing.
 */
package com.facebook.appevents.codeless;

import app.carlist.CarSortField;

import com.welvolin.explore_car.data.models.FacetResponse;
import com.welvolin.explore_car.views.FilterSortFragmentDialog;
import com.welvolin.explore_car.views.FilterState;

import org.json.JSONArray;
import org.json.JSONObject;

import parsing.FacetItemsKt;

import search.AlgoliaException;
import search.CompletionHandler;

/**
 * The explore filter's model facets arrived: they are shown in the facet picker, or with none the
 * model filter is cleared and applied.
 */
public final class ModelFacetsHandler implements CompletionHandler {
    public final FilterSortFragmentDialog dialog;
    public final FilterState state;

    public ModelFacetsHandler(FilterSortFragmentDialog dialog, FilterState state) {
        this.dialog = dialog;
        this.state = state;
    }

    @Override
    public void requestCompleted(JSONObject json, AlgoliaException error) {
        dialog.carListViewModel.isCarLoadError.setValue(false);
        // A failed search leaves the model filter as it was.
        if (error != null) {
            return;
        }
        FacetResponse response = new FacetResponse();
        // A missing JSON body or one without facetHits leaves the response's facets unset and
        // records an error text instead.
        JSONArray hits = json == null ? null : json.optJSONArray("facetHits");
        if (hits != null) {
            response.setFacets(FacetItemsKt.toFacetItems(hits));
        } else {
            response.setError("No options available");
        }
        dialog.carListViewModel.nextFacetResponse = response;
        if (!response.getFacets().isEmpty()) {
            dialog.showFacets(CarSortField.MODEL, state);
        } else {
            state.getModel().clear();
            // The copy keeps the current sort offer id and takes the cleared state, so the
            // selection applied next sees an empty model filter.
            dialog.filterSortState = dialog.filterSortState.copy(dialog.filterSortState.getSortOfferId(), state);
            dialog.applyFacetSelection(CarSortField.MODEL, state);
        }
    }
}
