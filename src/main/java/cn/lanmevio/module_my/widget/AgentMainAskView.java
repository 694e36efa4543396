/*
 * Compound widget showing a titled list of at most three answers, with a "more" link that appears
 * when the total count exceeds three. Clicks on the link are passed to an optional
 * AskViewListener.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_my.bean.AgentMainAskBean;

import java.util.List;

import unnamed.AgentAskAdapter;

public class AgentMainAskView extends LinearLayoutCompat implements View.OnClickListener {
    public Context context;

    public AskViewListener listener;

    public AppCompatTextView titleView;
    public LinearLayoutCompat moreView;
    public RecyclerView recyclerView;
    public AgentAskAdapter adapter;

    public interface AskViewListener {
        void onMoreClick();
    }

    public AgentMainAskView(@NonNull Context context) {
        super(context);
        this.context = context;

        // Both constructors inflate the same layout, so views created in code and views inflated
        // from XML behave alike.
        initView();
    }

    public AgentMainAskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.agent_main_ask_widget, this, true);

        titleView = view.findViewById(R.id.titleView);

        moreView = view.findViewById(R.id.moreView);

        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AgentAskAdapter(context);
        recyclerView.setAdapter(adapter);

        moreView.setOnClickListener(this);
    }

    /**
     * A null list leaves the widget unchanged. The title and the more link follow answersCount
     * rather than the list size, so a count of 5 with only 2 items still shows the link.
     */
    public void setAnswers(int answersCount, List<AgentMainAskBean.ListBean> answers) {
        if (answers == null) {
            return;
        }
        titleView.setText("我的回答(" + answersCount + ")");

        if (answersCount > 3) {
            moreView.setVisibility(View.VISIBLE);
        } else {
            moreView.setVisibility(View.GONE);
        }

        // The caller's list is trimmed in place down to its first three entries. Removing from the
        // end avoids shifting; for example, five items lose indexes 4 and then 3.
        if (answers.size() > 3) {
            int size = answers.size();
            for (int index = size - 1; index >= 3; index--) {
                answers.remove(index);
            }
            adapter.setItems(answers);
        } else {
            adapter.setItems(answers);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.moreView) {
            // Clicks are ignored until setOnViewListener supplies a listener.
            if (listener == null) {
                return;
            }
            listener.onMoreClick();
        }
    }

    public void setOnViewListener(AskViewListener listener) {
        this.listener = listener;
    }
}
