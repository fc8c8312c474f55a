// Stand-in for an internal type of the mobile-ads SDK (not served; ads2 stays out of the build): a handler's
// identity, compared by StatStore.isSameKey. No members are called.
package ads2;

public interface Identity {
}
