package unnamed;

/**
 * 服务端接口调用错误，原始响应保存在response里。
 */
public class ServerException extends RuntimeException {

    @NonNull4
    public final String response;

    /**
     * The raw response serves as both the exception message and the response field.
     */
    public ServerException(@NonNull4 String response) {
        super(response);
        this.response = response;
    }

}
