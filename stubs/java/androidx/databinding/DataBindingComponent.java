// Stand-in for the androidx data-binding runtime's DataBindingComponent: the component passed to
// bindings (no binding adapters are used here).
package androidx.databinding;

public interface DataBindingComponent {
}
