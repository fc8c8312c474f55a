/*
 * Lists the error kinds delivered through the result listener's onError.
 */
package com.belsaro

enum class BelsaroErrorType {
    INVALID_LINK_KEY,
    INVALID_USER_TOKEN,
    INVALID_PD_CONFIG,
    INVALID_LINK_ITEMS,
    UNSUPPORTED_ANDROID_VERSION,
    CALLBACK_UNDEFINED,
    GENERIC;
}
