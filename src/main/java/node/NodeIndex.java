package node;

// The ordering a query reads children by; queries and indexed trees carry it.
public final class NodeIndex {
}
