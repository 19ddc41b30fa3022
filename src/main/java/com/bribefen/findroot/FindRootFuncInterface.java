package com.bribefen.findroot;

/**
 * A function f(x) with its derivative f'(x), as the FindRoot methods need them.
 */
public interface FindRootFuncInterface {

  double f(double x);

  double fdot(double x);
}
