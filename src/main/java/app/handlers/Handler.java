package app.handlers;

import app.serialization.SerializedKey;

/** Makes a component from what it is handed. */
public interface Handler {
    /**
     * Each call makes one component from the serialized key it is handed.
     */
    Object createComponent(SerializedKey serializedKey);
}
