package unnamed;

/**
 * The fact home's view: its tabs.
 */
public interface FactHomeView {

    void showTabs();
}
