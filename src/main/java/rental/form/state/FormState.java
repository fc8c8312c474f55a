/*
 * Mutable form state: name and description start empty, params starts as an empty map, and store
 * comes from the constructor.
 */
package rental.form.state;

import app.concurrent.ComponentDefaults;

import java.util.HashMap;

public final class FormState {

    public String name = "";

    public String description = "";

    public HashMap params = new HashMap();

    public ComponentDefaults store;
    public FormState(ComponentDefaults store) {
        this.store = store;
    }
}
