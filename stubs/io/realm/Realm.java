// Stand-in for Realm Java's Realm: in-memory, because Realm's native library cannot load here.
// One process-wide store (a list of objects per model class). Results are live: after each commit the
// main thread sees the new data and the change listeners of the results over the written classes run there.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm {

    static final Object LOCK = new Object();
    static final Map<Class<?>, List<Object>> tables = new HashMap<>();
    // Results that have change listeners.
    static final Set<RealmResults<?>> observed = Collections.newSetFromMap(new IdentityHashMap<>());
    // Classes queried or written by the running transaction; committed ones, with the version, until delivered.
    static final Set<Class<?>> touched = new HashSet<>();
    static final Map<Class<?>, Long> changed = new HashMap<>();
    static Thread transactionThread;
    static boolean deliveryPosted;
    // Bumped by each commit; mainVersion is the one the main thread sees.
    static volatile long version;
    static volatile long mainVersion;

    private static Context applicationContext;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            d_2.v = applicationContext;
        }
    }

    Realm() {
    }

    // Each instance is a y_2, the name the app's code gives Realm.
    public static y_2 getDefaultInstance() {
        return new y_2();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        synchronized (LOCK) {
            if (transactionThread == Thread.currentThread()) {
                touched.add(clazz);
            }
        }
        return new RealmQuery<>(clazz);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            transactionThread = Thread.currentThread();
            try {
                transaction.execute(this);
                version++;
                if (Looper.getMainLooper().isCurrentThread()) {
                    mainVersion = version;
                }
                // A transaction that used no query may have changed any class.
                for (Class<?> clazz : touched.isEmpty() ? tables.keySet() : touched) {
                    changed.put(clazz, version);
                }
                if (!deliveryPosted) {
                    deliveryPosted = true;
                    post(Realm::deliver);
                }
            } finally {
                transactionThread = null;
                touched.clear();
            }
        }
    }

    // As Realm's background transaction: the caller's objects keep their values until the main thread
    // runs again, then the transaction commits and onSuccess follows.
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        post(() -> {
            executeTransaction(transaction);
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
        });
        return new RealmAsyncTask() {
        };
    }

    // The given objects themselves become the stored ones.
    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            store(object);
            stored.add(object);
        }
        return stored;
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            store(object);
        }
    }

    public void close() {
    }

    // The members under the names the app's code calls them by.
    public <E extends RealmModel> RealmQuery<E> G(Class<E> clazz) {
        return where(clazz);
    }

    public void B(Transaction transaction) {
        executeTransaction(transaction);
    }

    public RealmAsyncTask C(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess);
    }

    public <E extends RealmModel> List<E> A(Iterable<E> objects) {
        return copyToRealm(objects);
    }

    public void F(Collection<? extends RealmModel> objects) {
        insert(objects);
    }

    private static void store(RealmModel object) {
        synchronized (LOCK) {
            if (object instanceof RealmObject) {
                ((RealmObject) object).deleted = false;
            }
            tables.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(object);
            touched.add(object.getClass());
        }
    }

    static void delete(Class<?> clazz, Collection<?> objects) {
        synchronized (LOCK) {
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            gone.addAll(objects);
            table(clazz).removeIf(gone::contains);
            for (Object object : gone) {
                if (object instanceof RealmObject) {
                    ((RealmObject) object).deleted = true;
                }
            }
            touched.add(clazz);
        }
    }

    static List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        return table != null ? table : new ArrayList<>();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // On the main thread: make the commits visible and call the listeners of results over classes changed
    // since they were made or last notified, where the results themselves changed.
    private static void deliver() {
        List<RealmResults<?>> targets = new ArrayList<>();
        synchronized (LOCK) {
            deliveryPosted = false;
            mainVersion = version;
            for (RealmResults<?> results : observed) {
                Long at = changed.get(results.query.clazz);
                if (at != null && at > results.seenAt) {
                    results.seenAt = version;
                    targets.add(results);
                }
            }
            changed.clear();
        }
        for (RealmResults<?> results : targets) {
            results.notifyIfChanged();
        }
    }
}
