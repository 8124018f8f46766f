package com.pribetor.ouhe;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pribetor.ouhe.activities.MainActivity;
import com.pribetor.ouhe.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher start: splash, then the main screen with its tabs (A1, A2). Also the README's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {

    /** Starts the app as the launcher does and returns the screen it reaches. */
    static MainActivity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        return follow(splash);
    }

    @Test
    public void launcherReachesTheMainScreen() throws Exception {
        String data = System.getProperty("ouhe.start.data");
        serve(data != null ? new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(data)), "UTF-8") : "{}");
        MainActivity main = launch();
        idleUntil(() -> true);
        String screen = main.getClass().getSimpleName() + ": " + texts(main);
        System.out.println("SCREEN " + screen);
        assertTrue(screen, screen.contains("首页"));
    }
}
