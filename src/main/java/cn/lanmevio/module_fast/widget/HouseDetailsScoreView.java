/*
 * Displays a score card: a total, a status with a matching emoji image, and up to five rows that
 * each have a progress bar and a value label. bindTypeScores and bindScores fill the same views
 * from the same bean but read different item fields. The first uses the integer type_data, and the
 * second parses the string score and fills the last two rows in reverse order. setTitleVisible
 * only shows or hides the heading.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.HouseIntroduceBean;

/**
 * Both bind methods only overwrite rows that have data, so rows past the list length keep whatever
 * a previous bind left there.
 */
public class HouseDetailsScoreView extends LinearLayoutCompat {
    public Context context;
    public AppCompatTextView title_text;

    public AppCompatTextView total_text;
    public AppCompatTextView status_text;
    public AppCompatImageView emoji_view;

    public ProgressBar item_0_bar;
    public ProgressBar item_1_bar;
    public ProgressBar item_2_bar;
    public ProgressBar item_3_bar;
    public ProgressBar item_4_bar;

    public AppCompatTextView item_0_text;
    public AppCompatTextView item_1_text;
    public AppCompatTextView item_2_text;
    public AppCompatTextView item_3_text;
    public AppCompatTextView item_4_text;

    public HouseDetailsScoreView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HouseDetailsScoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_house_details_scores_view, this, true);
        title_text = rootView.findViewById(R.id.title_text_view);
        total_text = rootView.findViewById(R.id.total_text_view);
        status_text = rootView.findViewById(R.id.status_text_view);
        emoji_view = rootView.findViewById(R.id.emoji_view);

        item_0_bar = rootView.findViewById(R.id.item_0_progress_bar);
        item_1_bar = rootView.findViewById(R.id.item_1_progress_bar);
        item_2_bar = rootView.findViewById(R.id.item_2_progress_bar);
        item_3_bar = rootView.findViewById(R.id.item_3_progress_bar);
        item_4_bar = rootView.findViewById(R.id.item_4_progress_bar);

        item_0_text = rootView.findViewById(R.id.item_0_text_view);
        item_1_text = rootView.findViewById(R.id.item_1_text_view);
        item_2_text = rootView.findViewById(R.id.item_2_text_view);
        item_3_text = rootView.findViewById(R.id.item_3_text_view);
        item_4_text = rootView.findViewById(R.id.item_4_text_view);
    }

    public void bindTypeScores(HouseIntroduceBean.ScoresBean scores) {
        if (scores == null) {
            return;
        }
        total_text.setText(scores.total);
        status_text.setText(scores.status);
        // Only the statuses "1" to "4" change the emoji; any other status leaves the previous
        // image. The status string itself is also shown as the status text.
        switch (scores.status) {
            case "1":
                emoji_view.setImageResource(R.drawable.details_pcmtp2);
                break;
            case "2":
                emoji_view.setImageResource(R.drawable.details_pcmtp1);
                break;
            case "3":
                emoji_view.setImageResource(R.drawable.details_pcmtp3);
                break;
            case "4":
                emoji_view.setImageResource(R.drawable.details_pcmtp4);
                break;
        }
        // A null or empty list stops after the header, so the total, status and emoji are still
        // updated.
        if (scores.list == null || scores.list.size() == 0) {
            return;
        }
        // Caps the count at five rows; list entries beyond the fifth are ignored.
        int size = Math.min(scores.list.size(), 5);
        ProgressBar[] bars = new ProgressBar[]{item_0_bar, item_1_bar, item_2_bar, item_3_bar, item_4_bar};
        AppCompatTextView[] textViews = new AppCompatTextView[]{item_0_text, item_1_text, item_2_text, item_3_text, item_4_text};
        for (int i = 0; i < size; i++) {
            HouseIntroduceBean.ScoresBean.ListBean listBean = scores.list.get(i);
            // type_data is used directly as the bar progress and shown divided by ten. For
            // example, 85 gives progress 85 and text "8.5", and 80 gives "8.0".
            bars[i].setProgress(listBean.type_data);
            textViews[i].setText(String.valueOf(listBean.type_data / 10f));
        }
    }

    public void bindScores(HouseIntroduceBean.ScoresBean scores) {
        if (scores == null) {
            return;
        }
        total_text.setText(scores.total);
        status_text.setText(scores.status);
        switch (scores.status) {
            case "1":
                emoji_view.setImageResource(R.drawable.details_pcmtp2);
                break;
            case "2":
                emoji_view.setImageResource(R.drawable.details_pcmtp1);
                break;
            case "3":
                emoji_view.setImageResource(R.drawable.details_pcmtp3);
                break;
            case "4":
                emoji_view.setImageResource(R.drawable.details_pcmtp4);
                break;
        }
        if (scores.list == null || scores.list.size() == 0) {
            return;
        }
        int item_size = Math.min(scores.list.size(), 5);
        // the last two rows are filled in swapped order here
        ProgressBar[] bars = new ProgressBar[]{item_0_bar, item_1_bar, item_2_bar, item_4_bar, item_3_bar};
        AppCompatTextView[] textViews = new AppCompatTextView[]{item_0_text, item_1_text, item_2_text, item_4_text, item_3_text};
        for (int i = 0; i < item_size; i++) {
            HouseIntroduceBean.ScoresBean.ListBean listBean = scores.list.get(i);
            // The score string is parsed, multiplied by ten and truncated for the bar, while the
            // label shows the string unchanged. "8.5" gives progress 85, and "8.57" gives 85 while
            // showing "8.57". A score that is not numeric makes Float.parseFloat throw
            // NumberFormatException.
            bars[i].setProgress((int) (Float.parseFloat(listBean.score) * 10));
            textViews[i].setText(listBean.score);
        }
    }

    /**
     * GONE removes the title from the layout entirely instead of leaving an empty gap.
     */
    public void setTitleVisible(boolean b) {
        if (title_text == null) {
            return;
        }
        title_text.setVisibility(b ? VISIBLE : GONE);
    }
}
