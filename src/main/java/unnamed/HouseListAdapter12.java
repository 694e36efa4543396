package unnamed;

import android.content.Context;

/**
 * CountdownTimers (the V2 house cards with their countdowns and reminders) under the name its lists
 * use; type is its source: 100 in lists inside a page, 200 in refreshable and map lists.
 */
public class HouseListAdapter12 extends CountdownTimers {

    public HouseListAdapter12(Context context, int type) {
        super(context, type);
    }
}
