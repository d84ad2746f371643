package androidx.databinding;

/**
 * Stands in for androidx.databinding.DataBindingComponent of the data binding runtime, which Maven
 * does not serve: the type bindings are handed; this app defines no binding adapters needing one.
 */
public interface DataBindingComponent {
}
