/*
 * Holds the region menu result from the map search: query values, line identifiers, a name, an int
 * type and a list of map coordinates. getIds joins the values into one comma-separated string.
 */
package cn.lanmevio.library_widget.bean.mapfind;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapFindRegionResultBean {
    public List<String> value;
    public String line_uid;
    public String line_id;
    public String name;
    public int type;
    public List<LatLng> latLngList;

    /**
     * A null or empty value list gives null. Otherwise empty entries are dropped and the rest
     * joined with commas, so a list of only empty entries gives "".
     */
    public String getIds() {
        if (value == null || value.size() == 0) {
            return null;
        }
        StringBuffer idsBuffer = new StringBuffer();
        for (int i = 0; i < value.size(); i++) {
            String id = value.get(i);
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            if (idsBuffer.length() == 0) {
                idsBuffer.append(id);
            } else {
                idsBuffer.append(",");
                idsBuffer.append(id);
            }
        }
        return idsBuffer.toString();
    }
}
