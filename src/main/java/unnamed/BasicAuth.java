/*
 * Builds an HTTP Basic authorization header value. The username and password are joined with a
 * colon, encoded to bytes in a charset, Base64-encoded and prefixed with "Basic ".
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;
import okio.ByteString;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class BasicAuth {
    public static final BasicAuth INSTANCE = new BasicAuth();

    @JvmStatic
    @NonNull
    @JvmOverloads
    public static final String basicAuth(@NonNull String username, @NonNull String password) {
        return basicAuthWithCharset(username, password, StandardCharsets.ISO_8859_1);
    }

    @JvmStatic
    @NonNull
    @JvmOverloads
    public static final String basicAuthWithCharset(@NonNull String username, @NonNull String password, @NonNull Charset charset) {
        String usernameAndPassword = username + ':' + password;
        // For example, "user" and "pass" give "user:pass", which encodes to "dXNlcjpwYXNz", so the
        // result is "Basic dXNlcjpwYXNz".
        String base64Username = ByteString.encodeString(usernameAndPassword, charset).base64();
        return "Basic " + base64Username;
    }
}
