/*
 * Declares an empty final subclass of the mediation server-parameter type, adding nothing.
 */
package app.ads;

import com.google.ads.mediation.MediationServerParameters;

public final class AdServerParameters extends MediationServerParameters {
}
