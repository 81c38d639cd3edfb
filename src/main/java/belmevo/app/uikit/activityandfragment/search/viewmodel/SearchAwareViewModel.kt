/*
 * A contract for modules that refresh their content from a query, which may be null.
 */
package belmevo.app.uikit.activityandfragment.search.viewmodel

/**
 * A module that follows the page's query: search is called with each query to search.
 */
interface SearchAwareViewModel {
    fun search(text: String?)
}
