package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

public final class CursorQuery {

    public static Cursor query(
            ContentResolver resolver,
            Uri uri,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder,
            androidx.core.os.CancellationSignal cancellationSignal)
    {
        try {
            // A null handle means the query runs without cancellation; otherwise the handle's
            // signal must be a platform CancellationSignal.
            CancellationSignal signal = (cancellationSignal != null) ? (CancellationSignal) cancellationSignal.getCancellationSignalObject() : null;
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder, signal);
        } catch (Exception e) {
            // Platform cancellation becomes androidx.core.os.OperationCanceledException; any other exception passes
            // through unchanged. throw e needs no throws clause, since only unchecked exceptions
            // can reach this catch.
            if (e instanceof OperationCanceledException) {
                throw new androidx.core.os.OperationCanceledException();
            } else {
                throw e;
            }
        }
    }
}
