/*
 * Offers four preset questions as tappable rows. onClick maps the tapped row's id to a fixed
 * question string and passes that string to the QuestionListener, so the host receives the
 * question text itself rather than an id. Taps are dropped while no listener is set.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

public class HouseDetailsPopularConsultationView extends LinearLayoutCompat implements View.OnClickListener {
    public Context context;
    public LinearLayoutCompat light_question;
    public LinearLayoutCompat tax_question;
    public LinearLayoutCompat pros_question;
    public LinearLayoutCompat process_question;

    public HouseDetailsPopularConsultationView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HouseDetailsPopularConsultationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * This view is the click listener for all four rows, so onClick must recognise each of their
     * ids.
     */
    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_house_details_popular_consultation_view, this, true);
        light_question = rootView.findViewById(R.id.light_question_view);
        tax_question = rootView.findViewById(R.id.tax_question_view);
        pros_question = rootView.findViewById(R.id.pros_question_view);
        process_question = rootView.findViewById(R.id.process_question_view);

        light_question.setOnClickListener(this);
        tax_question.setOnClickListener(this);
        pros_question.setOnClickListener(this);
        process_question.setOnClickListener(this);
    }

    /**
     * Set by setOnViewListener and read at tap time, so a listener set after inflation still
     * receives taps; while it is null, taps are ignored.
     */
    public QuestionListener listener;

    public void setOnViewListener(QuestionListener listener) {
        this.listener = listener;
    }

    public interface QuestionListener {
        void onQuestionSelected(String string);
    }

    @Override
    public void onClick(View view) {
        // msg starts empty, and only the four known ids replace it. A tap from any other id leaves
        // it empty and returns before the listener is called.
        int id = view.getId();
        String msg = "";
        if (id == R.id.light_question_view) {
            msg = "房间采光怎么样？";
        } else if (id == R.id.tax_question_view) {
            msg = "首付税费多少？";
        } else if (id == R.id.pros_question_view) {
            msg = "房子有什么优缺点？";
        } else if (id == R.id.process_question_view) {
            msg = "竞拍流程是什么？";
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (listener == null) {
            return;
        }
        listener.onQuestionSelected(msg);
    }
}
