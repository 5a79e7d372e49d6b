// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served):
// the component handed to generated bindings. This app's bindings use no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
