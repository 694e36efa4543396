package unnamed;

import cn.lanmevio.common.utils.glide.GlideRoundTransform;

/**
 * GlideRoundTransform at the banners' corner radius (4 dp), for the ad banners of the waterfall and
 * the score report's pictures.
 */
public class RoundTransform extends GlideRoundTransform {

    public RoundTransform() {
        super(4);
    }
}
