package androidx.databinding;

/**
 * Generated component interface for data binding. The app declares no instance binding adapters,
 * so it has no getters; DataBindingUtil hands it around as the default component (null).
 */
public interface DataBindingComponent {
}
