// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): native feed ad.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.*;
import android.widget.FrameLayout;
import com.xiaomi.ad.mediation.*;
import java.io.*;
import java.util.*;

public class MMFeedAd {
    private Context context;
    private String posId;
    private int index;
    private MMAdConfig c;

    MMFeedAd(Context context, String posId, int index, MMAdConfig c) {
        this.context = context;
        this.posId = posId;
        this.index = index;
        this.c = c;
    }

    public String getTitle() { return "Ad " + posId + " #" + index; }
    public String getDescription() { return "Stand-in " + posId + ", image " + c.imageWidth + "x" + c.imageHeight; }
    /**
     * Always null here, while a served ad can carry button text.
     */
    public String getCTAText() { return null; }

    private Bitmap bitmap(int w, int h) {
        Bitmap b = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF000000 | (posId + index).hashCode());
        return b;
    }

    /**
     * Writes a generated PNG to the cache directory and returns its file URL, where the SDK
     * returns the served image's address.
     */
    public List<MMAdImage> getImageList() {
        File f = new File(context.getCacheDir(), posId.replaceAll("\\W", "_") + "_" + index + ".png");
        try (OutputStream o = new FileOutputStream(f)) {
            bitmap(c.imageWidth, c.imageHeight).compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (IOException e) {
            return new ArrayList<>();
        }
        return Collections.singletonList(new MMAdImage("file://" + f));
    }

    public Bitmap getAdLogo() { return bitmap(32, 16); }
    public void destroy() { }

    public void registerView(Context x, ViewGroup g, View root, List<View> clicks, List<View> creatives,
            FrameLayout.LayoutParams p, FeedAdInteractionListener l, FeedAdVideoListener v) {
        if (clicks != null) for (View b : clicks) if (b != null) b.setOnClickListener(y -> l.onAdClicked(this));
        l.onAdShown(this);
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);
        void onAdClicked(MMFeedAd ad);
        void onAdError(MMFeedAd ad, MMAdError e);
    }

    public interface FeedAdVideoListener { }
}
