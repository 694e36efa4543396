package unnamed;

/**
 * 解析字符串
 */
public interface StringResolver extends Resolver {
    /**
     * @param resource 待解析的字符串
     * @return 解析字符串或抛出异常
     * @throws ResolveException if resolution is not possible
     */
    String resolveString(final String resource) throws ResolveException;
}
