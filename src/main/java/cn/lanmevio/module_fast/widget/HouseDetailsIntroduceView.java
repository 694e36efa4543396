/*
 * Shows introduction entries as tabs, with a text view that displays the description of the
 * selected tab. setupTabs hands the list, the TabLayout and a selection callback to
 * IntroduceTabHelper. That callback writes the chosen description into titleView and then notifies
 * the IntroduceChangeListener, if one is set.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.HouseIntroduceBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.IntroduceTabHelper;

public class HouseDetailsIntroduceView extends LinearLayoutCompat {

    private Context context;
    private AppCompatTextView titleView;
    private TabLayout tabLayout;

    private IntroduceChangeListener listener;

    public HouseDetailsIntroduceView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseDetailsIntroduceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.house_details_introduce, this, true);

        tabLayout = view.findViewById(R.id.tab_layout);
        titleView = view.findViewById(R.id.introduce_text);
    }

    public void setOnChangeListener(IntroduceChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and leaves existing tabs untouched. The listener field is read on
     * each selection, so setOnChangeListener may be called before or after this.
     */
    public void setupTabs(List<HouseIntroduceBean.IntroducesBean> introduces) {
        if (introduces == null) {
            return;
        }

        IntroduceTabHelper.setupTabs(
                context,
                introduces,
                tabLayout,
                new IntroduceTabHelper.OnTabSelectListener() {
                    @Override
                    public void onSelected(String description) {
                        // The text is updated before the listener runs, so by the time onChanged
                        // is called the new description is already shown.
                        titleView.setText(description);

                        if (listener == null) {
                            return;
                        }

                        listener.onChanged();
                    }
                });
    }

    public interface IntroduceChangeListener {
        void onChanged();
    }
}
