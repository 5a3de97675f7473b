package feed;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/** The GDT native ad of a feed slot and the media view it binds to once visible (DialogHeightListener). */
public class FeedMediaHolder {
    /**
     * The fields are public and may be null until the ad is bound to its view.
     */
    public MediaView mediaView;
    public NativeUnifiedADData nativeAd;
    public VideoOption videoOption;
    public NativeADMediaListener mediaListener;
}
