// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): template loader.
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import com.xiaomi.ad.mediation.*;
import java.util.*;

public class MMAdTemplate extends MMAdBase {
    public MMAdTemplate(Context c, String posId) { super(c, posId); }

    public void load(MMAdConfig c, TemplateAdListener l) {
        deliver(l::onTemplateAdLoadError, () -> l.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(posId, c))));
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);
        void onTemplateAdLoadError(MMAdError e);
    }
}
