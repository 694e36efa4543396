package unnamed;

/**
 * The wheel's selection callback (com.contrarywind.listener.OnItemSelectedListener) under the name its callers use.
 */
public interface WheelItemSelectedListener extends com.contrarywind.listener.OnItemSelectedListener {
}
