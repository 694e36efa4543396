package unnamed;

import com.contrarywind.adapter.NumericWheelAdapter;

/**
 * The wheel's number range (NumericWheelAdapter) under the name its callers use.
 */
public class RangeWheelAdapter extends NumericWheelAdapter {

    public RangeWheelAdapter(int minValue, int maxValue) {
        super(minValue, maxValue);
    }
}
