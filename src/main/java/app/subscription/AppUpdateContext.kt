// Stand-in for the chat SDK's (not served) subscription entry: a subscriber and whether it is
// sticky (kept by a partial clear). Held by SubscriberRegistry.
package app.subscription

class AppUpdateContext<T>(val value: T, val sticky: Boolean)
