/*
 * Hosts a single-choice list in a four-column grid and reports the result to an
 * OnItemSelectListener by handing it the adapter, then hides itself. A caller first picks a mode
 * with setupSelectAdapter or setupSimpleAdapter, which installs the adapter, and only then passes
 * items to setData. In select mode the adapter's own callback reports and hides at once. In simple
 * mode the report waits for the confirm button, and the close button hides without reporting.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.MultiItemBean;

import java.util.List;

import unnamed.MultiItemAdapter;
import unnamed.RoomTypeAdapter;

/**
 * 单选
 * 1.普通单选
 * 2.选中后立即回调的单选
 */

public class RequirementSingleSelectView extends LinearLayoutCompat
        implements View.OnClickListener {

    public Context context;
    public AppCompatImageView closeButton;
    public LinearLayout titleContainer;
    public AppCompatTextView titleView;
    public RecyclerView recyclerView;
    public AppCompatTextView confirmButton;
    public OnItemSelectListener selectListener;
    public LinearLayoutCompat contentLayout;
    /**
     * Null until one of the two setup methods runs; its runtime type decides which cast setData
     * uses.
     */
    public RecyclerView.Adapter adapter;

    public RequirementSingleSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view and the
     * lookups below search that tree.
     */
    private void initView() {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_requirement_single_select, this, true);
        contentLayout = view.findViewById(R.id.mLlContent);
        titleContainer = view.findViewById(R.id.mLlTitle);
        titleView = view.findViewById(R.id.mTvTitle);
        recyclerView = view.findViewById(R.id.mRvList);
        confirmButton = view.findViewById(R.id.mTvConfirm);
        closeButton = view.findViewById(R.id.mIvClose);

        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public void setOnDialogSelectListener(OnItemSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Items must come after a setup call: with no adapter installed neither instanceof test
     * matches and the list is dropped without error. A null list is ignored too.
     */
    public void setData(List<MultiItemBean> data) {
        if (data == null) {
            return;
        }
        if (adapter instanceof MultiItemAdapter) {
            ((MultiItemAdapter) adapter).setData(data);
        }
        if (adapter instanceof RoomTypeAdapter) {
            ((RoomTypeAdapter) adapter).setData(data);
        }

    }

    /**
     * Select mode: installs a RoomTypeAdapter whose selection callback reports straight away, so
     * the confirm button isn't needed to finish.
     */
    public void setupSelectAdapter() {
        LinearLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new RoomTypeAdapter(context);
        ((RoomTypeAdapter) adapter).setOnSelectListener(new RoomTypeAdapter.OnSelectListener() {
            // Runs when the RoomTypeAdapter signals a selection; the listener reads the choice
            // from the adapter it is handed, then the view hides.
            @Override
            public void onSelect() {
                if (selectListener == null) {
                    return;
                }
                if (adapter == null) {
                    return;
                }
                selectListener.onSelect(adapter);
                setVisibility(GONE);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Mode 1: a MultiItemAdapter only records the choice; it is reported when confirm is pressed.
     */
    public void setupSimpleAdapter() {
        LinearLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new MultiItemAdapter(context);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        // Close hides the view with no callback, so the listener never learns of a dismissal.
        if (v.getId() == R.id.mIvClose) {
            setVisibility(View.GONE);
        } else if (v.getId() == R.id.mTvConfirm) {
            // Confirm needs both a listener and an adapter; without either the click does nothing
            // and the view stays shown.
            if (selectListener == null) {
                return;
            }
            if (adapter == null) {
                return;
            }
            selectListener.onSelect(adapter);
            setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty hint hides the whole title row rather than showing a blank title; otherwise
     * the text is set and the row shown again.
     */
    public void setTitleAndContent(String hintInfo) {
        if (TextUtils.isEmpty(hintInfo)) {
            titleContainer.setVisibility(View.GONE);
        } else {
            titleView.setText(hintInfo);
            titleContainer.setVisibility(View.VISIBLE);
        }
    }

    public RequirementSingleSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The listener gets the adapter itself, not the chosen item, and must cast it to the type the
     * chosen setup method installed to read the selection.
     */
    public interface OnItemSelectListener {
        void onSelect(RecyclerView.Adapter adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }
}
