/*
 * Shows a vertical, multi-select list of room-type options with reset and confirm buttons. Options
 * come in through setData into the adapter. Confirm turns the adapter's selected items into a
 * HouseTypeMenuResultBean (a display name plus a list of integer values) and passes it to the
 * single registered listener. The reset button clears the selection and reports null.
 */
package cn.lanmevio.library_widget.view.menu.newhouse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.HouseTypeMenuResultBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MultiItemAdapter;
import unnamed.R;

public class NewHouseTypeMenuView extends LinearLayoutCompat implements View.OnClickListener{

    public Context context;

    public RecyclerView recyclerView;
    public AppCompatTextView resetButton,confirmButton;
    public MultiItemAdapter adapter;

    /**
     * Only one listener is kept. When it is null, the reset button still clears the selection, but
     * confirm does nothing.
     */
    public OnHouseTypeMenuListener listener;

    public interface OnHouseTypeMenuListener{
        void onResult(HouseTypeMenuResultBean result);
    }

    public void setOnHouseTypeMenuListener(OnHouseTypeMenuListener listener){
        this.listener = listener;
    }

    public NewHouseTypeMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NewHouseTypeMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The layout is inflated without a parent and then added with MATCH_PARENT width and
        // WRAP_CONTENT height, so these params replace any from the layout root.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_newhouse_menu_type,null);
        recyclerView = rootView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiItemAdapter(context);
        recyclerView.setAdapter(adapter);
        resetButton = rootView.findViewById(R.id.btn_reset);
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        // Multi-select lets getSelectedItems return several rows, which the confirm branch turns
        // into the "多选" label.
        adapter.setMultiSelect(true);

        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        addView(rootView,params);
    }

    /**
     * Clears the selection without calling the listener, unlike the reset button.
     */
    public void reset(){
        adapter.resetSelection();
    }

    /**
     * A null list is ignored and the previous options stay; an empty list is passed to the
     * adapter.
     */
    public void setData(List<MultiItemBean> beans){
        if(beans == null){
            return;
        }
        adapter.setData(beans);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_reset){
            /**
             * 重置
             */
            adapter.resetSelection();
            if(listener != null){
                listener.onResult(null);
            }
        }else if(id == R.id.btn_confirm){
            /**
             * 确定
             */
            if(listener == null){
                return;
            }
            List<MultiItemBean> beans = adapter.getSelectedItems();
            // No selection gives the same null result as the reset button, so the listener sees
            // one value for "no filter".
            if(beans == null || beans.size() <= 0){
                /**
                 * 未选中值
                 */
                listener.onResult(null);
            }else{
                /**
                 * 选中值时回调结果
                 */
                HouseTypeMenuResultBean resultBean = new HouseTypeMenuResultBean();
                // One pick uses its own name; two or more use the fixed label. For example,
                // choosing only "2室" gives "2室", while choosing "2室" and "3室" gives "多选".
                if(beans.size() > 1){
                    resultBean.name = "多选";
                }else{
                    resultBean.name = beans.get(0).name;
                }

                List<Integer> list = new ArrayList<>();
                for(int i=0;i<beans.size();i++){
                    MultiItemBean bean = beans.get(i);
                    // Null entries are skipped here but still counted for the label above, so the
                    // value list can be shorter than the selection.
                    if(bean == null){
                        continue;
                    }
                    // Integer.valueOf converts each option's val; a val that cannot be read as an
                    // integer throws instead of being skipped.
                    list.add(Integer.valueOf(bean.val));
                }
                resultBean.value = list;
                listener.onResult(resultBean);
            }
        }
    }
}
