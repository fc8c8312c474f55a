/* Stand-in for the mobile-ads SDK's AdSizeListener binder interface: the stand-in ad service calls nothing on it. */
package ads2;

public interface AdSizeListener {
}
