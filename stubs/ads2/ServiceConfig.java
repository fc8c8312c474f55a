// Stand-in for an internal type of the mobile-ads SDK (not served; ads2 stays out of the build):
// the service's event configuration, which app.signals.ServiceBundle holds. No members are called.
package ads2;

public interface ServiceConfig {
}
