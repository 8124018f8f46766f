package com.pribetor.ouhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonParser;
import com.pribetor.ouhe.activities.MainActivity;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.standin.BackendStandIn;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Base of the app's tests: the backend stand-in on loopback with the test's own data, and looper and screen helpers. */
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
        server.records("tokens").add(JsonParser.parseString(
                "{\"token\":\"" + token + "\",\"refreshToken\":\"r" + token + "\",\"userId\":\"" + userId + "\"}"));
        User u = new User();
        u.setUserId(userId);
        u.setToken(token);
        u.setRefreshToken("r" + token);
        UserService.setUserInstance(u);
        UserService.save(RuntimeEnvironment.getApplication());
    }

    /** Activities follow() started; destroyed after each test, so the app's static caches (e.g. MainActivity's tabs) start afresh. */
    static final List<ActivityController<?>> STARTED = new ArrayList<>();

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

    /**
     * Idles until the stand-in has answered every call the app made to a path ending so (e.g. "community/oss";
     * "" for every path) and the callbacks have run. The calls must have been made already.
     */
    protected static void answered(String path) {
        idleUntil(() -> {
            for (String name : new String[]{"backedRetrofit", "communityRetrofit"}) {
                Retrofit r = retrofit(name);
                if (r == null) continue; // no call made through this client yet
                Dispatcher d = ((OkHttpClient) r.callFactory()).dispatcher();
                List<Call> calls = new ArrayList<>(d.queuedCalls());
                calls.addAll(d.runningCalls());
                for (Call c : calls) if (c.request().url().encodedPath().endsWith(path)) return false;
            }
            return shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    private static Retrofit retrofit(String name) {
        try {
            Field f = HttpClient.class.getDeclaredField(name);
            f.setAccessible(true);
            return (Retrofit) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts, as the system would, the activity that this one started last, with the intent it built. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        Class<T> target = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(target, intent);
        STARTED.add(c);
        T next = c.setup().get();
        ShadowLooper.idleMainLooper();
        return next;
    }

    /** The controller follow() (or a test) made for this screen. */
    protected static ActivityController<?> controller(Activity screen) {
        for (ActivityController<?> c : STARTED) if (c.get() == screen) return c;
        throw new AssertionError("no controller for " + screen);
    }

    /** Sends the screen to the background and back; the state it saves is written to a parcel, as the system does. */
    protected static void backgroundAndBack(Activity screen) {
        Bundle state = new Bundle();
        ActivityController<?> c = controller(screen).pause().stop().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        try {
            state.writeToParcel(parcel, 0);
        } finally {
            parcel.recycle();
        }
        c.restart().resume();
        ShadowLooper.idleMainLooper();
    }

    /** The intent of the activity this one started last, asserted to start this class. */
    protected static Intent started(Activity from, Class<?> target) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The tab fragment now shown, after a tap on the main screen's bottom-navigation item. */
    protected static Fragment tab(MainActivity main, int item) {
        main.findViewById(item).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_frame && !f.isDetached()) return f;
        }
        throw new AssertionError("no tab shown");
    }

    /** Types the text into the field with this id, as the user does. */
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Idles until the latest toast says this. */
    protected static void toast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The dialog on screen that holds this view, once it shows. */
    protected static Dialog dialog(int view) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(view) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The content of the popup window the app showed last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The view of the dialog fragment the app shows with the tag "1", once it shows. */
    protected static View dialog(FragmentManager fragments) {
        idleUntil(() -> fragments.findFragmentByTag("1") != null && ((DialogFragment) fragments.findFragmentByTag("1")).getView() != null);
        return ((DialogFragment) fragments.findFragmentByTag("1")).getView();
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

    /** Hands the result a finished screen set back to the one that started it for a result, as the system does. */
    protected static void returnResult(Activity to, Activity from) {
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The visible texts of a screen, joined by " | ", as a user reads them. */
    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts of one view tree (a dialog, a page, a list row). */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The visible texts of a dialog. */
    protected static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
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
