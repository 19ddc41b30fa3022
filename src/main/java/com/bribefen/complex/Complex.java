/*
 * Holds a complex number as two doubles, set only by the constructors and read through re() and
 * im().
 */
package com.bribefen.complex;

/**
 * A complex number re + i im.
 */
public class Complex {
  private double re;
  private double im;

  public Complex() {
    this(0.0, 0.0);
  }

  public Complex(double re, double im) {
    this.re = re;
    this.im = im;
  }

  public double re() {
    return re;
  }

  public double im() {
    return im;
  }
}
