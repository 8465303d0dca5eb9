package app.telemetry;

import java.util.Map;

/**
 * Wrapper for a key-value Map and a boolean flag.
 */
public final class ParamSet {
  public Map values;
  public boolean enabled;

  public ParamSet() { }

  @Override
  public final String toString() {
    // The two fields are joined with no separator, and a null map prints as "null".
    return values + "" + enabled;
  }
}
