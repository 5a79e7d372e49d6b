/*
 * Keeps an ordered list of entries, each a model class, a data class and a factory, and builds
 * ModelLoader instances from the factories whose classes match a request. build and getAllLoaders
 * mark an entry in activeEntries while its factory runs. A factory that calls back into the
 * registry therefore skips its own entry instead of recursing. Both methods clear every mark if
 * anything throws. Methods that read or change the entry list are synchronized on the registry,
 * and the lock is reentrant, so a factory's nested calls on the same thread proceed.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ModelLoaderRegistry {

    /**
     * Returned by build when nothing was built but some entry was skipped as active; it builds no
     * load data and handles no model.
     */
    public static final ModelLoader<Object, Object> emptyLoader = new NullModelLoader();

    public static final LoaderFactory emptyFactory = new LoaderFactory();

    public final List<ModelLoaderEntry<?, ?>> entries;

    /**
     * Entries whose factory is running in the current build or getAllLoaders chain; guarded by the
     * registry lock.
     */
    public final Set<ModelLoaderEntry<?, ?>> activeEntries = new HashSet<>();

    /**
     * Handed to each MultiModelLoader that build creates.
     */
    public final Pools.Pool<List<Throwable>> listPool;

    /**
     * Always emptyFactory; build only checks it for null before combining loaders.
     */
    public final LoaderFactory multiFactory;

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> listPool) {
        this.entries = new ArrayList<>();
        this.listPool = listPool;
        this.multiFactory = emptyFactory;
    }


    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        ModelLoaderEntry<Model, Data> entry = new ModelLoaderEntry<>(modelClass, dataClass, factory);
        // Adding at index size appends, so entries are tried in registration order by build,
        // getAllLoaders and getDataClasses.
        entries.add(entries.size(), entry);
    }

    @NonNull
    public final <Model, Data> ModelLoader<Model, Data> buildLoader(@NonNull ModelLoaderEntry<?, ?> entry) {
        // The factory receives this registry, so it may call build or getAllLoaders for its own
        // dependencies; a null loader fails with NullPointerException.
        ModelLoader loader = entry.factory.build(this);
        Objects.requireNonNull(loader, "Argument must not be null");
        return loader;
    }

    @NonNull
    public synchronized <Model, Data> ModelLoader<Model, Data> build(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            boolean ignoredAnyEntries = false;
            // Example: entry A (Object, InputStream) and entry B (String, InputStream) both match
            // build(String, InputStream), giving a MultiModelLoader. If B's factory calls build
            // for the same pair, B is skipped as active and only A's loader is returned to it.
            for (ModelLoaderEntry<?, ?> entry : entries) {
                if (activeEntries.contains(entry)) {
                    // The skip comes before the handles test, so any active entry sets this flag,
                    // even one that would not match.
                    ignoredAnyEntries = true;
                    continue;
                }
                if (entry.handles(modelClass, dataClass)) {
                    // Marking just around the factory call means only the chain of factories
                    // currently running is blocked; if the call throws, the remove is skipped and
                    // the catch clears the mark.
                    activeEntries.add(entry);
                    loaders.add(this.<Model, Data>buildLoader(entry));
                    activeEntries.remove(entry);
                }
            }

            // Two or more loaders are combined into a MultiModelLoader that shares the list pool;
            // a single loader is returned as is.
            if (loaders.size() > 1) {
                Objects.requireNonNull(multiFactory);
                return new MultiModelLoader<>(loaders, listPool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else {
                // With no loader, a skipped active entry means a nested call, which gets the empty
                // loader; otherwise nothing handles the pair and NoModelLoaderAvailableException
                // is thrown.
                if (ignoredAnyEntries) {
                    return (ModelLoader<Model, Data>) emptyLoader;
                } else {
                    throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
                }
            }
        } catch (Throwable t) {
            // Clears every mark, including those of enclosing calls, so no entry stays blocked
            // after the failure.
            activeEntries.clear();
            throw t;
        }
    }


    @NonNull
    public synchronized <Model> List<ModelLoader<Model, ?>> getAllLoaders(@NonNull Class<Model> modelClass) {
        try {
            List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
            for (ModelLoaderEntry<?, ?> entry : entries) {
                // Skip entries that are already being built further up the call chain.
                if (activeEntries.contains(entry)) {
                    continue;
                }
                // Only the model class is tested, so loaders for every data class are included; no
                // match gives an empty list rather than an exception.
                if (entry.modelClass.isAssignableFrom(modelClass)) {
                    activeEntries.add(entry);
                    loaders.add(this.<Model, Object>buildLoader(entry));
                    activeEntries.remove(entry);
                }
            }
            return loaders;
        } catch (Throwable t) {
            activeEntries.clear();
            throw t;
        }
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (ModelLoaderEntry<?, ?> entry : entries) {
            // Collects each distinct data class once, in registration order, from entries whose
            // model class accepts modelClass.
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    @NonNull
    public synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> removeFactories(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> factories = new ArrayList<>();
        // Removing through the iterator keeps the loop valid while the list shrinks; removed
        // factories come back in registration order.
        for (Iterator<ModelLoaderEntry<?, ?>> iterator = entries.iterator(); iterator.hasNext(); ) {
            ModelLoaderEntry<?, ?> entry = iterator.next();
            if (entry.handles(modelClass, dataClass)) {
                iterator.remove();
                factories.add((ModelLoaderFactory<? extends Model, ? extends Data>) entry.factory);
            }
        }
        return factories;
    }

    public static class ModelLoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public ModelLoaderEntry(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
                                @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        /**
         * Assignability runs from the entry's classes to the requested ones: an entry for Object
         * handles a request for String, but not the reverse.
         */
        public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
            return this.modelClass.isAssignableFrom(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }

    }

    public static class NullModelLoader implements ModelLoader<Object, Object> {

        @Override
        @Nullable
        public ModelLoader.LoadData<Object> buildLoadData(@NonNull Object o, int width, int height, @NonNull Options options) {
            return null;
        }

        @Override
        public boolean handles(@NonNull Object o) {
            return false;
        }
    }

    /**
     * Holds no state; build only requires multiFactory to be non-null.
     */
    public static class LoaderFactory {

        public LoaderFactory() {
        }
    }
}
