/*
 * Collects the view model's searchFlow, passing each value to a SearchDataCollector bound to the
 * same dialog.
 */
package com.raltevo.simple

internal suspend fun collectSearch(dialog: SimLangChoiceDialog) {
            dialog.getViewModel().searchFlow.collect(SearchDataCollector(dialog))
}
