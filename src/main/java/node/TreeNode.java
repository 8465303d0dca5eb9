package node;

import app.firestore.tasks.NodePath;

import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

// An immutable data tree: a leaf value or children by key, either with an optional priority.
public final class TreeNode {
    /**
     * Built with the constructor, not of(), because of() would return EMPTY, still null while this
     * field is being set.
     */
    public static final TreeNode EMPTY = new TreeNode(null, new TreeMap<>(), null);
    public final Object value;
    public final TreeMap<String, TreeNode> children;
    public final TreeNode priority;

    private TreeNode(Object value, TreeMap<String, TreeNode> children, TreeNode priority) {
        this.value = value;
        this.children = children;
        // An empty priority is stored as null, so equals treats "no priority" and an empty one
        // alike.
        this.priority = priority == null || priority.isEmpty() ? null : priority;
    }

    // A node with neither value nor children is the empty node, whatever its priority.
    public static TreeNode of(Object value, TreeMap<String, TreeNode> children, TreeNode priority) {
        // of(null, emptyMap, p) returns EMPTY and drops p. The children map is kept as passed, so
        // callers must not change it afterwards.
        return value == null && children.isEmpty() ? EMPTY : new TreeNode(value, children, priority);
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public TreeNode child(NodePath path) {
        TreeNode node = this;
        for (String key : path.keys) {
            // An absent key reads as EMPTY, so a path through missing children returns EMPTY,
            // never null.
            node = node.children.getOrDefault(key, EMPTY);
        }
        return node;
    }

    public TreeNode updateChild(NodePath path, TreeNode node) {
        return update(path.keys, 0, node);
    }

    // Writing below a leaf replaces the leaf with a branch; empty children are dropped.
    private TreeNode update(List<String> keys, int at, TreeNode node) {
        // At the path's end the given node replaces what was there, its priority included; an
        // empty path returns node itself.
        if (at == keys.size()) {
            return node;
        }
        // A copy, so this node stays unchanged and update returns a new one.
        TreeMap<String, TreeNode> next = new TreeMap<>(children);
        String key = keys.get(at);
        TreeNode child = next.getOrDefault(key, EMPTY).update(keys, at + 1, node);
        if (child.isEmpty()) {
            next.remove(key);
        } else {
            next.put(key, child);
        }
        // Keeps this node's priority; when no children remain, of() returns EMPTY and that
        // priority is lost.
        return of(null, next, priority);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TreeNode && Objects.equals(value, ((TreeNode) o).value)
                && children.equals(((TreeNode) o).children) && Objects.equals(priority, ((TreeNode) o).priority);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, children, priority);
    }
}
