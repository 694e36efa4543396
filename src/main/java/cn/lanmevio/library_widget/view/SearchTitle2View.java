/*
 * Search title bar with a back button, a text input, a clear button and an editor action, each
 * reported to one SearchListener. setSearchEnabled both installs the listener and switches between
 * an editable input and a read-only bar whose taps report onInputClick. Text edits report
 * onTextChange and toggle the clear button; an editor action reports onSearch with the current
 * text and then empties the input.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

import unnamed.HapticUtils;

public class SearchTitle2View extends LinearLayoutCompat
        implements View.OnClickListener{

    public Context context;
    public SearchListener listener;
    public AppCompatTextView backButton;
    public AppCompatEditText searchInput;
    public LinearLayoutCompat searchBar;
    public AppCompatImageView clearButton;

    public SearchTitle2View(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the layout root's own params are dropped; addView at the
        // end supplies full width and wrapped height instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_search_title_2, null);
        backButton = view.findViewById(R.id.mTvBack);
        searchBar = view.findViewById(R.id.mLlSearchBar);
        searchInput = view.findViewById(R.id.mEtInput);
        clearButton = view.findViewById(R.id.mIvClear);

        HapticUtils.setupHaptic(searchInput);

        backButton.setOnClickListener(this);
        // textWatcher and editorActionListener are field initializers, which run before the
        // constructor body, so they already exist when initView registers them.
        searchInput.addTextChangedListener(textWatcher);
        searchInput.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchInput.setOnEditorActionListener(editorActionListener);
        addView(view, layoutParams);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Without a listener the clear button's visibility isn't updated either, so text set
            // before setSearchEnabled leaves it in its layout state.
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(s)) {
                clearButton.setVisibility(GONE);
            } else {
                clearButton.setVisibility(VISIBLE);
            }
            // setText also lands here, so setTitle, the clear button and the reset after a search
            // all report; the latter two report an empty string.
            listener.onTextChange(s.toString());
        }
    };

    public TextView.OnEditorActionListener editorActionListener =
            new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (listener == null) {
                // The action is consumed even without a listener, and the text is then kept.
                return true;
            }
            // Any editor action counts as a search, whatever its actionId.
            String keyword = searchInput.getText().toString();
            listener.onSearch(keyword);
            searchInput.setText("");
            return true;
        }
    };

    public void setSearchEnabled(boolean editable, SearchListener dialogListener) {
        this.listener = dialogListener;
        if (editable) {
            searchInput.setCursorVisible(true);
            searchInput.setFocusable(true);
            searchInput.setFocusableInTouchMode(true);
            // Taps on the bar area now reach no handler, though taps on the input itself still
            // report onInputClick through the listener set in initView.
            searchBar.setOnClickListener(null);
            clearButton.setEnabled(true);
        } else {
            // Read-only: the input can't take focus or show a cursor, so the bar forwards taps as
            // onInputClick and the clear button is disabled.
            searchInput.setCursorVisible(false);
            searchInput.setFocusable(false);
            searchInput.setFocusableInTouchMode(false);
            searchBar.setOnClickListener(this);
            clearButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mTvBack) {
            if (listener == null) {
                return;
            }
            listener.onBack();
        } else if (v.getId() == R.id.mIvClear) {
            // Clearing through setText runs the watcher, which hides this button and reports an
            // empty keyword.
            searchInput.setText("");
        } else if (v.getId() == R.id.mEtInput || v.getId() == R.id.mLlSearchBar) {
            if (listener == null) {
                return;
            }
            listener.onInputClick();
        }
    }

    public interface SearchListener{
        void onBack();
        void onTextChange(String keyword);
        void onSearch(String keyword);
        void onInputClick();
    }

    public void setHint(String hintInfo) {
        searchInput.setHint(hintInfo);
    }

    public void setTitle(String search) {
        searchInput.setText(search);
    }

    public SearchTitle2View(@NonNull Context context,
                            @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AppCompatEditText getAppCompatEditText() {
        return searchInput;
    }
}
