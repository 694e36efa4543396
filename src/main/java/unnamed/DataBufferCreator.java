/*
 * Rebuilds DataBuffer objects from a Parcel through DataBuffer's Parcel constructor, and allocates
 * DataBuffer arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import cn.asus.push.DataBuffer;

public final class DataBufferCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new DataBuffer(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataBuffer[i];
    }
}
