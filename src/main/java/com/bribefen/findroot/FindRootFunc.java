package com.bribefen.findroot;

import com.bribefen.functionparser.FunctionParser;

/**
 * Encapsulation of a function for use with class FunctionParser. For
 * the case of a function f(x), the FindRoot methods need both
 * f(x) and f'(x).
 */
public class FindRootFunc implements FindRootFuncInterface {
  /**
   * Stays false after the no-arg constructor until setFuncInfo runs and checks the input.
   */
  private boolean error = false;

  public FindRootFunc() {
    funcParser = new FunctionParser();
  }

  /**
   * @param funcInput The function as a String expression f(variable), where variable
   * is the independent variable.
   * @param variable  The independent variable in funcInput.
   */
  FindRootFunc(String funcInput, String variable) {
    // First get function

    this.funcInput = funcInput;
    this.variable = variable;
    funcParser = new FunctionParser(funcInput, variable);    // Get original function.

    // The derivative is computed only when the function parses, so the message tells which stage
    // failed.
    if (funcParser.funcHasError()) {          // funcInput is not valid
      error = true;
      errorMessage = "Problem with original function.";
    }
    else {                    // funcInput is valid
      funcParser.computeDeriv();      // Get the derivative.
      if (funcParser.derivHasError()) { // an error occurred in computeDeriv
        error = true;
        errorMessage = "Problem with derivtive.";
      }
    }
  }

  public void setError(boolean error) {
    this.error = error;
  }

  public boolean  hasError() {
    return error;
  }

  /**
   * Clears error and errorMessage first, so a failure from earlier input does not carry over; then
   * repeats the constructor's checks.
   */
  public void setFuncInfo(String funcInput, String variable) {
    error = false;
    errorMessage = null;
    this.funcInput = funcInput;
    this.variable = variable;
    funcParser = new FunctionParser(funcInput, variable);    // Get original function.

    if (funcParser.funcHasError()) { // funcInput is not valid
      error = true;
      errorMessage = "Problem with original function.";
    }
    else {                  // funcInput is valid
      // Get the derivative
      funcParser.computeDeriv();
      if (funcParser.derivHasError()) { // an error occurred in computeDeriv
        error = true;
        errorMessage = "Problem with derivtive.";
      }
    }
  }

  /**
   * Evaluates whatever the parser holds; callers should check hasError first.
   */
  public double f(double x) {
    return funcParser.evalFunc(x);
  }

  public double fdot(double x) {
    return funcParser.evalDeriv(x);
  }

  private FunctionParser  funcParser = null;
  private String errorMessage;
  private String funcInput;
  private String variable;

  public FunctionParser getFuncParser() {
    return funcParser;
  }

  /**
   * Replacing the parser leaves error, errorMessage, funcInput and variable unchanged.
   */
  public void setFuncParser(FunctionParser funcParser) {
    this.funcParser = funcParser;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public String getFuncInput() {
    return funcInput;
  }

  public void setFuncInput(String funcInput) {
    this.funcInput = funcInput;
  }

  public String getVariable() {
    return variable;
  }

  public void setVariable(String variable) {
    this.variable = variable;
  }
}
