package com.bribefen.functionfield;

import com.bribefen.functionparser.FunctionParser;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.MathContext;

import javax.swing.JTextField;

/**
 * A text field that holds a real number, typed as an expression such as "-2pi" or "pi/2".
 */
public class DoubleField extends JTextField {
  protected static final Color ERROR_COLOR = Color.pink;

  /**
   * The value of the text, or NaN when it gives no number.
   */
  public double getDoubleVal() {
    FunctionParser parser = new FunctionParser(getText(), "x");
    return parser.funcHasError() ? Double.NaN : parser.evalFunc(0.0);
  }

  /**
   * True when the text gives no finite number; the field is then marked by its background.
   */
  public boolean hasError() {
    double val = getDoubleVal();
    boolean error = Double.isNaN(val) || Double.isInfinite(val);
    if (error) {
      setBackground(ERROR_COLOR);
    }
    return error;
  }

  /**
   * Shows val to ten significant digits, from its first digit.
   */
  public void setDoubleText(double val) {
    setText("" + new BigDecimal(val).round(new MathContext(10)).doubleValue());
    setCaretPosition(0);
  }
}
