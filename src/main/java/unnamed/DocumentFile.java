package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;

/**
 * A file or document with an optional parent. Roots made by the static factories always have a
 * null parent.
 */
public abstract class DocumentFile {

    public static final String TAG = "DocumentFile";
    @MaybeNull
    public final DocumentFile parent;

    @MaybeNull
    public DocumentFile getParentFile() {
        return parent;
    }

    public DocumentFile(@MaybeNull DocumentFile parent) {
        this.parent = parent;
    }

    public static @MaybeNull
    DocumentFile fromTreeUri(@NonNull4 Context context, @NonNull4 Uri treeUri) {
        // The tree URI is resolved to the URI of its root document, so the result stands for the
        // top of the tree.
        return new TreeUriDocument(null, context, DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri)));
    }

    public static @MaybeNull
    DocumentFile fromSingleUri(@NonNull4 Context context, @NonNull4 Uri singleUri) {
        return new SingleUriDocument(null, context, singleUri);
    }

    public abstract @MaybeNull
    DocumentFile createFile(@NonNull4 String mimeType, @NonNull4 String displayName);

    public abstract @MaybeNull
    DocumentFile createDirectory(@NonNull4 String displayName);

    public abstract @NonNull4
    Uri getUri();

    public abstract @MaybeNull
    String getName();

    public abstract @MaybeNull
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

    public static @NonNull4
    DocumentFile fromFile(@NonNull4 File file) {
        return new FileDocument(null, file);
    }

    public static boolean isDocumentUri(@NonNull4 Context context, @MaybeNull Uri uri) {
        return DocumentsContract.isDocumentUri(context, uri);
    }

    public abstract @NonNull4
    DocumentFile[] listFiles();

    public abstract boolean renameTo(@NonNull4 String displayName);

    @MaybeNull
    public DocumentFile findFile(@NonNull4 String displayName) {
        // This is a linear scan over listFiles(). It returns the first entry whose name equals
        // displayName exactly, case included, or null if there is none.
        for (DocumentFile doc : listFiles()) {
            // equals is called on displayName, so entries with a null name do not throw; they
            // simply never match.
            if (displayName.equals(doc.getName())) {
                return doc;
            }
        }
        return null;
    }

}
