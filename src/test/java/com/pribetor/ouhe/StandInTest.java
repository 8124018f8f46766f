package com.pribetor.ouhe;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribetor.ouhe.standin.BackendStandIn;

import android.content.Intent;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Base of the app's tests: the backend stand-in on loopback with the test's own data, and looper helpers. */
public abstract class StandInTest {
    protected BackendStandIn server;

    /** Starts the stand-in with this data and points the app at it, as the start setting does. */
    protected BackendStandIn serve(String json) throws Exception {
        server = BackendStandIn.start(json);
        AlphaBallConstants.useServerSetting();
        return server;
    }

    /**
     * Starts the app logged in: the token in the stand-in (serve first; the data holds the user) and the
     * session UserService.save() keeps, which the splash reads at start. Call before the launch.
     */
    protected void loggedIn(String userId, String token) {
        server.records("tokens").add(com.google.gson.JsonParser.parseString(
                "{\"token\":\"" + token + "\",\"refreshToken\":\"r" + token + "\",\"userId\":\"" + userId + "\"}"));
        com.pribetor.ouhe.models.User u = new com.pribetor.ouhe.models.User();
        u.setUserId(userId);
        u.setToken(token);
        u.setRefreshToken("r" + token);
        com.pribetor.ouhe.services.UserService.setUserInstance(u);
        com.pribetor.ouhe.services.UserService.save(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** Activities follow() started; destroyed after each test, so the app's static caches (e.g. MainActivity's tabs) start afresh. */
    static final java.util.List<org.robolectric.android.controller.ActivityController<?>> STARTED = new java.util.ArrayList<>();

    @After
    public void stopServer() {
        for (int n = STARTED.size() - 1; n >= 0; n--) STARTED.get(n).pause().stop().destroy();
        STARTED.clear();
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until the condition holds (callbacks arrive from OkHttp's threads). */
    protected static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting on the app");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts, as the system would, the activity that this one started last, with the intent it built. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        Class<T> target = (Class<T>) Class.forName(intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(target, intent);
        STARTED.add(c);
        T next = c.setup().get();
        ShadowLooper.idleMainLooper();
        return next;
    }

    /** The screen's texts once laid out (lists make their rows in a layout pass) and showing this text. */
    protected static String screen(Activity a, String expected) {
        View d = a.getWindow().getDecorView();
        try {
            idleUntil(() -> {
                d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                d.layout(0, 0, 1080, 1920);
                return texts(a).contains(expected);
            });
        } catch (AssertionError e) {
            throw new AssertionError(expected + " not in: " + texts(a));
        }
        return texts(a);
    }

    /** The visible texts of a screen, joined by " | ", as a user reads them. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Hands the result a finished screen set back to the one that started it for a result, as the system does. */
    protected static void returnResult(Activity to, Activity from) {
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The visible texts of one view tree (a dialog, a page, a list row). */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
