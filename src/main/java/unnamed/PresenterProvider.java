/*
 * Lets a holder hand out its BasePresenter through a single getter.
 */
package unnamed;

public interface PresenterProvider {

    /**
     * 提供Presenter实例
     */
    BasePresenter getPresenter();
}
