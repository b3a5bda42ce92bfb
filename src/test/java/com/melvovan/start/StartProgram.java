package com.melvovan.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.melvovan.R;
import com.melvovan.settings.regional.RegionalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The program's start (README): the shop stand-in on 127.0.0.1, the app's domain settings pointed at it,
 * the manifest's launcher activity under Robolectric. Prints the activity on screen and its visible
 * texts, and writes a screenshot to target/start-screen.png. Run by name only: mvn test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartProgram {

    @Test
    public void start() throws IOException {
        Activity screen = Shop.launch();
        if (screen instanceof RegionalActivity) {
            // a new install asks for the region first: keep what the shop suggests, as a new user would
            screen = Shop.tap(screen, R.id.regional_button_save);
        }
        System.out.println("Shop stand-in: " + Shop.server().baseUrl());
        System.out.println("On screen: " + screen.getClass().getName());
        for (String text : Shop.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
        if (!Shop.server().missing().isEmpty()) {
            System.out.println("Requests the stand-in could not answer: " + Shop.server().missing());
        }
    }
}
