/*
 * Holds the display strings and numeric ranges for a car filter screen. Every property is a
 * mutable var with a default value, so an instance built with no arguments is already complete.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class FiltersRemote(
    var screen_name: String = "Filter By",
    var footer_button_title: String = "Show $(value) Cars",
    var footer_button_title_error: String = "Update Filters",
    var cost_values: Constraints = Constraints(10, 150, 20, 85),
    var distance_values: Constraints = Constraints(0, 100, 50, null),
    var miles_values: Constraints = Constraints(250, 10000, 250, null),
    var rating_values: Constraints = Constraints(0, 5, 0, 5),
    var error_message: String = "There was an error getting a list of options.",
    var makes_empty_text: String = "All Makes",
    var models_empty_text: String = "All Models",
    var years_empty_text: String = "All Years",
    var advanced_filters_title: String = "Advanced Filters",
    var make_selection_title: String = "Make",
    var model_selection_title: String = "Model",
    var year_selection_title: String = "Year",
    var make_filter_title: String = "Make",
    var model_filter_title: String = "Model",
    var year_filters_title: String = "Year",
    var reset_button_title: String = "Reset",
    var fuel_type_title: String = "Fuel Type",
    var fuel_type_any: String = "Any",
    var fuel_type_electric: String = "Electric",
    var fuel_type_gas: String = "Gas Only",
    var _isDefault: Boolean = true) {
}
