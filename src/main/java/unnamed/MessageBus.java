package unnamed;

/** EventBus under another name: the calls of {@link EventBus}. */
public class MessageBus extends EventBus {
}
