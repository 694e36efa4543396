package unnamed;

import androidx.annotation.NonNull;

import java.security.cert.X509Certificate;

/**
 * Transforms an X.509 certificate.
 */
public interface CertificateTransformer {
    /**
     * Transform the given certificate.
     *
     * @param cert certificate to be transformed.
     * @return the transformed certificate.
     */
    @NonNull X509Certificate transform(@NonNull X509Certificate cert);
}
