package app.shop

/**
 * A shop category as the categories endpoint lists it, with its sub-categories.
 */
typealias ProductCategory = app.model.Category
