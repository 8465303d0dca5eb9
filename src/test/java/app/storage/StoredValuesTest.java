/*
 * Tests three suspend functions that read from a preferences DataStore reached through
 * StorageHelper's context. Java calls each one inside runBlocking, handing the lambda's
 * continuation to the function as its last argument. store writes a string key first so each test
 * knows what is stored. readStoredValue and writeStoredValue put their lookup into a Ref.ObjectRef
 * holder, while loadStoredValues returns a map.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoredValuesTest {
    private final StorageHelper helper = new StorageHelper(RuntimeEnvironment.getApplication());

    /**
     * Blocks until edit has committed the string preference, so later calls read it; the transform
     * lambda returns Unit because the Kotlin signature requires it.
     */
    private void store(String key, String value) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> PreferencesKt.edit(
                DataStores.Companion.get(helper.getContext()).getStore(), (prefs, c2) -> {
                    prefs.set(PreferencesKeys.stringKey(key), value);
                    return Unit.INSTANCE;
                }, c));
    }

    @Test
    public void readStoredValuePutsValueOrNullIntoHolder() throws Exception {
        store("greeting", "hello");
        Ref.ObjectRef<Object> holder = new Ref.ObjectRef<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StoredValueReaderKt.readStoredValue("greeting", helper, holder, c));
        assertEquals("hello", holder.element);
        // Reusing the same holder shows that a missing key overwrites the earlier value with null
        // instead of leaving it in place.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StoredValueReaderKt.readStoredValue("absent", helper, holder, c));
        assertNull(holder.element);
    }

    @Test
    public void writeStoredValuePutsKeyedLookupIntoHolder() throws Exception {
        store("theme", "dark");
        Ref.ObjectRef<Object> holder = new Ref.ObjectRef<>();
        // Despite its name, writeStoredValue is expected to put the stored value for the key into
        // the holder.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StoredValueWriterKt.writeStoredValue("theme", helper, holder, c));
        assertEquals("dark", holder.element);
    }

    @Test
    public void loadStoredValuesKeepsOnlyKeysWithValues() throws Exception {
        store("a", "1");
        store("b", "2");
        store("other", "3");
        Object values = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> StoredValuesLoaderKt.loadStoredValues(helper, List.of("a", "b", "missing"), c));
        assertEquals(Map.of("a", "1", "b", "2"), values);
    }
}
