// Stand-in for Realm Java's RealmQuery: in-memory, because Realm's native library cannot load here.
// Filters read the model's declared field of the given name by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    final Class<E> clazz;
    private final List<Predicate<Object>> filters = new ArrayList<>();
    private final List<Field> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return filter(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        List<String> list = Arrays.asList(values);
        return filter(fieldName, list::contains);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        boolean insensitive = casing == Case.INSENSITIVE;
        String needle = insensitive ? value.toLowerCase(Locale.ROOT) : value;
        return filter(fieldName, v -> v != null
                && (insensitive ? ((String) v).toLowerCase(Locale.ROOT) : (String) v).contains(needle));
    }

    // Negates the next condition.
    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortFields.add(field(clazz, fieldName));
        sortOrders.add(sortOrder);
        return this;
    }

    public T_2<E> findAll() {
        return new T_2<>(copy());
    }

    // The results hold the data at once; their listeners are called once, as when an async query loads.
    public T_2<E> findAllAsync() {
        T_2<E> results = new T_2<>(copy());
        Realm.post(results::notifyListeners);
        return results;
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return run().size();
    }

    // The members under the names the app's code calls them by.
    public RealmQuery<E> e(String fieldName, String value) {
        return equalTo(fieldName, value);
    }

    public T_2<E> f() {
        return findAll();
    }

    public T_2<E> g() {
        return findAllAsync();
    }

    public E h() {
        return findFirst();
    }

    public long b() {
        return count();
    }

    /** equalTo(fieldName, true): the objects whose boolean field is set. */
    public RealmQuery<E> d(String fieldName) {
        return equalTo(fieldName, Boolean.TRUE);
    }

    /**
     * Only the field's existence is checked, not its type, so a value of another type simply never
     * matches, where Realm rejects such a query with an exception.
     */
    private RealmQuery<E> filter(String fieldName, Predicate<Object> test) {
        Field field = field(clazz, fieldName);
        Predicate<Object> condition = o -> test.test(value(field, o));
        filters.add(negateNext ? condition.negate() : condition);
        negateNext = false;
        return this;
    }

    private RealmQuery<E> copy() {
        RealmQuery<E> query = new RealmQuery<>(clazz);
        query.filters.addAll(filters);
        query.sortFields.addAll(sortFields);
        query.sortOrders.addAll(sortOrders);
        return query;
    }

    List<E> run() {
        List<E> found = new ArrayList<>();
        // Any thread may run the query under the shared lock, while Realm throws when a query is
        // used off the thread its Realm was opened on.
        synchronized (Realm.LOCK) {
            for (Object object : Realm.table(clazz)) {
                boolean match = true;
                for (Predicate<Object> condition : filters) {
                    if (!condition.test(object)) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    found.add(clazz.cast(object));
                }
            }
            if (!sortFields.isEmpty()) {
                found.sort(comparator());
            }
        }
        return found;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Comparator<Object> comparator() {
        return (a, b) -> {
            for (int i = 0; i < sortFields.size(); i++) {
                Comparable x = (Comparable) value(sortFields.get(i), a);
                Comparable y = (Comparable) value(sortFields.get(i), b);
                int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                if (order != 0) {
                    return sortOrders.get(i) == Sort.DESCENDING ? -order : order;
                }
            }
            return 0;
        };
    }

    private static Object value(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> clazz, String fieldName) {
        return FIELDS.computeIfAbsent(clazz, k -> new ConcurrentHashMap<>()).computeIfAbsent(fieldName, name -> {
            for (Class<?> k = clazz; k != null; k = k.getSuperclass()) {
                try {
                    Field field = k.getDeclaredField(name);
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException ignored) {
                }
            }
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        });
    }

    /** contains(fieldName, value, casing), with the case as its callers pass it: 1 sensitive, 2 insensitive. */
    public RealmQuery<E> a(String fieldName, int casing, String value) {
        return contains(fieldName, value, casing == 1 ? Case.SENSITIVE : Case.INSENSITIVE);
    }

    /** not(). */
    public RealmQuery<E> j() {
        return not();
    }

    /** notEqualTo("category_id", value): leaves out the objects of that category. */
    public RealmQuery<E> k(String value) {
        return notEqualTo("category_id", value);
    }
}
