/*
 * Runs a list of decode paths for one combination of data, resource and transcode types. load
 * borrows an error list from listPool. loadWithFallbacks fills that list with each path's
 * LoadException until some path returns a resource. The list goes back to the pool in a finally
 * block whether or not decoding succeeded.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tries each of the given decode paths in order and returns the first resource that one of them
 * decodes, or throws if none of them succeeds.
 *
 * @param <Data>         The type of the data to decode.
 * @param <ResourceType> The type of intermediate resource decoded from the data.
 * @param <Transcode>    The type of final resource.
 */
public class LoadPath<Data, ResourceType, Transcode> {
    public final Class<Data> dataClass;
    public final List<? extends PathDecoder<Data, ResourceType, Transcode>> decodePaths;
    public final InstancePools.Pool<List<Throwable>> listPool;
    public final String failureMessage;

    public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
                    List<PathDecoder<Data, ResourceType, Transcode>> decodePaths, InstancePools.Pool<List<Throwable>> listPool) {
        this.dataClass = dataClass;
        this.listPool = listPool;
        this.decodePaths = ArgumentChecks.requireNonEmpty(decodePaths);
        // Built once in the constructor, so a failure needs no string work. For InputStream,
        // Bitmap and Drawable it reads Failed LoadPath{InputStream->Bitmap->Drawable}.
        failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->"
                + transcodeClass.getSimpleName() + "}";
    }

    public Class<Data> getDataClass() {
        return dataClass;
    }

    public DecodedResource<Transcode> load(com.bumptech.glide.load.data.a<Data> rewinder, @NonNull DecodeOptions options,
                                 int width, int height, PathDecoder.Callback<ResourceType> decodeCallback) throws LoadException {
        // The borrowed list must not escape this call, because it is returned to the pool as soon
        // as the call ends.
        List<Throwable> throwables = ArgumentChecks.requireNonNull(listPool.acquire());
        try {
            return loadWithFallbacks(rewinder, options, width, height, decodeCallback, throwables);
        } finally {
            listPool.release(throwables);
        }
    }

    public final DecodedResource<Transcode> loadWithFallbacks(com.bumptech.glide.load.data.a<Data> rewinder,
                                               @NonNull DecodeOptions options, int width, int height,
                                               PathDecoder.Callback<ResourceType> decodeCallback,
                                               List<Throwable> throwables) throws LoadException {
        DecodedResource<Transcode> result = null;
        // Paths are tried in list order. A path that throws is recorded and the loop moves on,
        // while a path that returns null is passed over without a record. For three paths where
        // the first throws and the second returns a resource, the third never runs and one
        // throwable is recorded.
        for (int i = 0, size = decodePaths.size(); i < size; i++) {
            PathDecoder<Data, ResourceType, Transcode> path = decodePaths.get(i);
            try {
                result = path.decode(rewinder, width, height, options, decodeCallback);
            } catch (LoadException e) {
                throwables.add(e);
            }
            if (result != null) {
                break;
            }
        }

        if (result == null) {
            // The causes are copied into a new list because load releases the pooled list right
            // after this throw.
            throw new LoadException(failureMessage, new ArrayList<>(throwables));
        }

        return result;
    }

    @Override
    public String toString() {
        return "LoadPath{"
                + "decodePaths=" + Arrays.toString(decodePaths.toArray())
                + '}';
    }


}
