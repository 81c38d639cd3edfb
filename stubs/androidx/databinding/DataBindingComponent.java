// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by any registry).
package androidx.databinding;

/**
 * Supplies instance binding adapters; the app uses static adapters only, so it has no members.
 */
public interface DataBindingComponent {
}
