/*
 * Callback reporting a SwipeDrawer's slide progress with its direction and offset.
 */
package unnamed;

import cn.leaqi.drawer.SwipeDrawer;

public interface SwipeDrawerListener {

    void onDrawerSlide(SwipeDrawer drawerView, int direction, float slideOffset);

}
