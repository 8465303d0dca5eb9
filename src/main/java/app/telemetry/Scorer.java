package app.telemetry;

/**
 * Interface that assigns a score to a particular ErrorReport record
 */
public interface Scorer {
  /**
   * Called with one report, it returns that report's score.
   */
  int score(ErrorReport error);
}
