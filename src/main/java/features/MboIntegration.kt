package features

/**
 * Whether the SDK's MBO integration is on: it gates the customization's no-link-item flows (the
 * "can't find" row of the search). Nothing in this build switches it off.
 */
fun isMboIntegrationEnabled(): Boolean = true
