/*
 * Builds a white panel in code that fills the root: the policy text in a scroll view above a close
 * button. The panel is added to the given root, and that button removes it again. Each call adds a
 * new panel, so two calls stack two panels, each closing only itself.
 */
package com.valnetec.ad.mi.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnetec.ad.mi.R;

/**
 * Shows the privacy policy (the string coco_privacy_policy, which a game overrides) over the game,
 * with a button that removes it again.
 */
public class PrivacyPolicyHelper {
    public static void show(Activity activity, final ViewGroup root) {
        final LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        TextView text = new TextView(activity);
        text.setText(R.string.coco_privacy_policy);
        text.setTextColor(Color.BLACK);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(text);
        // Height 0 with weight 1 gives the scroll view all the height left after the button, so
        // long text scrolls instead of pushing the button off screen.
        panel.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button close = new Button(activity);
        close.setText(R.string.coco_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener holds this very panel, so the button removes exactly its own panel.
                root.removeView(panel);
            }
        });
        panel.addView(close);
        // Added as the root's last child; in a FrameLayout such as android.R.id.content, that
        // draws it over the game.
        root.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
