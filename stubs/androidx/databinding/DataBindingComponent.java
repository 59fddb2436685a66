/*
 * Stand-in for androidx.databinding's DataBindingComponent (the data-binding runtime is not
 * served). The generated bindings only pass it along; this app declares no binding adapters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
