/*
 * Tests FunctionParser on text in a named variable: its value, its symbolic derivative and its
 * error flags. The helper d must call computeDeriv before evalDeriv.
 */
package com.bribefen.functionparser;

import static org.junit.Assert.*;

import org.junit.Test;

public class FunctionParserTest {
  private static double f(String s, double x) {
    return new FunctionParser(s, "x").evalFunc(x);
  }

  private static double d(String s, double x) {
    FunctionParser p = new FunctionParser(s, "x");
    p.computeDeriv();
    return p.evalDeriv(x);
  }

  @Test
  public void parsesPrecedenceAndImplicitProducts() {
    assertEquals(17, f("1 + 2*3^2 - 4/2", 0), 0);
    assertEquals(-9, f("-x^2", 3), 0);
    // 2^3^2 = 2^9 = 512, so ^ groups from the right; the next line shows an exponent may carry its
    // own sign.
    assertEquals(512, f("2^3^2", 0), 0);
    assertEquals(0.5, f("2^-1", 0), 0);
    // Factors written side by side multiply: at x = 3, (4)(2) = 8, and at x = 2, 3(3)(2) = 18.
    assertEquals(8, f("(x+1)(x-1)", 3), 0);
    assertEquals(18, f("3(x+1)x", 2), 0);
    assertEquals(2 * Math.sin(1), f("2sin(x)", 1), 0);
    assertEquals(-Math.PI / 2, f("-pi/2", 0), 0);
    // "2e" is 2 times Euler's number, while an e followed by a sign or digits is an exponent; log
    // is base 10, so log(100) = 2.
    assertEquals(2 * Math.E, f("2e", 0), 0);
    assertEquals(2, f("log(100)", 0), 0);
    assertEquals(1.0E-5 + 2E5 + 2e+1, f("1.0E-5 + 2E5 + 2e+1", 0), 0);
    assertEquals(2.5, f(".5+2.", 0), 0);
    assertEquals(6, new FunctionParser("2t", "t").evalFunc(3), 0);
  }

  @Test
  public void derivativeRules() {
    assertEquals(Math.sin(2) + 2 * Math.cos(2), d("x sin(x)", 2), 1e-12);
    assertEquals(1 / 9.0, d("x/(x+1)", 2), 1e-12);
    assertEquals(4 * Math.exp(4), d("exp(x^2)", 2), 1e-9);
    assertEquals(-12, d("-x^3 + 5", 2), 0);
    // The derivative of x^x is x^x (ln x + 1), which is 4(ln 2 + 1) at 2.
    assertEquals(4 * (Math.log(2) + 1), d("x^x", 2), 1e-12);
    // every function's chain rule, against a central difference
    for (String g : "sin cos tan asin acos atan sinh cosh tanh exp ln log sqrt abs".split(" ")) {
      String s = g + "(x/2)";
      // A central difference with half-step 1e-6 at 0.6; x/2 = 0.3 lies in the domain of every
      // function listed, and the message names the one that fails.
      assertEquals(s, (f(s, 0.6 + 1e-6) - f(s, 0.6 - 1e-6)) / 2e-6, d(s, 0.6), 1e-6);
    }
  }

  @Test
  public void errors() {
    // Each string is bad: an unknown variable, nothing, unbalanced brackets, a function name
    // without brackets, or a malformed number; the derivative of a bad function is flagged as
    // well.
    for (String s : new String[] {"sin(", "y+1", "", "(x", "x)", "sin x", "1.2.3", "."}) {
      FunctionParser p = new FunctionParser(s, "x");
      assertTrue(s, p.funcHasError());
      p.computeDeriv();
      assertTrue(p.derivHasError());
    }
    // A parser built with no text has an error and evaluates to NaN.
    FunctionParser empty = new FunctionParser();
    assertTrue(empty.funcHasError());
    assertTrue(Double.isNaN(empty.evalFunc(1)));
  }
}
