package androidx.databinding;

/**
 * The data-binding compiler generates this interface into each app that uses data binding; the
 * runtime's ViewDataBinding and DataBindingUtil name it. The app declares no instance binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
