/*
 * Stand-in for androidx.databinding:databinding-runtime (not served by the registry): the
 * component interface generated bindings take. No layout of this app uses binding adapters, so
 * it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
