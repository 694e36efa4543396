package unnamed;

import com.contrarywind.adapter.NumericWheelAdapter;

/**
 * The wheel's adapter of the numbers from min to max (com.contrarywind.adapter.NumericWheelAdapter)
 * under the name its callers use.
 */
public class NumericRangeAdapter extends NumericWheelAdapter {

    public NumericRangeAdapter(int minValue, int maxValue) {
        super(minValue, maxValue);
    }
}
