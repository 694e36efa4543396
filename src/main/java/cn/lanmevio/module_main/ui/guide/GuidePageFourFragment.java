/*
 * Last guide page, whose help image sends the user to the "/my/helpHouse" route with the int extra
 * type=1 and then closes the hosting guide activity. The context is stored in onAttach, and the
 * view is inflated and wired in onCreateView.
 */
package cn.lanmevio.module_main.ui.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import cn.lanmevio.hhfp.R;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.BaseFragment;

public class GuidePageFourFragment extends BaseFragment {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    public Context context;

    public AppCompatImageView helpImage;

    public static GuidePageFourFragment newInstance() {
        return new GuidePageFourFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_four, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        helpImage = view.findViewById(R.id.helpImage);
        // The click listener is set on every onCreateView, because each view rebuild produces a
        // new helpImage.
        helpImage.setOnClickListener(this::onHelpClick);
    }

    /**
     * Navigates first, then finishes the host activity, so pressing back from the help screen does
     * not return to the guide.
     */
    private void onHelpClick(View view) {
        ARouter.getInstance().build("/my/helpHouse")
                .withInt("type",1)
                .navigation();
        getActivity().finish();
    }

}
