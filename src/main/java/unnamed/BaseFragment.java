package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: loads its data lazily, once, the first time it is resumed while
 * not hidden (a page of a pager when it is shown, a tab when it is switched to). A new view loads
 * again.
 */
public class BaseFragment extends Fragment {

    public boolean dataLoaded;

    /**
     * Called once the fragment is first shown; subclasses request their data here.
     */
    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataLoaded = false;
    }

    public void loadIfShown() {
        if (!dataLoaded && isResumed() && !isHidden()) {
            dataLoaded = true;
            loadData();
        }
    }
}
