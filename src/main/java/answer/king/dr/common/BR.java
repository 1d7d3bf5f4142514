package answer.king.dr.common;

/**
 * Data-binding variable ids of this module; every module's BR uses the same values.
 */
public class BR {
  public static final int _all = 0;

  public static final int flowInfo = 1;

  public static final int listener = 2;

  public static final int range = 3;

  public static final int tag = 4;

  public static final int text = 5;

  public static final int titleModel = 6;

  public static final int titlebarModel = 7;
}
