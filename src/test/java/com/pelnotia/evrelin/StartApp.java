/*
 * Drives the app from its launcher intent through the taps named in system properties, printing
 * each screen's texts and writing PNG screenshots. start runs the whole flow. open builds each
 * activity and stores it in current, which every later step reads (the id lookup, settle, show),
 * so open must run first. settle moves the main looper on and draws frames after each start and
 * each tap. collect and printTexts walk the view tree from the decor view, each parent before its
 * children and children in index order.
 */
package com.pelnotia.evrelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in Robolectric as a phone would: the Application from the manifest, then the
 * launcher from its MAIN/LAUNCHER intent. Prints the texts on screen, saves a screenshot to
 * target/start-screen.png, then taps the views named in -Dtaps=id1,id2#3,... in order (id#N is the
 * N-th view with that id, such as a list's third row), following the screens they open, and prints
 * and saves (target/start-screen-after.png) the screen again. -Dconfig=file copies the given
 * remote config into the app's files folder first.
 * The screenshot needs Robolectric's native graphics (-Drobolectric.graphicsMode=NATIVE, which
 * its runtime offers on x86_64 and arm64 Linux, macOS and Windows). Not part of the test run; see
 * the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * The activity on screen, set by open and replaced when a tap starts another activity; a tap
     * that only finishes the activity leaves it here, and show then marks it as finishing.
     */
    private Activity current;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String config = System.getProperty("config");
        if (config != null) {
            // Copied before the launcher activity is built so the app can read it when it starts;
            // Files.copy without options throws if remote_config.json already exists.
            Files.copy(Paths.get(config), new File(app.getFilesDir(), "remote_config.json").toPath());
        }
        // Limited to the app's own package, so the package manager resolves it to this app's
        // launcher activity as a home-screen tap would.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        open(launch);
        show("start", "start-screen.png");
        // Defaults to empty, so without -Dtaps only the start screen is printed and saved.
        String taps = System.getProperty("taps", "");
        if (taps.isEmpty()) {
            return;
        }
        // Each name is looked up on the activity current at that moment, so later names can refer
        // to views on a screen an earlier tap opened.
        for (String name : taps.split(",")) {
            // "row#3" splits into ["row", "3"]; a name without # gives one element and place 1
            // below.
            String[] idAndPlace = name.trim().split("#");
            // An unknown name gives 0, which the lookup below treats as no view.
            int id = current.getResources().getIdentifier(idAndPlace[0], "id", app.getPackageName());
            List<View> found = new ArrayList<>();
            collect(current.getWindow().getDecorView(), id, found);
            // Places count from 1; text after # that is not a number makes parseInt throw and ends
            // the run.
            int place = idAndPlace.length > 1 ? Integer.parseInt(idAndPlace[1]) : 1;
            // Example: with three rows found, place 3 gives found.get(2), and place 4 gives null
            // and the "no such view" line.
            View view = id == 0 || found.size() < place ? null : found.get(place - 1);
            // A hidden or disabled view is only reported, as a phone would not deliver a tap to
            // it.
            boolean tappable = view != null && view.isShown() && view.isEnabled();
            System.out.println("tap " + name + (view == null ? ": no such view on screen" : tappable ? "" : ": not tappable"));
            if (tappable) {
                view.performClick();
                // Settles before reading the started intent, so clicks that start an activity from
                // posted work are caught too.
                settle();
                // Robolectric records startActivity calls instead of launching them; this takes
                // the next recorded one so open can build the new screen.
                Intent next = shadowOf(current).getNextStartedActivity();
                if (next != null) {
                    // Replaces current; the previous activity is not paused or destroyed.
                    open(next);
                }
            }
        }
        // Printed and saved even when no tap found its view.
        show("after taps", "start-screen-after.png");
    }

    /** Starts the activity the intent resolves to and lets it settle. */
    private void open(Intent intent) throws Exception {
        // If the intent names no component and no activity matches, info is null and the next line
        // throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info.activityInfo.name;
        System.out.println("open " + name);
        // setup() runs create, start, postCreate, resume and visible, so the activity has a window
        // and views before settle.
        current = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        settle();
    }

    /**
     * Runs the main looper for two seconds of app time, giving the worker threads time too, and
     * draws a frame each step as a phone would, so scrolls and drawer slides move on.
     */
    private void settle() throws InterruptedException {
        // 20 steps of 100 ms make the two seconds; the 20 ms real sleep per step, 0.4 s in all, is
        // the time the worker threads get.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View root = current.getWindow().getDecorView();
            // Math.max(1, ...) keeps createBitmap from a zero size before the first layout, which
            // it rejects with an exception.
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        }
    }

    /**
     * Texts are always printed first, so a run without native graphics still reports the screen;
     * the PNG is written only in NATIVE mode.
     */
    private void show(String title, String file) throws Exception {
        View root = current.getWindow().getDecorView();
        System.out.println("== screen (" + title + "): " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : ""));
        printTexts(root);
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("no screenshot: run with -Drobolectric.graphicsMode=NATIVE");
            return;
        }
        // A decor view never laid out has width 0; it is then laid out at a fixed 1080x1920 so the
        // bitmap below has a real size.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the file lands under target only when
        // run from the project folder.
        File out = new File("target", file);
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** Collects the views with the id in screen order, so "id#3" taps the third of a list's rows. */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static void printTexts(View view) {
        // isShown also checks the ancestors, so a hidden view hides its whole subtree and the walk
        // stops here.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            try {
                // Ids from resources print as "entry_name: " before the text; NO_ID prints no
                // prefix.
                id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            } catch (android.content.res.Resources.NotFoundException generatedId) {
                // a view id made at run time has no name
            }
            System.out.println("  " + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
