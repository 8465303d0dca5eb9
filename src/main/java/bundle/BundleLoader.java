/*
 * Collects a bundle's decoded elements in memory as they arrive and, once all are in, writes them
 * to the local store in one transaction. addElement pairs each document with the metadata element
 * just before it and reports progress as the document count grows. applyChanges must come after
 * the last element: it checks that the bundle is complete, then stores the documents and the named
 * queries.
 */
package bundle;

import collections.KeySet;

import firestore.LoadBundleProgress;

import local.LocalStore;
import model.Document;
import model.EntryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Gathers a bundle's elements, then writes its documents and named queries to the local store. */
public class BundleLoader {
    public final LocalStore localStore;
    public final BundleMetadata metadata;
    private final List<NamedQuery> queries = new ArrayList<>();
    private final TreeMap<EntryKey, Document> documents = new TreeMap<>();
    /**
     * Metadata of an existing document that is waiting for that document; null between pairs.
     */
    private BundledDocumentMetadata current;
    private long bytesLoaded;

    public BundleLoader(LocalStore localStore, BundleMetadata metadata) {
        this.localStore = localStore;
        this.metadata = metadata;
    }

    // A document follows its own metadata; metadata of a missing document stands for it. Progress is reported only when a document is added.
    public LoadBundleProgress addElement(Object element, long byteSize) {
        // Size before this element, so the check below can tell whether it added a new key; a
        // repeated key replaces its document without growing the map, and then no progress is
        // reported.
        int loaded = documents.size();
        if (element instanceof NamedQuery) {
            queries.add((NamedQuery) element);
        } else if (element instanceof BundledDocumentMetadata) {
            current = (BundledDocumentMetadata) element;
            if (!current.exists) {
                documents.put(current.key, new Document(current.key, null));
                current = null;
            }
        } else if (element instanceof Document) {
            Document document = (Document) element;
            if (current == null || !document.key.equals(current.key)) {
                throw new IllegalArgumentException("The document being added does not match the stored metadata.");
            }
            documents.put(document.key, document);
            current = null;
        }
        // Bytes count for every element, including named queries and elements of unknown type.
        bytesLoaded += byteSize;
        if (documents.size() == loaded) {
            return null;
        }
        return new LoadBundleProgress(documents.size(), metadata.totalDocuments, bytesLoaded, metadata.totalBytes, null, 2);
    }

    // The result is the stored documents by key.
    public Map applyChanges() {
        if (current != null) {
            throw new IllegalArgumentException("Bundled documents end with a document metadata element instead of a document.");
        }
        // A bundle declaring 3 documents that delivered only 2 fails here, before anything is
        // written.
        if (documents.size() != metadata.totalDocuments) {
            throw new IllegalArgumentException("Expected " + metadata.totalDocuments + " documents, but loaded " + documents.size() + ".");
        }
        return (Map) localStore.persistence.runTransactionWithResult("Apply bundle documents", () -> {
            KeySet keys = EntryKey.EMPTY_KEY_SET;
            // TreeMap values come in key order, so documents are written in ascending key order;
            // the returned map is read back from the store for exactly these keys.
            for (Document document : documents.values()) {
                localStore.documents.entries.put(document.key, document);
                keys = keys.insert(document.key);
            }
            for (NamedQuery query : queries) {
                localStore.targetCache.namedQueries.put(query.name, query);
            }
            return localStore.documents.getDocuments(keys);
        });
    }
}
