/*
 * Unchecked exception that carries a raw server response, kept as the message and in response.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 服务端接口调用错误，原始响应保存在response里。
 */
public class ServerException extends RuntimeException {

    @NonNull
    public final String response;

    public ServerException(@NonNull String response) {
        super(response);
        this.response = response;
    }

}
