/*
 * Walks the app's first screens the way a new user meets them and saves a picture of each. The
 * launcher activity is resolved from the manifest at run time rather than named, so the walk
 * follows whichever activity is declared there. The privacy dialog is taken from ShadowDialog and
 * agreed to, the main looper's clock is advanced, and the activity the welcome screen started is
 * built from its captured intent. Each screen goes through show, which draws its decor view into a
 * bitmap.
 */
package com.zenvovik.speed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (see README): the launcher activity the manifest names, inside Robolectric, with the
 * stub server on 127.0.0.1. It walks the first screens as a new user would (privacy dialog, agree,
 * login screen), prints which activity shows and saves a PNG of each under target/screens/.
 * Not part of the default test run: `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + Harness.server().baseUrl());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match, so with no launcher activity this throws
        // IndexOutOfBoundsException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> first = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity welcome = Robolectric.buildActivity(first, main).setup().get();
        // Read right after setup, so the dialog must be one shown while the welcome activity
        // started; if none was shown this is null and the getWindow call below fails.
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("1-" + first.getSimpleName(), welcome.getWindow().getDecorView());
        show("2-" + privacy.getClass().getSimpleName(), privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.tv_agree).performClick();
        // 1600 ms of looper time covers the delayed start after agreeing; CoreTest waits the same
        // span before it expects LoginAct.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        show("3-" + login.getClass().getSimpleName(), login.getWindow().getDecorView());
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("showing: " + name);
        // Idling first lets posted layout run so the view has its real size; createBitmap throws
        // on a zero width or height.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
