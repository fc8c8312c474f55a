/* Stand-in for the type app/profile/ProfileHolder implements (a holder of the mobile-ads SDK's ads2.Model); nothing calls a member of it. */
package app.context;

public interface ModelHolder {
}
