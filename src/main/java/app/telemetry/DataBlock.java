package app.telemetry;

/**
 * Holder for a versioned block of bytes with its key.
 */
public final class DataBlock {
  public final byte[] payload;
  public final byte[] key;
  public final boolean signed;
  public final int version;

  /**
   * The arrays are stored as given, so later changes by the caller show through this block.
   */
  public DataBlock(int version, boolean signed, byte[] key, byte[] data) {
    this.payload = data;
    this.key = key;
    this.signed = signed;
    this.version = version;
  }
}
