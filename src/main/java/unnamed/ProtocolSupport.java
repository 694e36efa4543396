package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface ProtocolSupport {
    boolean isSupported(@be3 SSLSocket sslSocket);
    @dj3 String getSelectedProtocol(@be3 SSLSocket sslSocket);
    boolean supportsTlsExtensions();
    void configureTls(@be3 SSLSocket sslSocket, @dj3 String str, @be3 List<? extends Protocol> list);
    @dj3 X509TrustManager findTrustManager(@be3 SSLSocketFactory sslSocketFactory);
    boolean isTrustManagerSupported(@be3 SSLSocketFactory sslSocketFactory);

    /**
     * Fallback bodies for the two trust-manager methods. They take the implementing instance as
     * the first argument but never read it, and report no support for any factory: false and null.
     */
    final class DefaultImpls {
        public static boolean isTrustManagerSupported(@be3 ProtocolSupport protocolSupport, @be3 SSLSocketFactory sSLSocketFactory) {
            Intrinsics.checkNotNullParameter(sSLSocketFactory, "sslSocketFactory");
            return false;
        }

        @dj3
        public static X509TrustManager findTrustManager(@be3 ProtocolSupport protocolSupport, @be3 SSLSocketFactory sSLSocketFactory) {
            Intrinsics.checkNotNullParameter(sSLSocketFactory, "sslSocketFactory");
            return null;
        }
    }
}
