package com.bribefen.findroot;

import com.bribefen.myclasses.MachineEpsilon;

/**
 * Class Newton implements Newton's method for finding the roots of a
 * general function of the form f(x) = rightSide anywhere in its domain
 * where f(x) and its derivatve are continuous.
 *
 * The sequence of guesses need not converge, so finding a root with
 * Newton's method does not always succeed.
 */

public class Newton extends FindRoot{

  public Newton() { }

  /**
   * @param func Function in which a root is sought.
   * @param rightSide f(x) = rightSide in which roots are sought.
   * @param initialGuess Starting guess for Newton's method.
   */

  Newton(FindRootFuncInterface func, double rightSide,
                double initialGuess) {
    this.func = func;
    this.rightSide = rightSide;
    this.initialGuess = initialGuess;

    // Floor on the step size used as a stopping test in isNotTimeToStop.
    machEps = MachineEpsilon.getEpsilon();
  }

  /**
   * @param xn     The value returned from Newton's method during the nth iteration.
   * @param xn1    The value returned from Newton's method during the next iteration.
   * @param fxn1   The value of f(xn1), compared against rightSide.
   * @param iter   The current iteration number.
   * @return true iff it is NOT time to stop Newton's iterations.
   */

  private boolean isNotTimeToStop(double xn, double xn1, double fxn1, int iter) {
    boolean returnVal = true;

    // Iteration 0 always continues, because xn is still the placeholder 0 and not a real estimate.
    if (iter != 0) {                  // For the initial condition, continue
      // Going over maxIter sets error, but findRoots still stores the last estimate as root.
      if (iter > maxIter) {           // If number of iterations is too many, stop.
        returnVal = false;
        error = true;
        errorMessage = "Exceeded maximum iterations.";
      }
      // && binds tighter than ||: stop when both the residual and the step are within tolerance,
      // or when the step alone is below machEps.
      if (Math.abs(fxn1 - rightSide) < fTol && Math.abs(xn1-xn) < xTol  // either one is satisfied, we stop and take new
              || Math.abs(xn1-xn) < machEps) {                          // value as the approximation for the root.
        returnVal = false;
      }
    }
    return returnVal;
  }

  @Override
  public boolean isNotTimeToStop() {

    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public void findRoots() {          //  Set the initial condition and compute
    double xn = 0;                      //  f(initialGuess) (zeroth iteration).
    double fxn = 0;                     //  Declarations
    // xn1 starts at the guess so the first pass moves it into xn; fxn1 carries f(xn) forward, so f
    // is evaluated once per iteration.
    double fxn1 = func.f(initialGuess);
    double fdotxn = func.fdot(initialGuess);
    double xn1 = initialGuess;
    int iter = 0;

    error = false;
    errorMessage = null;

    while (isNotTimeToStop(xn, xn1, fxn1, iter)) {      // it's not time to stop

      xn = xn1;                       //  Make the new guess of estimate the old guess

      fxn = fxn1;
      fdotxn = func.fdot(xn);         //  Find f'(x_n)
      // With f(x) = x^2, rightSide 2 and xn = 1: 1 - (1 - 2)/2 = 1.5. A zero derivative gives
      // Infinity or NaN, and NaN fails every tolerance test, so the loop then runs to maxIter.
      xn1 = xn - (fxn - rightSide) / fdotxn;          // Compute new estimate
      fxn1 = func.f(xn1);             // f(xnew) (f(x_n+1))

      iter++;
    }                                   // while (it isn't time to stop)
    // Set even when error is true.
    root = xn1;
  }

  public FindRootFuncInterface getFunc() {
    return func;
  }
}
