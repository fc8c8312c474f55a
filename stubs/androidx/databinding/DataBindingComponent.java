/*
 * Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
 * generates for an app (the data-binding runtime and compiler are not served). The app's bindings
 * use no instance binding adapters, so it declares no getters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
