/*
 * Question input with a submit button. setRandomHint chooses one placeholder question at random
 * and shows it as the input's hint. On submit, the trimmed typed text, or the placeholder when the
 * input is blank, goes to the listener, and the input is then cleared.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

import java.util.List;
import java.util.Random;

import unnamed.AnalyticsUtils;

/**
 * 提问布局
 */
public class QuestionsAndAnswersView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;
    public AppCompatEditText questionInput;
    public AppCompatTextView submitView;
    /**
     * Stays null until setRandomHint picks a hint, so a blank submit before then passes null to
     * the listener.
     */
    public String placeholderQuestion;
    public OnQuestionSubmitListener submitListener;

    public QuestionsAndAnswersView(@NonNull Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public QuestionsAndAnswersView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_questions_and_answers, this, true);

        // 输入框
        questionInput = rootView.findViewById(R.id.et_question);
        // 提交
        submitView = rootView.findViewById(R.id.tv_ask);
        submitView.setOnClickListener(this);
    }

    public void setRandomHint(List<String> hintList){
        // The list must not be null; an empty list returns early, which also keeps nextInt from
        // receiving 0, for which it throws.
        int size = hintList.size();
        if(size <= 0){
            return;
        }

        // For a size of 3 the index is 0, 1 or 2, and a new Random is created on each call.
        int index = new Random().nextInt(size);
        placeholderQuestion = hintList.get(index);

        questionInput.setHint(placeholderQuestion);
    }

    @Override
    public void onClick(View v) {
        // The analytics event is logged on every tap, even when no listener is set.
        if(v.getId() == R.id.tv_ask){
            // 埋点
            AnalyticsUtils.onEvent(context, "hdp_ask_button", "提问按钮");
            // 提问按钮
            String question = questionInput.getText().toString().trim();
            // Input of "  " trims to "", so the placeholder question is submitted instead.
            question = TextUtils.isEmpty(question) ? placeholderQuestion : question;
            // Without a listener the question is dropped and the typed text stays in the input.
            if(submitListener == null){
                return;
            }

            submitListener.onQuestionSubmit(question);
            // The input is cleared only after the listener has received the question.
            questionInput.setText("");
        }
    }

    public void setOnViewListener(OnQuestionSubmitListener listener){
        this.submitListener = listener;
    }

    public interface OnQuestionSubmitListener {

        /**
         * 提交提问
         */
        void onQuestionSubmit(String question);
    }
}
