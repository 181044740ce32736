package types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson's TypeToken under the name the optimizer gave it: a subclass names a generic type in its type
 * argument, and {@link #type} is that type (what the app's Gson parses lists into).
 */
public class GenericType<T> {

    public final Type type;

    protected GenericType() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
