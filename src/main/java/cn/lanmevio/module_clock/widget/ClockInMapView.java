/*
 * Abstract base for the map in map clock-in. Subclasses start and stop location, clear overlays,
 * recentre on the device and place a centre marker, while this class only holds the listener that
 * location changes are reported to.
 */
package cn.lanmevio.module_clock.widget;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

import com.baidu.location.BDLocation;

/**
 * 描述：地图打卡视图
 */
public abstract class ClockInMapView extends FrameLayout{

    public ClockInMapView(@NonNull Context context) {
        super(context);
    }

    /**
     * 启动百度定位并回调信息
     */
    public abstract void startLocation();

    /**
     * 停止百度定位
     */
    public abstract void stopLocation();

    /**
     * 描述：定位监听
     */
    public interface MapLocationListener {
        /**
         * 描述：地址改变后回调
         * @param bdLocation 定位点
         */
        void onLocationChanged(BDLocation bdLocation);
    }
    /**
     * Null until setOnLocationListener is called; it is public, so subclasses read it directly
     * when reporting a new location.
     */
    public MapLocationListener locationListener;

    public void setOnLocationListener(MapLocationListener listener) {
        this.locationListener = listener;
    }

    /**
     * 清除所有地图覆盖物
     */
    public abstract void clearOverlays();

    /**
     * 描述：移动到我的位置
     */
    public abstract void moveToMyLocation();

    /**
     * 描述：设置中心坐标点标志
     */
    public abstract void setCenterMarker(double lat, double lng, int drawable);

}
