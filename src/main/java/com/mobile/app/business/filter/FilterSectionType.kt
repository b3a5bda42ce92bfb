/*
 * Names each filter dialog section, including the two toggle sections.
 */
package com.mobile.app.business.filter

enum class FilterSectionType {

    Sort, Category, Brand, Discount, Special, Price, HealthTopic, Weight, Rating, Attribute,
    IncludeDiscontinued, IncludeHideOutOfStock
}
