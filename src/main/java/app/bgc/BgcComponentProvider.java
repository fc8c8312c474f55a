/*
 * Lets a host hand out the BgcDependencies that BgcComponent's constructor needs.
 */
package app.bgc;

public interface BgcComponentProvider {
    BgcDependencies bgcDependencies();
}
