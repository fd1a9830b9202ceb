package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (firebase-config, which no registry serves here): only the
 * members the app calls. Instead of fetching from Firebase's servers, fetchAndActivate reads the
 * JSON object of the app asset named by the app's setting BuildConfig.REMOTE_CONFIG_FILE and
 * activates its values; like the real one it belongs to the default FirebaseApp.
 */
public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> activeValues = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * Reads the values file and makes its values the active ones; the task's result says whether
     * the active values changed.
     */
    public Task<Boolean> fetchAndActivate() {
        // The task is complete before it is returned, unlike the real fetch, which finishes later
        // in the background.
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        try (InputStream in = context.getAssets().open(com.aldaria.maps.BuildConfig.REMOTE_CONFIG_FILE)) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, json.get(key).toString());
            }
            synchronized (activeValues) {
                boolean changed = !fetched.equals(activeValues);
                activeValues.clear();
                activeValues.putAll(fetched);
                source.setResult(changed);
            }
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /**
     * The active value of the key, or {@link #DEFAULT_VALUE_FOR_STRING} when it has none.
     */
    public String getString(String key) {
        synchronized (activeValues) {
            String value = activeValues.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }
}
