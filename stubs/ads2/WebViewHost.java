// Stand-in for an internal type of the mobile-ads SDK (not served; ads2 stays out of the build): the web
// view an ad event comes from. No members are called.
package ads2;

public interface WebViewHost {
}
