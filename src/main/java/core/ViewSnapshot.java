package core;

/** A view snapshot: a query's documents at one moment. */
public class ViewSnapshot {
}
