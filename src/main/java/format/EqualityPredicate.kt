/*
 * Accepts an input when the mapper's result for it equals expected, with nulls compared by ==.
 */
package format

import app.address.ui.ViewModelCallbackAdapter

class EqualityPredicate(
    val expected: Any?,
    val mapper: ViewModelCallbackAdapter,
) : Predicate2 {
    override fun test(o: Any?): Boolean = mapper.invoke(o) == expected
}
