/* Stand-in for the mobile-ads SDK's registry of client singletons: the flags and the factory of
 * remote ad managers (here the stand-in ad service). */
package ads2;

public final class AdsRegistry {
    public static final AdsRegistry instance = new AdsRegistry();

    public final Flags flags = new Flags();
    public final RemoteManagerFactory remoteFactory = new RemoteManagerFactory();
}
