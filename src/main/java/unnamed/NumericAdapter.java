package unnamed;

import com.contrarywind.adapter.NumericWheelAdapter;

/**
 * The wheel's number range (NumericWheelAdapter) under the name its callers use.
 */
public class NumericAdapter extends NumericWheelAdapter {

    public NumericAdapter(int minValue, int maxValue) {
        super(minValue, maxValue);
    }
}
