/*
 * Holds the int codes that the 2D axes property editors store and show as menu choices.
 */
package com.bribefen.grapher2d;

/**
 * Axes styles and label locations of Grapher2D; the property editors build their tags from these
 * ints.
 */
public interface AxesStyle2DConstants {

  /**
   * Codes 0 to 3 and 21 are axes styles.
   */
  public static final int CROSSED_AXES = 0;

  public static final int BOXED_AXES = 1;

  public static final int NO_AXES = 2;

  public static final int GRID = 3;

  /**
   *   Combination of GRID and CROSSED_AXES
   */

  public static final int GRID_AND_CROSSED_AXES = 21;

  /**
   * Codes 4 to 20 are label locations. Each editor offers a subset together with NO_LABEL: 4 to 9
   * for the x title, 11 to 16 for the y title, and 17 to 20 for the x tick labels.
   */
  public static final int LEFT = 4;

  public static final int RIGHT = 5;

  public static final int RIGHT_ABOVE = 6;

  public static final int RIGHT_BELOW = 7;

  public static final int LEFT_ABOVE = 8;

  public static final int LEFT_BELOW = 9;

  public static final int NO_LABEL = 10;

  public static final int TOP = 11;

  public static final int BOTTOM = 12;

  public static final int TOP_RIGHT = 13;

  public static final int TOP_LEFT = 14;

  public static final int BOTTOM_RIGHT = 15;

  public static final int BOTTOM_LEFT = 16;

  public static final int ABOVE = 17;

  public static final int BELOW = 18;

  public static final int INSIDE = 19;

  public static final int OUTSIDE = 20;

}
