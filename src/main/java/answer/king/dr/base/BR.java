package answer.king.dr.base;

/**
 * DataBinder Generated; Do not modify this file.
 * it's just a Dummy Class...
 */
@SuppressWarnings("unused")
public class BR {
  /**
   * Fixed ids for binding variables. _all (0) stands for every variable at once.
   */
  public static final int _all = 0;

  public static final int flowInfo = 1;

  public static final int listener = 2;

  public static final int range = 3;

  public static final int tag = 4;

  public static final int text = 5;

  public static final int titleModel = 6;

  public static final int titlebarModel = 7;
}
