package unnamed;

import cn.lanmevio.library_widget.view.seekbar.RangeSeekBar;

/**
 * What a RangeSeekBar tells: a thumb taken, the range moved (by the user or set), the thumb let go.
 */
public interface RangeChangeListener {

    void onStartTrackingTouch(RangeSeekBar view, boolean leftOrRightThumb);

    void onRangeChanged(RangeSeekBar view, float min, float max, boolean fromUser);

    void onStopTrackingTouch(RangeSeekBar view, boolean leftOrRightThumb);
}
