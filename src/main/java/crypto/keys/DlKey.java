/*
 * Key that exposes its discrete-log domain parameters as DlDomainParameters.
 */
package crypto.keys;

public interface DlKey {
     DlDomainParameters getParameters();
}
