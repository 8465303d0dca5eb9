package com.google.firebase.storage;

import java.util.concurrent.Executor;

/** Registers the storage component, built from the container and the registrar's two executors. */
public class StorageRegistrar {
    /**
     * Qualified has no equals, so keys match by identity. The executors must be registered under
     * these very instances.
     */
    public final components.Qualified blockingExecutor = new components.Qualified();
    public final components.Qualified uiExecutor = new components.Qualified();

    /**
     * The app and both executors are read now. Auth is a provider that reads the container when
     * asked, so it can be registered later.
     */
    public static Object create(StorageRegistrar registrar, components.ComponentContainer container) {
        return new Component((apps.FirebaseApp) container.get(apps.FirebaseApp.class), container.getProvider(auth.InternalAuthProvider.class),
                (Executor) container.get(registrar.blockingExecutor), (Executor) container.get(registrar.uiExecutor));
    }

    /** The storage component: the app, its auth provider and the executors uploads run on. */
    public static final class Component {
        public final apps.FirebaseApp app;
        public final inject.ValueRef auth;
        public final Executor blocking;
        public final Executor ui;

        Component(apps.FirebaseApp app, inject.ValueRef auth, Executor blocking, Executor ui) {
            this.app = app;
            this.auth = auth;
            this.blocking = blocking;
            this.ui = ui;
        }
    }
}
