package unnamed;

import android.content.Context;

import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;

import java.util.List;

/**
 * CollateralAdapter (a collateral's rows) under the name and method name the details page's
 * collateral section uses.
 */
public class PawnAdapter extends CollateralAdapter {

    public PawnAdapter(Context context) {
        super(context);
    }

    public void showList(List<BadAssetsDetailsBean.PawnAfterBean.ListBean> list, boolean dividers) {
        setItems(list, dividers);
    }
}
