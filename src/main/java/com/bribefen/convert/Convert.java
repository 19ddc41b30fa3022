package com.bribefen.convert;

/**
 * Conversions between number types.
 */
public class Convert {

  /**
   * The nearest int; halves round up.
   */
  public static int toRoundedInt(double x) {
    return (int) Math.round(x);
  }

  public static double toDouble(int n) {
    return n;
  }
}
