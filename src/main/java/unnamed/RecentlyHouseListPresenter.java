package unnamed;

/**
 * Presenter of the house list screens (recently viewed houses) and of the loan result and
 * reference down payment screens, which create it and make no request through it.
 */
public class RecentlyHouseListPresenter extends BasePresenter<Object> {
}
