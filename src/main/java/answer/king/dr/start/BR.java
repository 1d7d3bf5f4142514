/*
 * Integer ids of bindable variable names; DataBinderMapperImpl.BrIdMap maps the same numbers back
 * to these names, so both must stay in step.
 */
package answer.king.dr.start;

/**
 * DataBinding 定义的常量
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
