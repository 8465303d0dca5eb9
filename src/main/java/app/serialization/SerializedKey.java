package app.serialization;

/** A key as stored: its type URL, the serialized key message, its output prefix type and its id (null for none). */
public final class SerializedKey {
    public final Object typeUrl;
    public final Object value;
    public final Object outputPrefixType;
    public final Object idRequirement;

    /**
     * Each argument is stored as given, unchecked; a null idRequirement is the one meaningful
     * absence.
     */
    public SerializedKey(Object typeUrl, Object value, Object outputPrefixType, Object idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }
}
