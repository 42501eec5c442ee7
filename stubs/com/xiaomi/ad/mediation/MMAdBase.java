// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): loader base and shared helpers.
package com.xiaomi.ad.mediation;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.TextView;
import java.util.function.Consumer;

public abstract class MMAdBase {
    protected final Context context;
    protected final String posId;

    protected MMAdBase(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    public void onCreate() { }

    /**
     * Loads settle on a later main-looper turn with no network request, and fail only on a null or
     * empty position id, where the SDK fetches ads remotely.
     */
    protected void deliver(Consumer<MMAdError> err, Runnable ok) {
        post(() -> {
            if (posId == null || posId.isEmpty()) err.accept(new MMAdError(-1, "empty position id"));
            else ok.run();
        }, 0);
    }

    public static void post(Runnable r, long ms) {
        Handler h = new Handler(Looper.getMainLooper());
        if (ms > 0) h.postDelayed(r, ms); else h.post(r);
    }

    static TextView view(Context c, String text, int color, Runnable click) {
        TextView v = new TextView(c);
        v.setText(text);
        v.setBackgroundColor(color | 0xFF000000);
        v.setTextColor(0xFFFFFFFF);
        v.setOnClickListener(x -> click.run());
        return v;
    }

    public static View add(ViewGroup g, String text, int color, Runnable click) {
        View v = view(g.getContext(), text, color, click);
        g.addView(v, -1, -1);
        return v;
    }

    public static void remove(View v) { if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v); }

    public static Dialog dialog(Activity a, String text, Runnable click, DialogInterface.OnDismissListener d) {
        Dialog g = new Dialog(a, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        g.setContentView(view(a, text, 0x333333, click));
        g.setOnDismissListener(d);
        g.show();
        return g;
    }
}
