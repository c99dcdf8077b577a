/*
 * Static helpers shared by the Robolectric tests. Each launcher builds an activity through setup()
 * and then drains the main looper, so posted work has run before the caller asserts. The other
 * helpers reach the sandbox application, register an intent handler, or unwrap a chooser.
 */
package com.telralin.biologydictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.telralin.biologydictionary.activities.DetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Setup shared by the tests. */
final class TestSupport {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity launchMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * The extras are keyed "ID", "WORD" and "DEFINITION". The controller is returned so a caller
     * can still drive the activity's lifecycle.
     */
    static ActivityController<DetailActivity> detail(String id, String word, String definition) {
        Intent intent = new Intent(app(), DetailActivity.class)
                .putExtra("ID", id).putExtra("WORD", word).putExtra("DEFINITION", definition);
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** Makes starts fail unless something handles the intent, and lets a browser handle this web address. */
    static void onlyBrowserFor(String url) {
        // An empty ResolveInfo is enough for the package manager to report a match, but only for
        // this exact ACTION_VIEW intent.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), new ResolveInfo());
        shadowOf(app()).checkActivities(true);
    }

    /** The intent inside a chooser. */
    static Intent chosen(Intent chooser) {
        // Returns null if the chooser carries no EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
