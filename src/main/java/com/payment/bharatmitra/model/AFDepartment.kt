/*
 * A department label with optional category items, each holding id, label and image text.
 */
package com.payment.bharatmitra.model

data class AFDepartment(
    val label: String? = null,
    val categoryList: List<CategoryListItem>? = null
)

data class CategoryListItem(
    val id: String? = null,
    val label: String? = null,
    val img: String? = null
)
