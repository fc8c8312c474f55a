/*
 * Lists the four ad formats: banner, interstitial, rewarded and native.
 */
package ads;

public enum AdFormat {

    BANNER,

    INTERSTITIAL,

    REWARDED,

    NATIVE
}
