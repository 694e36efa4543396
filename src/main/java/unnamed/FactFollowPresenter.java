package unnamed;

/**
 * Presenter of the followed-videos screen. The list fragment it holds loads the follows, so it
 * requests nothing itself.
 */
public class FactFollowPresenter extends BasePresenter<FactFollowView> {
}
