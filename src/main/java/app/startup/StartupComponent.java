/*
 * Turns one stored Context into three things: a single background run of LoaderTask on a
 * short-lived one-thread executor, a RuntimeComponent whose providers are wired in dependency
 * order, and the system connectivity service. Only the constructor that takes a Context makes
 * buildGraph and get usable. buildGraph throws IllegalStateException when the context is null, and
 * get reads the context directly.
 */
package app.startup;

import loading.LoaderTask;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.emoji2.text.i_2;

import callbacks.CodecUtils;

import com.bumptech.glide.f_2;

import provision.InstanceProvider;

import combine.CombineFactory;

import constants.ConstantFactory;

import runtime.DefaultFactory;
import runtime.RuntimeComponent;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import contextual.ContextFactory;

import scoping.Memoizer;

import instances.InstanceFactory;

import registry.PairFactory;

import sources.ValueSource;

import triples.TripleFactory;

import assembly.AssemblyFactory;

import scheduling.SchedulingFactory;

import workers.WorkerFactory;

public final class StartupComponent implements i_2, InstanceProvider {
    public Context context;

    public StartupComponent(Context context, boolean lazyInit) {
        this.context = context;
    }

    @Override
    public void a(CodecUtils delayedInitializer) {
        androidx.emoji2.text.a_2 threadFactory = new androidx.emoji2.text.a_2("EmojiCompatInitializer", 0);
        // With a core size of 0 and a maximum of 1, at most one worker thread exists.
        // ThreadPoolExecutor still starts that worker for the first task rather than leaving it in
        // the queue, and the unbounded deque holds any later tasks behind it.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // Together with the 15 second keep-alive, this ends an idle worker, so no thread stays
        // alive once the queue is empty.
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new LoaderTask(this, delayedInitializer, executor, 3));
    }

    /**
     * Fills RuntimeComponent field by field, and later steps read fields set by earlier ones:
     * contextInstance, contextFactory, baseProvider and contextProvider. Reordering these blocks
     * would therefore pass nulls into the factories. Several sources are wrapped by
     * Memoizer.memoize, while contextInstance and contextFactory are stored as plain factories.
     */
    public RuntimeComponent buildGraph() {
        Context app = this.context;
        if (app == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        } else {
            RuntimeComponent component = new RuntimeComponent();
            
            component.baseProvider = Memoizer.memoize(DefaultFactory.INSTANCE);
            
            InstanceFactory appModule = new InstanceFactory(app);
            component.contextInstance = appModule;
            
            f_2 contextProvider = new f_2(16, appModule);
            component.contextProvider = Memoizer.memoize(new PairFactory(appModule, 21, contextProvider));
            
            InstanceFactory providers = component.contextInstance;
            component.contextFactory = new ContextFactory(providers, 2);
            ValueSource localeModule = Memoizer.memoize(new ContextFactory(providers, 1));
            ContextFactory bindingsModule = component.contextFactory;
            ValueSource preferencesModule = Memoizer.memoize(new CombineFactory(bindingsModule, localeModule, 4));
            component.combinedProvider = preferencesModule;
            
            ConstantFactory dbModule = new ConstantFactory(27);
            InstanceFactory contextInstance = component.contextInstance;
            TripleFactory contextKey = new TripleFactory(contextInstance, preferencesModule, dbModule, 27);
            ValueSource baseSource = component.baseProvider;
            ValueSource boundSource = component.contextProvider;
            // The same preferencesModule source fills several argument slots of these factories.
            // contextKey and the base and bound sources are shared by all three, so they all
            // receive one instance of each.
            AssemblyFactory assemblyFactory = new AssemblyFactory(baseSource, boundSource, contextKey, preferencesModule, preferencesModule, 5);
            SchedulingFactory schedulingFactory = new SchedulingFactory(contextInstance, boundSource, preferencesModule, contextKey, baseSource, preferencesModule, preferencesModule);
            WorkerFactory workerFactory = new WorkerFactory(baseSource, preferencesModule, contextKey, preferencesModule, 18);
            component.rootProvider = Memoizer.memoize(new TripleFactory(assemblyFactory, schedulingFactory, workerFactory, 23));
            
            return component;
        }
    }

    @Override
    public Object get() {
        // Needs a non-null context; the service registered under "connectivity" is cast to
        // ConnectivityManager.
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }

    /**
     * Leaves context null, so buildGraph throws IllegalStateException until a context is assigned
     * to the public field.
     */
    public StartupComponent() {
    }
}
