package androidx.databinding;

/**
 * The data-binding component interface the data-binding compiler generates for the app. The app's
 * layouts use no binding adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
