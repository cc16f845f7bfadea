/*
 * Stand-in for Anko's AnkoInternals (org.jetbrains.anko:anko-commons), which no registry serves:
 * the two starters the app calls, each building the intent with the pairs as extras.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {

    private static Intent createIntent(Context ctx, Class<?> clazz, Pair<String, Object>[] params) {
        Intent intent = new Intent(ctx, clazz);
        for (Pair<String, Object> param : params) {
            // Every value goes in as a Serializable. Anko picks the putExtra overload that fits
            // the value's type, such as Bundle or Parcelable, so a value that is not Serializable
            // fails this cast.
            intent.putExtra(param.getFirst(), (Serializable) param.getSecond());
        }
        return intent;
    }

    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, Object>[] params) {
        ctx.startActivity(createIntent(ctx, activity, params));
    }

    public static ComponentName internalStartService(Context ctx, Class<? extends Service> service, Pair<String, Object>[] params) {
        return ctx.startService(createIntent(ctx, service, params));
    }
}
