/*
 * Sets up and tears down the local backend around every test: each test gets a fresh backend, the
 * app is pointed at its URL through both the saved setting and the HTTP layer, and the first user
 * in the backend's list is signed in. Teardown waits for outstanding HTTP calls and main-thread
 * work before signing out and stopping the server. waitFor is the shared way to let asynchronous
 * answers arrive without fixed sleeps.
 */
package com.app.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.core.AccountManager;
import backend.Backend;
import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;

/**
 * Base of the tests that talk to the backend replacement: it starts the replacement on
 * 127.0.0.1, points the app's API setting at it and signs in the seeded user.
 */
public abstract class BackendTest {

    public Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        // commit writes synchronously, so the setting is in place before any activity reads it;
        // HttpMethods is set as well because it holds its own base URL.
        RuntimeEnvironment.getApplication().getSharedPreferences(com.app.ApiSettingActivity.PREFS, 0)
                .edit().putString(com.app.ApiSettingActivity.KEY_BASE_URL, backend.url()).commit();
        HttpMethods.setBaseUrl(backend.url());
        signIn(backend, RuntimeEnvironment.getApplication());
    }

    /**
     * Sign-in stand-in (sign-in is a service outside this program): gives the app the first seeded
     * user as a sign-in would, with id, token and account name (mobile).
     */
    public static void signIn(Backend backend, Context context) {
        JsonObject user = backend.list("users").get(0).getAsJsonObject();
        Account account = new Account(user.get("username").getAsString(), user.get("token").getAsString());
        // The app's account name is the user's mobile, not the username.
        account.account = user.get("mobile").getAsString();
        AccountManager.getInstance().login(context, account);
    }

    @After
    public void stopBackend() {
        // Answers still on their way reach this test, not the next one (so do the requests they make).
        waitFor(() -> HttpMethods.getInstance().getClient().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
        AccountManager.getInstance().logout();
        backend.stop();
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // Each round runs the main looper, so callbacks for answers that have arrived are
        // delivered, then sleeps briefly so network threads can progress.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One more idle after the condition holds lets the work it triggered run before the caller
        // asserts; the final check turns a timeout into a test failure.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
