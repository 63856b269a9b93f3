/*
 * Starts the app under Robolectric the way a launcher would. AppTestSupport's HTTP server serves
 * the catalogue, and the manifest's launcher activity is built and set up. The main looper then
 * runs until the home feed is shown or a dialog appears. For three home rows it prints the header
 * text and each card's name, followed by the slide count and any dialog title. It asserts nothing;
 * its output is meant to be read.
 */
package com.milavia.pattan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, as the host does it: the backend stand-in serves, the manifest's launcher activity
 * starts, the home feed arrives, and what the home screen shows is printed. Not part of the test
 * run; README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {

    @Override
    protected String dataFile() {
        return System.getProperty("catalogue", CATALOGUE);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is resolved through the package manager, so the run follows whatever
        // activity the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        View before = home.findViewById(R.id.before_populate);
        // The placeholder view going GONE means the feed was shown, and a dialog title means an
        // error dialog came up. If neither happens, idleUntil gives up after 10 s.
        idleUntil(() -> before.getVisibility() == View.GONE || dialogTitle() != null);

        StringBuilder out = new StringBuilder("\n=== " + launcher.getSimpleName() + " ===\n");
        // Each pair holds a row's header TextView id and its RecyclerView id.
        int[][] rows = {{R.id.Movie_main_category, R.id.vr_recycler_view},
                {R.id.Video_main_category, R.id.hr_recycler_view},
                {R.id.Channel_main_category, R.id.vrb_recycler_view}};
        for (int[] row : rows) {
            out.append(((TextView) home.findViewById(row[0])).getText()).append(":");
            RecyclerView list = home.findViewById(row[1]);
            RecyclerView.Adapter adapter = list.getAdapter();
            // A list with no adapter, for example when the feed failed, prints just its header.
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                // Cards are created and bound directly, so every position is printed and not only
                // those laid out.
                RecyclerView.ViewHolder card = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(card, i);
                CharSequence name = ((TextView) card.itemView.findViewById(R.id.video_name)).getText();
                // A card with empty video_name text is printed as "image card".
                out.append(" [").append(name.length() > 0 ? name : "image card").append("]");
            }
            out.append("\n");
        }
        RecyclerView slider = home.findViewById(R.id.recycler);
        // Prints 0 when the slider never received an adapter.
        out.append("Slides: ").append(slider.getAdapter() == null ? 0 : slider.getAdapter().getItemCount()).append("\n");
        out.append("Dialog: ").append(dialogTitle() == null ? "none" : dialogTitle()).append("\n");
        System.out.println(out);
    }
}
