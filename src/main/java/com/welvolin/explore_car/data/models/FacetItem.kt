/*
 * Pairs a facet title with a mutable checked flag that starts unchecked.
 */
package com.welvolin.explore_car.data.models

data class FacetItem(
    val title: String,
    var isChecked: Boolean = false,
)
