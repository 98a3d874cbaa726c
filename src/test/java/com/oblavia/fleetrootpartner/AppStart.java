package com.oblavia.fleetrootpartner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.oblavia.fleetrootpartner.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import support.AppTestSupport;

/**
 * The program's start under Robolectric (README): run alone with -Dtest=AppStart. It starts the
 * stub API server, points the app at it, launches the launcher activity and saves a PNG of the
 * screen that it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        String url = AppTestSupport.server().url();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> true);

        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Stub API server: " + url);
        System.out.println("The app's first screen (" + activity.getClass().getSimpleName() + ") is saved as " + png);
    }
}
