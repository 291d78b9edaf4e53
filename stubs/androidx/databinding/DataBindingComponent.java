// Stand-in for androidx.databinding (not served by Maven Central): the marker handed to generated bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
