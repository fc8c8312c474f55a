/*
 * Builds one of four object types on each get(), chosen by the type field: a CacheComponent, a
 * TaskDispatcher, a Session, or, for type 3 and any other value, a ContextComponent. Each branch
 * reads its providers in order and passes the values to that object's constructor.
 */
package ads2;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentFactory implements Provider {
    public final int type;
    public final LazyProvider3 first;
    public final LazyProvider3 second;
    public final LazyProvider3 third;
    public final LazyProvider3 fourth;
    /**
     * Typed Object because it holds either a LazyProvider3, read in types 0 to 2, or a
     * ComponentDescriptor stored by the type-3 constructor.
     */
    public final Object fifth;

    public static ComponentFactory ofWithType(LazyProvider3 first, LazyProvider3 second, LazyProvider3 third, LazyProvider3 fourth, LazyProvider3 fifth) {
        return new ComponentFactory(first, second, third, fourth, fifth, 2); // type 2 for ofWithType
    }

    public static ComponentFactory of(ComponentModule.ComponentDescriptor descriptor, LazyProvider3 first, LazyProvider3 second, LazyProvider3 third, LazyProvider3 fourth) {
        return new ComponentFactory(descriptor, first, second, third, fourth); // type 3 for of
    }

    /**
     * The type value decides which branch of get() runs; cases 0 to 2 cast fifth to LazyProvider3,
     * so it must be one for those types.
     */
    public ComponentFactory(LazyProvider3 first, LazyProvider3 second, LazyProvider3 third, LazyProvider3 fourth, LazyProvider3 fifth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
    
    /**
     * Stores the descriptor in fifth; the default branch of get() does not read it.
     */
    public ComponentFactory(ComponentModule.ComponentDescriptor fifth, LazyProvider3 first, LazyProvider3 second, LazyProvider3 third, LazyProvider3 fourth) {
        this.type = 3;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }


    @Override
    public final Object get() {
        // Every get() call builds a fresh object; nothing is cached here.
        switch (this.type) {
            case 0: {
                // The fourth provider is handed over itself, not its value
                return new CacheComponent(
                    (Map) this.first.get(),
                    (Map) this.second.get(),
                    (Map) this.third.get(),
                    this.fourth,
                    (SdkConfig) ((LazyProvider3) this.fifth).get()
                );
            }
            case 1: {
                return new TaskDispatcher(
                    (TaskExecutor) this.first.get(),
                    (TaskTimer) this.second.get(),
                    (TaskReporter) this.third.get(),
                    (ScheduledExecutorService) this.fourth.get(),
                    (TaskOptions) ((LazyProvider3) this.fifth).get()
                );
            }
            case 2: {
                return new Session(
                    (String) this.first.get(),
                    (String) this.second.get(),
                    (Encoder) this.third.get(),
                    (Clock) this.fourth.get(),
                    (Environment) ((LazyProvider3) this.fifth).get()
                );
            }
            default: {
                Context context = (Context) this.first.get();
                Config config = (Config) this.second.get();
                Storage storage = (Storage) this.third.get();
                Scheduler scheduler = (Scheduler) this.fourth.get();

                // When storage has no handler the factory returns null instead of a component, so
                // callers of get() must accept null.
                if (storage.handler == null) {
                    return null;
                }

                // Only the settings key of storage is passed on, together with its handler.
                return new ContextComponent(context, config, storage.handler, storage.settings.key, scheduler);
            }
        }
    }
}
