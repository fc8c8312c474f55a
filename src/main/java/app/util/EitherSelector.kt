// Stand-in for the chat SDK's (not served) choice between two alternative params (e.g. a cover
// file or a cover URL), each given as its value and its copy.
package app.util

object EitherSelector {
    /** The set value of each alternative (the first of its two when both are set); either may be null. */
    @JvmStatic
    fun <A, B> select(left: A?, leftCopy: A?, right: B?, rightCopy: B?): Pair<A?, B?> =
        Pair(left ?: leftCopy, right ?: rightCopy)
}
