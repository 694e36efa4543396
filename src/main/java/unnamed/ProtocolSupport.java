/*
 * Declares the TLS hooks an implementation supplies for an SSLSocket: whether the socket is
 * supported, configuring it with a string and an okhttp3 Protocol list, reading back the selected
 * protocol, and locating an X509TrustManager from an SSLSocketFactory.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface ProtocolSupport {
    boolean isSupported(@NonNull SSLSocket sslSocket);
    @Nullable String getSelectedProtocol(@NonNull SSLSocket sslSocket);
    boolean supportsTlsExtensions();
    void configureTls(@NonNull SSLSocket sslSocket, @Nullable String str, @NonNull List<? extends Protocol> list);
    @Nullable X509TrustManager findTrustManager(@NonNull SSLSocketFactory sslSocketFactory);
    boolean isTrustManagerSupported(@NonNull SSLSocketFactory sslSocketFactory);

    /**
     * Static default bodies in the Kotlin interface style. Each takes the implementing instance
     * first, throws if the factory is null, and otherwise returns false or null.
     */
    final class DefaultImpls {
        public static boolean isTrustManagerSupported(@NonNull ProtocolSupport protocolSupport, @NonNull SSLSocketFactory sSLSocketFactory) {
            Intrinsics.checkNotNullParameter(sSLSocketFactory, "sslSocketFactory");
            return false;
        }

        @Nullable
        public static X509TrustManager findTrustManager(@NonNull ProtocolSupport protocolSupport, @NonNull SSLSocketFactory sSLSocketFactory) {
            Intrinsics.checkNotNullParameter(sSLSocketFactory, "sslSocketFactory");
            return null;
        }
    }
}
