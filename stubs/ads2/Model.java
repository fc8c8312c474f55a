/* Stand-in for the mobile-ads SDK's model type that app/profile/ProfileHolder holds; the holder only names it. */
package ads2;

public class Model {
}
