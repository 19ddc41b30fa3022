package com.bribefen.findroot;

import com.bribefen.myclasses.MachineEpsilon;

/**
 * Base of the methods that seek a root of f(x) = rightSide. A caller sets the function, the right
 * side and the first guess, calls findRoots(), then reads the root and the error flag.
 */
public abstract class FindRoot {
  protected FindRootFuncInterface func = null;
  protected double rightSide = 0.0;
  protected double initialGuess = 0.0;
  protected double root = 0.0;
  protected boolean error = false;
  protected String errorMessage = null;
  protected int maxIter = 100;
  protected double fTol = 1.0e-10;
  protected double xTol = 1.0e-10;
  protected double machEps = MachineEpsilon.getEpsilon();

  abstract public void findRoots();

  abstract public boolean isNotTimeToStop();

  public void setFunc(FindRootFuncInterface func) {
    this.func = func;
  }

  public void setRightSide(double rightSide) {
    this.rightSide = rightSide;
  }

  public void setInitialGuess(double initialGuess) {
    this.initialGuess = initialGuess;
  }

  public double getRoot() {
    return root;
  }

  public boolean hasError() {
    return error;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
