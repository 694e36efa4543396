/*
 * Abstract handle to a file or directory that may come from a document tree Uri, a single document
 * Uri or a java.io.File. The static factories pick the subclass and give it a null parent, and
 * each subclass supplies the queries and changes. Only findFile has a shared body, and it is built
 * on listFiles and getName.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public abstract class DocumentFile {

    public static final String TAG = "DocumentFile";
    @Nullable
    public final DocumentFile parent;

    @Nullable
    public DocumentFile getParentFile() {
        return parent;
    }

    public DocumentFile(@Nullable DocumentFile parent) {
        this.parent = parent;
    }

    public static @Nullable
    DocumentFile fromTreeUri(@NonNull Context context, @NonNull Uri treeUri) {
        // The tree Uri is turned into a document Uri for the tree's top document, so the returned
        // root points at that document and not at the tree Uri itself.
        return new TreeUriDocument(null, context, DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri)));
    }

    public static @Nullable
    DocumentFile fromSingleUri(@NonNull Context context, @NonNull Uri singleUri) {
        return new SingleUriDocument(null, context, singleUri);
    }

    public abstract @Nullable
    DocumentFile createFile(@NonNull String mimeType, @NonNull String displayName);

    public abstract @Nullable
    DocumentFile createDirectory(@NonNull String displayName);

    public abstract @NonNull
    Uri getUri();

    public abstract @Nullable
    String getName();

    public abstract @Nullable
    String getType();

    public abstract boolean isVirtual();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract long lastModified();

    public abstract long length();

    public abstract boolean canRead();

    public abstract boolean canWrite();

    public abstract boolean delete();

    public abstract boolean exists();

    public static @NonNull
    DocumentFile fromFile(@NonNull File file) {
        return new FileDocument(null, file);
    }

    public static boolean isDocumentUri(@NonNull Context context, @Nullable Uri uri) {
        return DocumentsContract.isDocumentUri(context, uri);
    }

    public abstract @NonNull
    DocumentFile[] listFiles();

    public abstract boolean renameTo(@NonNull String displayName);

    @Nullable
    public DocumentFile findFile(@NonNull String displayName) {
        // Scans a fresh listFiles() result on each call and returns the first exact,
        // case-sensitive name match. A child whose getName() is null never matches, and null is
        // returned when nothing matches.
        for (DocumentFile doc : listFiles()) {
            if (displayName.equals(doc.getName())) {
                return doc;
            }
        }
        return null;
    }

}
