package unnamed;

/** ARouter under another name: the calls of {@link Router}. */
public class ARouter extends Router {
}
