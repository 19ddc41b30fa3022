/*
 * Tests the Newton solver on typed functions: it solves f(v) = rightSide from an initial guess,
 * and reports either a parse error from FindRootFunc or a run that does not converge.
 */
package com.bribefen.findroot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NewtonTest {

  /**
   * Builds the function, then sets the right side and the guess; findRoots runs last, and the
   * result is read from the returned solver.
   */
  private Newton solve(String function, String variable, double rightSide, double initialGuess) {
    FindRootFunc func = new FindRootFunc();
    func.setFuncInfo(function, variable);
    Newton newton = new Newton();
    newton.setFunc(func);
    newton.setRightSide(rightSide);
    newton.setInitialGuess(initialGuess);
    newton.findRoots();
    return newton;
  }

  @Test
  public void findsRootsOfTypedFunctions() {
    Newton newton = solve("x^2", "x", 2, 1);
    assertFalse(newton.hasError());
    assertEquals(Math.sqrt(2), newton.getRoot(), 1e-12);
    // cos(t/2) = 0 from 3 converges to pi, with t as the variable name.
    assertEquals(Math.PI, solve("cos(t/2)", "t", 0, 3).getRoot(), 1e-12);
  }

  @Test
  public void reportsBadTextAndNoConvergence() {
    FindRootFunc func = new FindRootFunc();
    func.setFuncInfo("sin(", "x");
    assertTrue(func.hasError());
    assertEquals("Problem with original function.", func.getErrorMessage());
    func.setFuncInfo("sin(x)", "x");
    assertFalse(func.hasError());
    // fdot is the derivative, so sin gives cos(0) = 1 here.
    assertEquals(1.0, func.fdot(0), 0.0);

    // x^2 = -1 has no real root, so the iteration runs out.
    Newton newton = solve("x^2", "x", -1, 1);
    assertTrue(newton.hasError());
    assertEquals("Exceeded maximum iterations.", newton.getErrorMessage());
  }
}
