/*
 * Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates
 * per app: empty, as the app has no instance binding adapters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
