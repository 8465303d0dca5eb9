package com.google.firebase.storage;

/** Hears about a storage task: the report's arguments and the task. */
public interface A_2 {
    void a(Object obj, Object obj2);
}
