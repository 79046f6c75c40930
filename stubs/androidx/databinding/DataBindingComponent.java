// Stand-in for the AndroidX data binding runtime (not served here): the component handed to the
// bindings; the app declares no binding adapters that need one, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
