package unnamed;

/**
 * Presenter of a screen it reports nothing to (the account cancellation notice); it adds no
 * requests of its own.
 */
public class DetailPresenter extends BasePresenter<ActionListener> {
}
