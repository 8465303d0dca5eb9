// Stand-in for Firebase Auth: keeps its app, its id-token listeners and the sign-ins it is handed.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.zzad;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth implements auth.InternalAuthProvider {
    private static final Map<apps.FirebaseApp, FirebaseAuth> INSTANCES = new HashMap<>();
    public final apps.FirebaseApp a;
    public final List c = new CopyOnWriteArrayList();
    public final Api e = new Api();
    public String k;
    private final Count count = new Count();

    FirebaseAuth(apps.FirebaseApp a) { this.a = a; }

    public static synchronized FirebaseAuth getInstance(apps.FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app, FirebaseAuth::new);
    }

    public Count s() { return count; }

    public static class Count {
        public int listeners;

        public void a(int listeners) { this.listeners = listeners; }
    }

    /** Sign-in calls: each keeps its arguments and succeeds with the assertion it was handed. */
    public static class Api {
        public Object[] last;

        public Task<Object> zza(apps.FirebaseApp app, zzad session, r2.o_2 assertion, String sessionId, r2.c_2 callback) {
            last = new Object[]{app, session, assertion, sessionId, callback};
            // This stub resolves at once with the assertion it was handed and sends no request,
            // unlike Firebase Auth, whose multi-factor sign-in goes to its backend.
            return Tasks.forResult(assertion);
        }

        public Task<Object> zza(apps.FirebaseApp app, zzad session, r2.p_2 assertion, String sessionId, String tenantId, r2.c_2 callback) {
            last = new Object[]{app, session, assertion, sessionId, tenantId, callback};
            return Tasks.forResult(assertion);
        }
    }
}
