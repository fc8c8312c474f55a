/*
 * An empty implementation of SdkOptions that adds no members.
 */
package knowledge.ui;

public final class DefaultSdkOptions implements SdkOptions {
}
