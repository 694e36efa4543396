package unnamed;

/**
 * The followed-videos screen's view; its list is a FactListFragment with its own presenter.
 */
public interface FactFollowView {
}
