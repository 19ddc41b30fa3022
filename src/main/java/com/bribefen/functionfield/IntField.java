package com.bribefen.functionfield;

/**
 * A text field that holds a whole number.
 */
public class IntField extends DoubleField {

  public int getIntVal() {
    return (int) Math.round(getDoubleVal());
  }

  /**
   * True when the text gives no whole number; the field is then marked by its background.
   */
  @Override
  public boolean hasError() {
    boolean error = super.hasError() || getDoubleVal() != Math.rint(getDoubleVal());
    if (error) {
      setBackground(ERROR_COLOR);
    }
    return error;
  }
}
