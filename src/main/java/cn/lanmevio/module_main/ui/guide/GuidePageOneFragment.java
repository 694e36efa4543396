/*
 * Guide page that only inflates fragment_guide_one. initViews is called with the new view but has
 * no body. The context is kept from onAttach.
 */
package cn.lanmevio.module_main.ui.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;

import cn.lanmevio.hhfp.R;

import unnamed.BaseFragment;

public class GuidePageOneFragment extends BaseFragment {

    public Context context;

    public static GuidePageOneFragment newInstance() {
        return new GuidePageOneFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Holds the attach-time context. It stays null until Android attaches the fragment.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_one, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

    }

}
