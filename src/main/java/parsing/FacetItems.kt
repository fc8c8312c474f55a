package parsing

import com.welvolin.explore_car.data.models.FacetItem
import org.json.JSONArray

/** The facet hits of a facet-values search ({"value": ...} each), unchecked, in their order. */
fun JSONArray.toFacetItems(): ArrayList<FacetItem> {
    val items = ArrayList<FacetItem>(length())
    for (i in 0 until length()) {
        items.add(FacetItem(getJSONObject(i).getString("value")))
    }
    return items
}
