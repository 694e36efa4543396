package unnamed;

/**
 * 取6个参数并返回数据的 {@code 功能接口}.
 *
 * @param <T1> 第一个参数的类型
 * @param <T2> 第2个参数的类型
 * @param <T3> 第3个参数的类型
 * @param <T4> 第4个参数的类型
 * @param <T5> 第5个参数的类型
 * @param <T6> 第6个参数的类型
 * @param <R> 函数的值的类型
 */
@FunctionalInterface
public interface SixArgFunction<T1, T2, T3, T4, T5, T6, R> {
    /**
     * 使用指定的参数计算函数
     * @param t1 第一个参数
     * @param t2 第二个参数
     * @param t3 第三个参数
     * @param t4 第四个参数
     * @param t5 第五个参数
     * @param t6 第六个参数
     * @return 函数的值
     * @throws Throwable if the implementation wishes to throw any type of exception
     */
    R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6) throws Throwable;
}
