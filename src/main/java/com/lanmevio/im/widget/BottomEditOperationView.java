/*
 * Chat input bar with a text box and two fold-out areas: a quick-reply panel (emojiPanel plus the
 * listView of recent replies), tracked by panelVisible, and a more panel, tracked by
 * morePanelVisible. Clicks, focus changes and the keyboard appearing open and close these areas
 * together with the soft keyboard, and report outward through the BottomEditOperationListener
 * given to setOnViewClickListener. The text watcher swaps the more button for the send button
 * while the box has text, and sending clears the box, which swaps them back.
 */
package com.lanmevio.im.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;

import java.util.List;

import unnamed.HapticUtils;
import unnamed.KeyboardVisibilityHelper;
import unnamed.LoginManager;
import unnamed.QuickReplyAdapter;
import unnamed.ToastUtils;

public class BottomEditOperationView extends LinearLayoutCompat implements View.OnClickListener {
    public LinearLayoutCompat emojiButton;
    public LinearLayoutCompat imageButton;
    public LinearLayoutCompat houseButton;
    public LinearLayoutCompat voiceButton;
    public AppCompatTextView titleText;
    public AppCompatEditText inputEdit;
    public AppCompatImageView switchButton;
    public AppCompatTextView sendButton;

    public RecyclerView listView;
    public QuickReplyAdapter adapter;
    public LinearLayoutCompat morePanel;
    public LinearLayoutCompat extraPanel;
    public LinearLayoutCompat emojiPanel;
    /**
     * These two flags mirror the more panel and the quick-reply panel. Each onClick branch that
     * changes one also sets the other, and no onClick branch leaves both true.
     */
    public boolean morePanelVisible;
    public boolean panelVisible;

    public Context context;
    public BottomEditOperationListener listener;

    /**
     * A null or empty list is ignored and the panel stays as it was. Otherwise the items are
     * loaded and the quick-reply panel opens, without closing the more panel or calling the
     * listener.
     */
    public void setRecentItems(List<String> recentItems) {
        if (recentItems != null&&recentItems.size()>0) {
            this.adapter.setData(recentItems);
            this.panelVisible=true;
            this.emojiPanel.setVisibility(VISIBLE);
            this.listView.setVisibility(VISIBLE);
        }
    }

    public BottomEditOperationView(@NonNull Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public BottomEditOperationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    private void initView() {
        // With attachToRoot true, the returned view is this layout itself, so the lookups below
        // search its freshly inflated children.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.view_bottom_edit_operation, this, true);
        this.emojiButton=inflate.findViewById(R.id.ll_quick_reply_button);
        this.imageButton=inflate.findViewById(R.id.ll_call_button);
        this.titleText = inflate.findViewById(R.id.tv_quick_reply_title);
        this.houseButton=inflate.findViewById(R.id.ll_help_house_button);
        this.voiceButton = inflate.findViewById(R.id.ll_wechat_button);
        this.inputEdit = inflate.findViewById(R.id.et_input);
        this.switchButton = inflate.findViewById(R.id.iv_more);
        this.sendButton = inflate.findViewById(R.id.tv_send);
        this.morePanel = inflate.findViewById(R.id.ll_more_panel);
        this.extraPanel = inflate.findViewById(R.id.ll_send_house_button);
        this.emojiPanel = inflate.findViewById(R.id.ll_quick_reply_panel);

        // 设置最近回复列表
        this.listView = inflate.findViewById(R.id.rv_quick_reply);
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        manager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(manager);
        adapter = new QuickReplyAdapter(this.context);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new QuickReplyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String bean) {
                // With no listener set, the tap is ignored and the panel stays open. Otherwise the
                // chosen reply is handed over first, and then both panels close.
                if(listener ==null){
                    return;
                }
                listener.onQuickReplySelected(bean);

                panelVisible = false;
                morePanelVisible = false;
                emojiPanel.setVisibility(GONE);
                listView.setVisibility(GONE);
                morePanel.setVisibility(GONE);
            }
        });


        this.inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // This runs on both gaining and losing focus, since hasFocus is not checked, and
                // closes both panels without calling onPanelToggle.
                panelVisible=false;
                morePanelVisible=false;
                morePanel.setVisibility(GONE);
                emojiPanel.setVisibility(GONE);
                listView.setVisibility(GONE);
            }
        });


        this.emojiButton.setOnClickListener(this);
        this.imageButton.setOnClickListener(this);
        this.houseButton.setOnClickListener(this);
        this.voiceButton.setOnClickListener(this);
        this.switchButton.setOnClickListener(this);
        this.inputEdit.setOnClickListener(this);
        this.extraPanel.setOnClickListener(this);
        this.sendButton.setOnClickListener(this);
        this.inputEdit.addTextChangedListener(this.inputWatcher);
    }
    /**
     * Hides the keyboard and closes both panels, but unlike the click paths it does not call
     * onPanelToggle.
     */
    public void resetPanels() {
        HapticUtils.hideSoftInput(inputEdit,context);
        panelVisible = false;
        morePanelVisible = false;
        emojiPanel.setVisibility(GONE);
        listView.setVisibility(GONE);
        morePanel.setVisibility(GONE);
    }
    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.ll_quick_reply_button){
            // The keyboard is hidden before toggling. The toggle runs even with no listener set;
            // in that case only the onPanelToggle call is missed.
            HapticUtils.hideSoftInput(inputEdit,context);
            if (this.panelVisible) {
                panelVisible = false;
                morePanelVisible = false;
                emojiPanel.setVisibility(GONE);
                listView.setVisibility(GONE);
                morePanel.setVisibility(GONE);
            } else {
                panelVisible = true;
                morePanelVisible = false;
                emojiPanel.setVisibility(VISIBLE);
                listView.setVisibility(VISIBLE);
                morePanel.setVisibility(GONE);
            }
            if(this.listener==null){
                return;
            }
            this.listener.onPanelToggle();
        }
        else if(id==R.id.ll_call_button){
            // ll_call_button reports onAlbumClick, ll_help_house_button reports onHouseClick and
            // ll_wechat_button reports onVoiceClick; none of these branches change panel state.
            if(this.listener==null){
                return;
            }
            this.listener.onAlbumClick();
        }
        else if(id==R.id.ll_help_house_button){
            if(this.listener==null){
                return;
            }
            this.listener.onHouseClick();
        }
        else if(id==R.id.ll_wechat_button){
            if(this.listener==null){
                return;
            }
            this.listener.onVoiceClick();
        }
        else if(id==R.id.et_input){
            panelVisible = false;
            morePanelVisible = false;
            morePanel.setVisibility(GONE);
            emojiPanel.setVisibility(GONE);
            listView.setVisibility(GONE);
            if(this.listener==null){
                return;
            }
            this.listener.onPanelToggle();
        }
        else if(id==R.id.iv_more){
            // Switches between the more panel and the keyboard: closing the panel brings the
            // keyboard back, while opening it hides the keyboard first.
            if (morePanelVisible) {
                morePanelVisible = false;
                panelVisible = false;
                morePanel.setVisibility(GONE);
                emojiPanel.setVisibility(GONE);
                listView.setVisibility(GONE);
                HapticUtils.showSoftInput(inputEdit);
            } else {
                HapticUtils.hideSoftInput(inputEdit,context);

                morePanelVisible = true;
                panelVisible = false;

                // Called every time the more panel opens, before the panel is shown.
                LoginManager.getInstance().prepare();

                morePanel.setVisibility(VISIBLE);
                emojiPanel.setVisibility(GONE);
                listView.setVisibility(GONE);
            }
            if(this.listener==null){
                return;
            }
            this.listener.onPanelToggle();
        }
        else if(id==R.id.ll_send_house_button){
            // Unlike the quick-reply toggle, the null check comes first here, so without a
            // listener this button does nothing, not even close the panels. With a listener,
            // onCancel runs before the panels close.
            if(this.listener==null){
                return;
            }
            this.listener.onCancel();

            panelVisible = false;
            morePanelVisible = false;
            emojiPanel.setVisibility(GONE);
            listView.setVisibility(GONE);
            morePanel.setVisibility(GONE);
        }
        else if(id==R.id.tv_send){
            // Without a listener, nothing is sent and the typed text stays in the box.
            if(this.listener==null){
                return;
            }
            // The trimmed text is both checked and sent, so "  hi " goes out as "hi". Input made
            // only of spaces or newlines shows a warning and stays in the box.
            String sendText=this.inputEdit.getText().toString().trim();
            if(TextUtils.isEmpty(sendText)){
                ToastUtils.show(context, R.drawable.common_toast_warning, "不支持仅包含空格和换行的消息", Toast.LENGTH_SHORT);
                return;
            }
            this.listener.onTextSend(sendText);
            // Clearing the box fires inputWatcher, which hides the send button and shows the more
            // button again.
            this.inputEdit.setText("");
        }
    }

    public void setOnViewClickListener(BottomEditOperationListener listener){
        this.listener=listener;
    }

    /**
     * Reports only the quick-reply panel, so it returns false while only the more panel is open.
     */
    public boolean isPanelVisible() {
        return panelVisible;
    }

    /**
     * onPanelToggle follows each panel change made by clicks or by the keyboard appearing.
     * resetPanels and focus changes close panels without it.
     */
    public interface BottomEditOperationListener{
        void onPanelToggle();
        void onAlbumClick();
        void onHouseClick();
        void onVoiceClick();
        void onTextSend(String input);
        void onCancel();
        void onQuickReplySelected(String content);
    }

    /**
     * Requests nothing itself: it attaches a KeyboardVisibilityHelper listener to the activity so
     * that the keyboard appearing closes both panels.
     */
    public void requestPermission(Activity activity,String sceneId){
        KeyboardVisibilityHelper.attach(activity, new KeyboardVisibilityHelper.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int height) {
            }

            @Override
            public void onKeyboardShown(int height) {
                // When the keyboard shows, every panel closes and the listener is notified.
                // Hiding the keyboard changes nothing.
                panelVisible = false;
                morePanelVisible = false;
                morePanel.setVisibility(GONE);
                emojiPanel.setVisibility(GONE);
                listView.setVisibility(GONE);
                if(listener == null){
                    return;
                }
                listener.onPanelToggle();

            }
        });
    }

    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // TextUtils.isEmpty does not trim, so a box holding only spaces still shows the send
            // button, and a click on it then rejects the text.
            if (TextUtils.isEmpty(s)) {
                switchButton.setVisibility(VISIBLE);
                sendButton.setVisibility(GONE);
            } else {
                switchButton.setVisibility(GONE);
                sendButton.setVisibility(VISIBLE);
            }
        }
    };
}
