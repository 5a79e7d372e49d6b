/*
 * Glide model loader that turns an Android resource id into data of a chosen type. buildLoadData
 * picks Resources from the theme option when set, else from the application context, and returns
 * load data keyed by the id with a ResourceFetcher. The fetcher opens data through a
 * ResourceOpener in loadData and releases it through the same opener in cleanup. Three openers are
 * provided, for Drawable, AssetFileDescriptor and InputStream, each also acting as the factory
 * that builds a loader bound to itself.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceIdLoader<DataT> implements ModelLoader<Integer, DataT> {
    public final Context context;
    public final ResourceOpener<DataT> fetcherFactory;

    public interface ResourceOpener<DataT> {
        void close(DataT datat) throws IOException;

        Class<DataT> getDataClass();

        DataT open(@Nullable Resources.Theme theme, Resources resources, int i);
    }

    public ResourceIdLoader(Context context, ResourceOpener<DataT> fetcherFactory) {
        // Keeps the application context so the loader never holds on to an Activity passed in.
        this.context = context.getApplicationContext();
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public ModelLoader.LoadData<DataT> buildLoadData(@NonNull Integer resId, int width, int height, @NonNull Options options) {
        Resources.Theme theme = (Resources.Theme) options.get(ThemeOption.THEME);
        // A themed request reads resources from its theme, so styled attributes resolve against
        // it; without one the application's resources serve.
        Resources res = theme != null ? theme.getResources() : this.context.getResources();
        // The cache key is the id alone, so the same id under different themes shares a key.
        return new ModelLoader.LoadData<>(new ObjectKey(resId), new ResourceFetcher<>(theme, res, this.fetcherFactory, resId.intValue()));
    }

    @Override
    public boolean handles(@NonNull Integer model) {
        // Every Integer is accepted; an id that does not exist only fails later, when loadData
        // opens it.
        return true;
    }

    public static final class ResourceFetcher<DataT> implements DataFetcher<DataT> {
        @Nullable
        public DataT data;
        @Nullable
        public final Resources.Theme theme;
        public final Resources resources;
        public final ResourceOpener<DataT> opener;
        public final int resId;

        public ResourceFetcher(@Nullable Resources.Theme theme, Resources resources, ResourceOpener<DataT> opener, int resId) {
            this.theme = theme;
            this.resources = resources;
            this.opener = opener;
            this.resId = resId;
        }

        @Override
        public void loadData(@NonNull com.bumptech.glide.Priority priority, @NonNull DataFetcher.DataCallback<? super DataT> callback) {
            try {
                // The opened value is kept in data so cleanup can release it.
                this.data = this.opener.open(this.theme, this.resources, this.resId);
                callback.onDataReady(this.data);
            } catch (Resources.NotFoundException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            DataT datat = this.data;
            if (datat != null) {
                try {
                    // An IOException from close is dropped, so cleanup never reports an error.
                    this.opener.close(datat);
                } catch (IOException e) {
                }
            }
        }

        /**
         * Nothing to stop, since loadData finishes its work before returning.
         */
        @Override
        public void cancel() {
        }

        @Override
        @NonNull
        public Class<DataT> getDataClass() {
            return this.opener.getDataClass();
        }

        @Override
        @NonNull
        public com.bumptech.glide.load.DataSource getDataSource() {
            // Data comes from the app's own resources, hence LOCAL.
            return com.bumptech.glide.load.DataSource.LOCAL;
        }
    }

    public static final class DrawableOpener implements ResourceOpener<Drawable>, ModelLoaderFactory<Integer, Drawable> {
        public final Context context;

        public DrawableOpener(Context context) {
            this.context = context;
        }

        @Override
        public Drawable open(@Nullable Resources.Theme theme, Resources resources, int resId) {
            Context context = this.context;
            // Resolves through this.context rather than the resources argument, so only the theme
            // carries over from buildLoadData.
            return DrawableDecoderCompat.getDrawable(context, context, resId, theme);
        }

        /**
         * Drawables need no release, so close does nothing.
         */
        @Override
        public void close(Drawable data) {
        }

        @Override
        public Class<Drawable> getDataClass() {
            return Drawable.class;
        }

        @Override
        @NonNull
        public ModelLoader<Integer, Drawable> build(@NonNull ModelLoaderRegistry unused) {
            // Each built loader reuses this opener, whose context comes from its constructor.
            return new ResourceIdLoader<>(this.context, this);
        }

        @Override
        public void teardown() {
        }
    }

    public static final class AssetFileDescriptorOpener implements ModelLoaderFactory<Integer, AssetFileDescriptor>, ResourceOpener<AssetFileDescriptor> {
        public final Context context;

        public AssetFileDescriptorOpener(Context context) {
            this.context = context;
        }

        @Override
        public Class<AssetFileDescriptor> getDataClass() {
            return AssetFileDescriptor.class;
        }

        @Override
        public AssetFileDescriptor open(@Nullable Resources.Theme theme, Resources resources, int resId) {
            // A missing id throws NotFoundException, which loadData reports as a failure.
            return resources.openRawResourceFd(resId);
        }

        @Override
        public void close(AssetFileDescriptor data) throws IOException {
            data.close();
        }

        @Override
        @NonNull
        public ModelLoader<Integer, AssetFileDescriptor> build(@NonNull ModelLoaderRegistry unused) {
            return new ResourceIdLoader<>(this.context, this);
        }

        @Override
        public void teardown() {
        }
    }

    public static final class InputStreamOpener implements ModelLoaderFactory<Integer, InputStream>, ResourceOpener<InputStream> {
        public final Context context;

        public InputStreamOpener(Context context) {
            this.context = context;
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public InputStream open(@Nullable Resources.Theme theme, Resources resources, int resId) {
            // Opens the raw resource as a stream that cleanup later closes through close.
            return resources.openRawResource(resId);
        }

        @Override
        public void close(InputStream data) throws IOException {
            data.close();
        }

        @Override
        @NonNull
        public ModelLoader<Integer, InputStream> build(@NonNull ModelLoaderRegistry unused) {
            return new ResourceIdLoader<>(this.context, this);
        }

        @Override
        public void teardown() {
        }
    }
}
