package androidx.databinding;

/**
 * The component interface data binding generates for an app. The app declares no instance binding
 * adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
