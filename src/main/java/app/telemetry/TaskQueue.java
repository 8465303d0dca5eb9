package app.telemetry;

/**
 * A queue the messenger handles a channel's messages on. Channels given the same queue are handled
 * one after another on it; it carries no state of its own, the messenger owns the thread.
 */
public class TaskQueue {
}
