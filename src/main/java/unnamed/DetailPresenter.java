package unnamed;

/**
 * Presenter bound to a HouseView; it adds no requests of its own.
 */
public class DetailPresenter extends BasePresenter<HouseView> {
}
