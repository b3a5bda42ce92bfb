// Stand-in for Firebase Instance ID's FirebaseInstanceId (firebase-iid 20.1.5): the served class needs the app's
// Firebase project (a FirebaseApp made from its google-services values, which this repository doesn't hold),
// Firebase Installations' server and Google Play services' instance-ID service before it issues a token. This class
// is compiled over the served one of the same name; the rest of firebase-iid stays (firebase-messaging's service uses
// it). Keeps the members the app calls: getInstance(), getInstanceId() (a completed Task whose result holds this
// install's id and registration token) and getToken(). Like the instance-ID service, it makes the id and token once
// per install and keeps them in the app's private storage.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private final SharedPreferences store;

    private FirebaseInstanceId(Context context) {
        store = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    /** The instance of the running application (the served SDK takes it from the default FirebaseApp). */
    public static FirebaseInstanceId getInstance() {
        try {
            return new FirebaseInstanceId((Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Task<InstanceIdResult> getInstanceId() {
        String id = kept("id", UUID.randomUUID().toString().replace("-", "").substring(0, 22));
        String token = kept("token", id + ":" + UUID.randomUUID().toString().replace("-", ""));
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }

    public String getToken() {
        return getInstanceId().getResult().getToken();
    }

    /** The value kept under the key, made from the given one on first use. */
    private synchronized String kept(String key, String fresh) {
        if (!store.contains(key)) {
            store.edit().putString(key, fresh).commit();
        }
        return store.getString(key, fresh);
    }
}
