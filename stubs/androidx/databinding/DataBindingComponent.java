// Stand-in for the androidx.databinding runtime (not served by any registry): holder of instance binding adapters
// (the app has none, so it declares no getters).
package androidx.databinding;

public interface DataBindingComponent {
}
