package unnamed;

/** EventBus under another name: the calls of {@link EventBus}. */
public class zv0 extends EventBus {
}
