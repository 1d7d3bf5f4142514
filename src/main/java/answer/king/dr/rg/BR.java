/*
 * Integer ids 0 to 7 for binding variable names; DataBinderMapperImpl.InnerBrLookup maps the same
 * ids back to these names.
 */
package answer.king.dr.rg;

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
