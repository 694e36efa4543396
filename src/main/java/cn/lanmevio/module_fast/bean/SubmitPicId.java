/*
 * Pairs picture ids with a shared type value.
 */
package cn.lanmevio.module_fast.bean;

import java.util.ArrayList;
import java.util.List;

public class SubmitPicId {

    public long id;
    public int type;

    /**
     * Builds one entry per id, all carrying the given type. For example, type 3 with ids [7, 9]
     * gives (7, 3) and (9, 3). Null or empty input returns null rather than an empty list, so
     * callers must check for it.
     */
    public static List<SubmitPicId> getData(int type, List<Long> ids) {
        if (ids == null || ids.size() <= 0) {
            return null;
        }
        List<SubmitPicId> list = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            SubmitPicId data = new SubmitPicId();
            data.id = ids.get(i);
            data.type = type;
            list.add(data);
        }
        return list;
    }
}
