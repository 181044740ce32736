// Stand-in for Realm Java's RealmResults: in-memory, because Realm's native library cannot load here.
// Live like Realm's: the query re-runs when a commit becomes visible to the reading thread.
package io.realm;

import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private volatile List<E> data;
    private volatile long computedAt;
    long seenAt;
    // What the listeners last saw: each object with its fields' values.
    private List<List<Object>> seen;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        synchronized (Realm.LOCK) {
            computedAt = Realm.version;
            seenAt = computedAt;
            data = query.run();
            seen = state(data);
        }
    }

    // The main thread sees a commit of another thread only once it is delivered there, as on a Looper.
    private List<E> current() {
        long visible = Looper.getMainLooper().isCurrentThread() ? Realm.mainVersion : Realm.version;
        if (computedAt < visible) {
            synchronized (Realm.LOCK) {
                computedAt = Realm.version;
                data = query.run();
            }
        }
        return data;
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    // Iterates over a snapshot, so the loop may write to the store.
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(current()).iterator();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public boolean deleteAllFromRealm() {
        List<E> doomed = current();
        if (doomed.isEmpty()) {
            return false;
        }
        Realm.delete(query.clazz, doomed);
        synchronized (Realm.LOCK) {
            computedAt = Realm.version;
            data = new ArrayList<>();
        }
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        synchronized (Realm.LOCK) {
            Realm.observed.add(this);
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            synchronized (Realm.LOCK) {
                Realm.observed.remove(this);
            }
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        synchronized (Realm.LOCK) {
            Realm.observed.remove(this);
        }
    }

    // The members under the names the app's code calls them by.
    public boolean d() {
        return deleteAllFromRealm();
    }

    public void b(RealmChangeListener listener) {
        addChangeListener(listener);
    }

    public void e() {
        removeAllChangeListeners();
    }

    // As Realm's: the listeners run only when objects in the results were added, removed, moved or modified.
    void notifyIfChanged() {
        if (!state(current()).equals(seen)) {
            notifyListeners();
        }
    }

    // Models do not override equals, so an object compares by identity.
    private static List<List<Object>> state(List<?> objects) {
        List<List<Object>> state = new ArrayList<>();
        for (Object object : objects) {
            List<Object> row = new ArrayList<>();
            row.add(object);
            for (Class<?> k = object.getClass(); k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        try {
                            field.setAccessible(true);
                            row.add(field.get(object));
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
            state.add(row);
        }
        return state;
    }

    void notifyListeners() {
        seen = state(current());
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            // A listener removed by an earlier one in this round is skipped.
            if (listeners.contains(listener)) {
                listener.onChange(this);
            }
        }
    }
}
