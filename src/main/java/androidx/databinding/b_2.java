package androidx.databinding;

/**
 * DataBindingUtil under the name the optimizer gave it: {@code a} is its mapper (sMapper), which the
 * app's fragments read before they inflate their bindings.
 */
public final class b_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private b_2() {
    }
}
