/*
 * Exposes a TosDependencies instance through a single getter.
 */
package tos.di;

public interface TosParentComponent {
    TosDependencies getDependencies();
}
