package app.analytics3

/**
 * Which of the analytics write keys the SDK's analytics client uses: one for development hosts,
 * one for the rest. The key values are not part of this tree and none are written here.
 */
enum class EncodedKey {
    KeyPartOne,
    KeyPartTwo
}
