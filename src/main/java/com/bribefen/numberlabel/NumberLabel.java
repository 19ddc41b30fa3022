package com.bribefen.numberlabel;

import javax.swing.JLabel;

/**
 * A label that shows a pair of numbers, such as the coordinates of the cursor.
 */
public class NumberLabel extends JLabel {
  private java.text.DecimalFormat outNumber = new java.text.DecimalFormat("0.0000");

  public void setNumbers(double x, double y) {
    setText("(" + outNumber.format(x) + ", " + outNumber.format(y) + ")");
  }
}
