/*
 * Stand-in for the interface the data-binding compiler generates per app; no artifact holds it.
 * The app declares no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
