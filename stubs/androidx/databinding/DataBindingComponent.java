// Stands in for androidx.databinding:databinding-runtime's DataBindingComponent (the generated
// component of instance binding adapters; this project's adapters are all static, so it is empty).
package androidx.databinding;

public interface DataBindingComponent {
}
