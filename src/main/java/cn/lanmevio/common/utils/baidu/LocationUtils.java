/*
 * Wraps a location client that takes a one-time fix in bd09ll coordinates with address,
 * description and POI details, plus an orientation sensor, and forwards both to one
 * OnLocationListener. The constructor configures everything and swallows any exception, which can
 * leave fields null, so every method checks them first. Callbacks read mOnLocationListener when
 * they fire, so it can be set after construction, but start reports onStart only if it is already
 * set.
 */
package cn.lanmevio.common.utils.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位工具类
 */

public class LocationUtils {

    private LocationClient mLocationClient;
    private OnLocationListener mOnLocationListener;
    //方向传感器
    private MyOrientationListener mMyOrientationListener;

    public LocationUtils(Context context) {
        LocationClient.setAgreePrivacy(true);
        try {
            this.mLocationClient = new LocationClient(context);
            LocationClientOption locationOption = new LocationClientOption();
            locationOption.setOpenGps(true);    // 打开gps

            locationOption.setIsNeedAddress(true);  //是否需要地址
            locationOption.setIsNeedLocationDescribe(true); //是否需要位置描述
            locationOption.setIsNeedLocationPoiList(true);  //是否需要POI结果
            locationOption.setNeedNewVersionRgc(true);  //百度API支持，如需使用回调BDLocation.getCountryCode()、BDLocation.getPoiRegion()方法。
            locationOption.setCoorType("bd09ll");   //百度经纬度 gcj02国测局 bd09ll百度经纬度
            locationOption.setOnceLocation(true);   //只定位一次
            locationOption.setScanSpan(10000);      //定位频率
            mLocationClient.setLocOption(locationOption);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // With a listener present, onStop is reported on every callback, even for a
                    // null location, while onSuccess follows only for a non-null one.
                    if (null == mOnLocationListener)
                        return;
                    mOnLocationListener.onStop();
                    if (null == bdLocation)
                        return;

                    mOnLocationListener.onSuccess(bdLocation);
                }
            });
            mMyOrientationListener = new MyOrientationListener(context);
            mMyOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
                @Override
                public void onOrientationChanged(float x) {
                    if (null == mOnLocationListener)
                        return;
                    mOnLocationListener.onSensorChanged(x);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 重新定位
     */
    public void restart() {
        if (null != mLocationClient)
            mLocationClient.restart();
    }

    public void start() {
        if (null != mOnLocationListener)
            mOnLocationListener.onStart();

        // The orientation sensor is started only when a client exists.
        if (null != mLocationClient) {
            mLocationClient.start();

            if (null != mMyOrientationListener)
                mMyOrientationListener.star();
        }
    }

    public void stop() {
        // The client and the sensor are stopped independently, so either one is stopped even if
        // the other was never created.
        if (null != mLocationClient) {
            mLocationClient.stop();
        }

        if (null != mMyOrientationListener)
            mMyOrientationListener.stop();
    }

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        mOnLocationListener = onLocationListener;
    }

    /**
     * For one location run: onStart comes from start, onStop and then onSuccess come when a fix
     * arrives, and onSensorChanged carries orientation updates, which implementors may leave to
     * the empty default.
     */
    public interface OnLocationListener {
        /**
         * 开始定位
         */
        void onStart();

        /**
         * 定位结束
         */
        void onStop();

        /**
         * 定位成功
         */
        void onSuccess(BDLocation bdLocation);

        /**
         * 传感器（不看方向的可不写）
         */
        default void onSensorChanged(float x) {
        }
    }
}
