package com.google.firebase.storage;

import java.util.concurrent.Executor;

/** Registers the storage component, built from the container and the registrar's two executors. */
public class StorageRegistrar {
    public final t2.s_2 blockingExecutor = new t2.s_2();
    public final t2.s_2 uiExecutor = new t2.s_2();

    public static Object a(StorageRegistrar registrar, d2.p_2 container) {
        return new Component((l2.i_2) container.a(l2.i_2.class), container.c(s2.b_2.class),
                (Executor) container.e(registrar.blockingExecutor), (Executor) container.e(registrar.uiExecutor));
    }

    /** The storage component: the app, its auth provider and the executors uploads run on. */
    public static final class Component {
        public final l2.i_2 app;
        public final a3.b_2 auth;
        public final Executor blocking;
        public final Executor ui;

        Component(l2.i_2 app, a3.b_2 auth, Executor blocking, Executor ui) {
            this.app = app;
            this.auth = auth;
            this.blocking = blocking;
            this.ui = ui;
        }
    }
}
