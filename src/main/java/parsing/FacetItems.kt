package parsing

import com.welvolin.explore_car.data.models.FacetItem

import org.json.JSONArray

/**
 * The facet values of a car-search facet query ("facetHits": [{"value": ..., "count": ...}]) as
 * unchecked facet items, in the order the search returned them.
 */
fun JSONArray.toFacetItems(): ArrayList<FacetItem> {
    val items = ArrayList<FacetItem>(length())
    for (i in 0 until length()) {
        items.add(FacetItem(getJSONObject(i).getString("value")))
    }
    return items
}
