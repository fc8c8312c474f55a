/* Stand-in for the mobile-ads SDK's remote-config client that one kind of
   ads2.ExploreCarsRepositoryFactory keeps (it reads no member of it). */
package ads2;

public class RemoteConfigSourceBase {
}
