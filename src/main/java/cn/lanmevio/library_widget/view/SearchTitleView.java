/*
 * Search title bar with a back button and a text input; back and input taps are reported to one
 * SearchListener. setSearchEnabled installs the listener and chooses between an editable input and
 * a read-only bar that reports onInputClick when tapped. Typed text is not reported; setTitle and
 * setHint only fill the input.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

public class SearchTitleView extends LinearLayoutCompat
        implements View.OnClickListener {

    public Context context;

    public AppCompatImageView backButton;
    public AppCompatEditText searchInput;
    public LinearLayoutCompat searchBar;

    public SearchTitleView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so addView below supplies full-width, wrapped-height params
        // in place of the layout root's own.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_search_title, null);
        backButton = view.findViewById(R.id.mIvBack);
        searchBar = view.findViewById(R.id.mLlSearchBar);
        searchInput = view.findViewById(R.id.mEtInput);

        backButton.setOnClickListener(this);
        // The input reports clicks as onInputClick in both modes, editable included.
        searchInput.setOnClickListener(this);
        addView(view, layoutParams);
    }

    public SearchTitleView.SearchListener listener;


    /**
     * Nothing is reported before this runs, since each callback checks the listener first.
     */
    public void setSearchEnabled(boolean editable, SearchTitleView.SearchListener dialogListener) {
        this.listener = dialogListener;
        if (editable) {
            searchInput.setCursorVisible(true);
            searchInput.setFocusable(true);
            searchInput.setFocusableInTouchMode(true);
            searchBar.setOnClickListener(null);
        } else {
            // Read-only: the input can't take focus or show a cursor, so taps on the bar are
            // routed to onInputClick instead.
            searchInput.setCursorVisible(false);
            searchInput.setFocusable(false);
            searchInput.setFocusableInTouchMode(false);
            searchBar.setOnClickListener(this);
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mIvBack) {
            if (listener == null) {
                return;
            }
            listener.onBack();
        } else if (v.getId() == R.id.mEtInput || v.getId() == R.id.mLlSearchBar) {
            if (listener == null) {
                return;
            }
            listener.onInputClick();
        }
    }

    public interface SearchListener{
        void onBack();
        void onInputClick();
    }

    public void setHint(String hintInfo) {
        searchInput.setHint(hintInfo);
    }

    /**
     * Fills the input without notifying the listener, since no text watcher is attached here.
     */
    public void setTitle(String search) {
        searchInput.setText(search);
    }

    public SearchTitleView(@NonNull Context context,
                           @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
}
