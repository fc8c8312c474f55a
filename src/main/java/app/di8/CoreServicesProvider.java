/*
 * Supplies the CoreServices instance that CoreComponent's constructor requires.
 */
package app.di8;

public interface CoreServicesProvider {

   CoreServices getServices();
}
