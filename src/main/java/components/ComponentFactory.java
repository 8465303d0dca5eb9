package components;

/** Builds a component from the container. */
public interface ComponentFactory {
    /**
     * Called with the container that holds the component's dependencies.
     */
    Object create(ComponentContainer container);
}
