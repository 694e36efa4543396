package unnamed;

/**
 * Presenter of the fact home. Its tabs are fixed (FactHomeFragment.showTabs), so it requests
 * nothing.
 */
public class FactHomePresenter extends BasePresenter<FactHomeView> {
}
