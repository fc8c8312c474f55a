/*
 * Carries facet items and an error string, both starting empty rather than null.
 */
package com.welvolin.explore_car.data.models

class FacetResponse {
    var error: String = ""
    var facets: ArrayList<FacetItem> = ArrayList()
}
