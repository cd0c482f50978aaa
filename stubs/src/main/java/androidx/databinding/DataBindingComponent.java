// Stand-in for the data binding runtime (androidx.databinding.DataBindingComponent): the holder of
// binding adapters handed to generated bindings; the generated component adds its getters.
package androidx.databinding;

public interface DataBindingComponent {
}
