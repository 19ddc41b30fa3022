/*
 * Tests check the text built by the real and complex iteration panes: tab-separated rows ending in
 * newlines, seen in iterTextPane only after flush, where delete drops the last row, clear empties
 * the pane and setPolar switches to parenthesised pairs.
 */
package com.bribefen.iterpane;

import static org.junit.Assert.assertEquals;

import com.bribefen.complex.Complex;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

public class IterPaneTest {

  @Before
  public void setLocale() {
    // Fixing the locale keeps a dot as decimal separator, so expected strings match everywhere.
    Locale.setDefault(Locale.US);
  }

  @Test
  public void realRowsDeleteClearAndFlush() {
    RealIterPane pane = new RealIterPane();
    pane.setNumDecimalPlaces(3);
    // NaN is expected to print as Infinity.
    pane.appendIteration(0, 1.0, Double.NaN);
    // Three places turn 0.12345 into 0.123.
    pane.appendIteration(1, 0.12345);
    pane.flush();
    assertEquals("0\t1.0\tInfinity\n1\t0.123\n", pane.iterTextPane.getText());
    pane.delete();
    pane.flush();
    assertEquals("0\t1.0\tInfinity\n", pane.iterTextPane.getText());
    pane.delete();
    pane.flush();
    assertEquals("", pane.iterTextPane.getText());
    // A row appended then deleted before flush leaves nothing.
    pane.appendIteration(2, 2.0, 4.0);
    pane.delete();
    pane.flush();
    assertEquals("", pane.iterTextPane.getText());
    pane.appendIteration(3, 2.0, 4.0);
    pane.clear();
    pane.delete();
    pane.flush();
    assertEquals("", pane.iterTextPane.getText());
  }

  @Test
  public void complexRowsInBothFormats() {
    ComplexIterPane pane = new ComplexIterPane();
    pane.appendIteration(0, new Complex(1, -2));
    pane.appendIteration(1, new Complex[] {new Complex(0.5, 0), new Complex(Double.NaN, 0)});
    // Four doubles form two values, 1+2i and 3-4i.
    pane.appendIteration(2, 1, 2, 3, -4);
    pane.appendIteration(3, 1, Double.POSITIVE_INFINITY);
    pane.flush();
    assertEquals("0\t1.0-2.0i\n1\t0.5+0.0i\tInfinity\n2\t1.0+2.0i\t3.0-4.0i\n3\tInfinity\n",
            pane.iterTextPane.getText());
    pane.clear();
    pane.setPolar(true);
    pane.appendIteration(0, new Complex(1, -2));
    pane.appendIteration(1, new Complex[] {new Complex(0.5, -1), new Complex(2, 0)});
    // Polar rows show the given pairs unchanged, as (1.0 , -2.0).
    pane.appendIteration(2, 1, -2, 3, 4);
    pane.appendIteration(3, 1, -2);
    pane.flush();
    assertEquals("0\t(1.0 , -2.0)\n1\t(0.5 , -1.0)\t(2.0 , 0.0)\n2\t(1.0 , -2.0)\t(3.0 , 4.0)\n3\t(1.0 , -2.0)\n",
            pane.iterTextPane.getText());
  }
}
