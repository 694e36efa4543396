/*
 * One tab of the map search region menu, marked as region or subway by type, holding its top-level
 * nodes. Each node tracks selection with two flags: isChecked for the current pick and
 * isLockChecked for one kept by the last getCheckData. getCheckData turns checks into locks and
 * returns a trimmed copy holding only the chosen nodes, and clearNoUsedStatus restores checks from
 * locks. clearCheckStatus, resetData and resetCheckData clear or reset flags on the tab and the
 * two levels of nodes below it.
 */
package cn.lanmevio.library_widget.bean.mapfind;

import java.util.ArrayList;
import java.util.List;

/**
 * 查房找房 区域 数据
 */
public class MapFindRegionDataBean {
    /**
     * Values for type. resetData pre-checks first entries only for the region type.
     */
    public static final int VALUE_INT_REGION_TYPE = 0x1001;//区域标识
    public static final int VALUE_INT_SUBWAY_TYPE = 0x1002;//地铁标识
    public int type;
    public String name;
    public List<MapFindRegionBean> childs;
    public boolean isChecked;//是否选中
    public boolean isLockChecked;//锁定状态

    /**
     * 清除所有选中状态
     * 选中 切换时
     */
    public void clearCheckStatus() {
        // With a null childs list the method returns at once, so even the tab's own flags stay
        // set. Otherwise both flags are cleared on the tab and on two levels of nodes; deeper
        // levels are left alone.
        if (childs == null) {
            return;
        }
        isChecked = false;
        isLockChecked = false;
        for (int i = 0; i < childs.size(); i++) {
            MapFindRegionBean childRegionBean = childs.get(i);
            if (childRegionBean != null) {
                childRegionBean.isLockChecked = false;
                childRegionBean.isChecked = false;
                List<MapFindRegionBean> childs = childRegionBean.getChildList();
                if (childs != null) {
                    for (int j = 0; j < childs.size(); j++) {
                        MapFindRegionBean childsItem = childs.get(j);
                        if (childsItem != null) {
                            childsItem.isLockChecked = false;
                            childsItem.isChecked = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * 清除没有用到的锁定状态
     * 点击确定时
     */
    public void clearNoUsedStatus() {
        // Sets isChecked equal to isLockChecked on the tab and on two levels of nodes. Checks made
        // since the last getCheckData are dropped and locked ones come back; for example, a node
        // locked earlier and unchecked since becomes checked again.
        if (childs == null) {
            return;
        }
        if (isLockChecked) {
            isChecked = true;
        } else {
            isChecked = false;
        }
        for (int i = 0; i < childs.size(); i++) {
            MapFindRegionBean childRegionBean = childs.get(i);
            if (childRegionBean != null) {
                if (childRegionBean.isLockChecked) {
                    childRegionBean.isChecked = true;
                } else {
                    childRegionBean.isChecked = false;
                }
                List<MapFindRegionBean> childs = childRegionBean.getChildList();
                if (childs != null) {
                    for (int j = 0; j < childs.size(); j++) {
                        MapFindRegionBean childsItem = childs.get(j);
                        if (childsItem != null) {
                            if (childsItem.isLockChecked) {
                                childsItem.isChecked = true;
                            } else {
                                childsItem.isChecked = false;
                            }
                        }
                    }
                }
            }
        }
    }

    public MapFindRegionDataBean getCheckData() {
        // Moves the tab's own check into its lock; an unchecked tab loses its lock.
        if (isChecked) {
            isChecked = false;
            isLockChecked = true;
        } else {
            isLockChecked = false;
        }
        // getCheckItemData also moves each checked top-level node's check into its lock, and
        // resets unchecked nodes along with their subtrees. These changes stay even when null is
        // returned below.
        List<MapFindRegionBean> checkItem = getCheckItemData(childs);
        if (checkItem == null || checkItem.size() == 0) {
            return null;
        }
        // Each chosen node is a clone whose child list still holds the original nodes. This second
        // pass filters that list down to clones of its checked children, again turning their
        // checks into locks in the original tree.
        for (int i = 0; i < checkItem.size(); i++) {
            MapFindRegionBean childRegionBean = checkItem.get(i);
            if (childRegionBean != null) {
                List<MapFindRegionBean> childs = childRegionBean.getChildList();
                if (childs != null && childs.size() > 0) {
                    childRegionBean.childs = getCheckItemData(childs);
                }
            }
        }
        if (checkItem.size() > 0) {
            // For example, with district A checked and only A2 checked inside A, the result holds
            // a clone of A whose childs is just a clone of A2. The original A and A2 end up
            // unchecked and locked.
            MapFindRegionDataBean dataBean = new MapFindRegionDataBean();
            dataBean.type = type;
            dataBean.name = name;
            dataBean.childs = checkItem;
            return dataBean;
        }

        return null;
    }

    /**
     * Returns null for a null list. Otherwise it returns a new list, possibly empty, of clones of
     * the checked entries in their original order; null entries are skipped.
     */
    private List<MapFindRegionBean> getCheckItemData(List<MapFindRegionBean> data) {
        if (data == null) {
            return null;
        }
        List<MapFindRegionBean> checkData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MapFindRegionBean childRegionBean = data.get(i);
            if (childRegionBean == null) {
                continue;
            }

            // The entry is unchecked and locked before its clone is taken, so the clone carries
            // isChecked false and isLockChecked true.
            if (childRegionBean.isChecked) {
                data.get(i).isChecked = false;
                data.get(i).isLockChecked = true;
                checkData.add(childRegionBean.cloneData());
            } else {
                data.get(i).isLockChecked = false;
                data.get(i).resetData();
            }
        }
        return checkData;
    }

    /**
     * Restores the default picks without touching locks or the tab's own flags. For the region
     * tab, the first node and the first child inside every node are checked, and all others are
     * unchecked; for the subway tab everything is unchecked. For example, region nodes [All, A,
     * B], each with children, leave All checked plus the first child of each of All, A and B.
     */
    public void resetData() {
        if (childs == null) {
            return;
        }
        for (int i = 0; i < childs.size(); i++) {
            MapFindRegionBean childRegionBean = childs.get(i);
            if (childRegionBean != null) {
                if (i == 0 && type == VALUE_INT_REGION_TYPE) {
                    childRegionBean.isChecked = true;
                } else {
                    childRegionBean.isChecked = false;
                }
                List<MapFindRegionBean> childs = childRegionBean.getChildList();
                if (childs != null) {
                    for (int j = 0; j < childs.size(); j++) {
                        MapFindRegionBean childsItem = childs.get(j);
                        if (childsItem != null) {
                            if (j == 0 && type == VALUE_INT_REGION_TYPE) {
                                childsItem.isChecked = true;
                            } else {
                                childsItem.isChecked = false;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears only isChecked on two levels of nodes, leaving the tab's own flags and every lock as
     * they are.
     */
    public void resetCheckData() {
        if (childs == null) {
            return;
        }
        for (int i = 0; i < childs.size(); i++) {
            MapFindRegionBean childRegionBean = childs.get(i);
            if (childRegionBean != null) {
                childRegionBean.isChecked = false;
                List<MapFindRegionBean> childs = childRegionBean.getChildList();
                if (childs != null) {
                    for (int j = 0; j < childs.size(); j++) {
                        MapFindRegionBean childsItem = childs.get(j);
                        if (childsItem != null) {
                            childsItem.isChecked = false;
                        }
                    }
                }
            }
        }
    }
}
