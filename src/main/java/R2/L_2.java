package R2;

/** A view snapshot: a query's documents at one moment. */
public class L_2 {
}
