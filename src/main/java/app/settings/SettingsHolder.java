/*
 * Holds one fixed FieldResolverFactory, always the SIXTH constant, set on construction.
 */
package app.settings;

import app.adapters.FieldResolverFactory;

public final class SettingsHolder {

    public final FieldResolverFactory settings;

    public SettingsHolder() {
        FieldResolverFactory adapter = FieldResolverFactory.SIXTH;
        this.settings = adapter;
    }
}
