/*
 * Supplies the AppProvider whose getters feed PhoneVerifComponent's adapters.
 */
package app.di14;

public interface PhoneVerifParentProvider {

    AppProvider getAppProvider();

}
