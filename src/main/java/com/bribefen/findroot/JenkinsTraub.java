package com.bribefen.findroot;

import com.bribefen.myclasses.MachineEpsilon;

/**
 * Finds all zeros of a polynomial with complex coefficients by the three-stage method of Jenkins
 * and Traub (1970): no-shift, fixed-shift and variable-shift stages, then deflation, per zero.
 * Coefficient k is that of z^k; zeros lost to vanishing leading coefficients are infinite.
 */
public class JenkinsTraub {
  private static final double EPS = MachineEpsilon.getEpsilon();
  private double[] coeffsRe, coeffsIm, rootsRe, rootsIm;
  private int degree;
  // Working polynomial p (monic, degree m), shift polynomial h (degree m - 1) and their quotients
  // by z - s, all with the highest power first.
  private double[] pRe, pIm, hRe, hIm, qpRe, qpIm, qhRe, qhIm;
  private int m;
  // Shift s, step t = -p(s)/h(s) to the next zero estimate, last iterate of stage three.
  private double sRe, sIm, tRe, tIm, zeroRe, zeroIm;
  // h(s) vanished within rounding at the last estimate
  private boolean small;

  public JenkinsTraub() {
  }

  public void setCoeffsReal(double[] coeffsRe) {
    this.coeffsRe = coeffsRe;
  }

  public void setCoeffsIm(double[] coeffsIm) {
    this.coeffsIm = coeffsIm;
  }

  public void setDegree(int degree) {
    this.degree = degree;
  }

  public void findRoots() {
    int top = Math.max(degree, 0), low = 0;
    rootsRe = new double[top];
    rootsIm = new double[top];
    while (top > 0 && coeffsRe[top] == 0 && coeffsIm[top] == 0) {
      top--;
      rootsRe[top] = rootsIm[top] = Double.POSITIVE_INFINITY;
    }
    // Zeros at the origin stay 0 in the new arrays.
    while (low < top && coeffsRe[low] == 0 && coeffsIm[low] == 0) {
      low++;
    }
    m = top - low;
    if (m < 1) {
      return;
    }
    pRe = new double[m + 1];
    pIm = new double[m + 1];
    qpRe = new double[m + 1];
    qpIm = new double[m + 1];
    hRe = new double[m];
    hIm = new double[m];
    qhRe = new double[m];
    qhIm = new double[m];
    double leadRe = coeffsRe[top], leadIm = coeffsIm[top], lead = leadRe * leadRe + leadIm * leadIm;
    for (int i = 0; i <= m; i++) {
      double re = coeffsRe[top - i], im = coeffsIm[top - i];
      pRe[i] = (re * leadRe + im * leadIm) / lead;
      pIm[i] = (im * leadRe - re * leadIm) / lead;
    }
    while (m > 1) {
      // Lower bound of the moduli of the zeros: the positive root of x^m + |p_1| x^(m-1) + ...
      // + |p_(m-1)| x - |p_m|, by Newton's method from a point above it.
      double bound = Math.pow(Math.hypot(pRe[m], pIm[m]), 1.0 / m), step;
      do {
        double f = 1, df = 0;
        for (int i = 1; i <= m; i++) {
          df = df * bound + f;
          f = f * bound + (i < m ? 1 : -1) * Math.hypot(pRe[i], pIm[i]);
        }
        step = f / df;
        bound -= step;
      } while (step > 0.005 * bound);
      // Stage one: h = p'/m, then five steps with the shift 0.
      for (int i = 0; i < m; i++) {
        hRe[i] = (m - i) * pRe[i] / m;
        hIm[i] = (m - i) * pIm[i] / m;
      }
      sRe = sIm = 0;
      evaluate(pRe, pIm, m, qpRe, qpIm);
      for (int i = 0; i < 5; i++) {
        estimate();
        nextH();
      }
      // Stages two and three, the shift turning by 94 degrees on the circle |s| = bound per try.
      for (int trial = 1; trial <= 20; trial++) {
        double angle = Math.toRadians(94 * trial - 45);
        sRe = bound * Math.cos(angle);
        sIm = bound * Math.sin(angle);
        if (fixedShift(10 * trial)) {
          break;
        }
      }
      // Deflation: p becomes p(z)/(z - zero).
      rootsRe[low] = sRe = zeroRe;
      rootsIm[low++] = sIm = zeroIm;
      evaluate(pRe, pIm, m, qpRe, qpIm);
      System.arraycopy(qpRe, 0, pRe, 0, m);
      System.arraycopy(qpIm, 0, pIm, 0, m);
      m--;
    }
    rootsRe[low] = -pRe[1];
    rootsIm[low] = -pIm[1];
  }

  public double[] getRootsReal() {
    return rootsRe;
  }

  public double[] getRootsIm() {
    return rootsIm;
  }

  // Horner's rule at s: q[0..deg-1] get the quotient by z - s, q[deg] the value. Returns the sum of
  // |q_i| |s|^(deg-i), the scale of the rounding error in the value.
  private double evaluate(double[] aRe, double[] aIm, int deg, double[] qRe, double[] qIm) {
    double size = Math.hypot(sRe, sIm), sum = 0, re = 0, im = 0;
    for (int i = 0; i <= deg; i++) {
      double next = re * sRe - im * sIm + aRe[i];
      im = re * sIm + im * sRe + aIm[i];
      re = next;
      qRe[i] = re;
      qIm[i] = im;
      sum = sum * size + Math.hypot(re, im);
    }
    return sum;
  }

  // Evaluates h at s (qp must hold p at s) and sets t = -p(s)/h(s), or t = 0 if h(s) is lost in
  // rounding.
  private void estimate() {
    double error = evaluate(hRe, hIm, m - 1, qhRe, qhIm);
    double re = qhRe[m - 1], im = qhIm[m - 1], size = re * re + im * im;
    small = Math.sqrt(size) <= 10 * EPS * error;
    tRe = small ? 0 : -(qpRe[m] * re + qpIm[m] * im) / size;
    tIm = small ? 0 : -(qpIm[m] * re - qpRe[m] * im) / size;
  }

  // Next monic h for the shift s: (h(z) - h(s) p(z)/p(s))/(z - s) scaled, that is qp + t qh; just
  // qh if h(s) vanished.
  private void nextH() {
    double keep = small ? 0 : 1, factorRe = small ? 1 : tRe, factorIm = small ? 0 : tIm;
    hRe[0] = keep * qpRe[0];
    hIm[0] = keep * qpIm[0];
    for (int j = 1; j < m; j++) {
      hRe[j] = keep * qpRe[j] + factorRe * qhRe[j - 1] - factorIm * qhIm[j - 1];
      hIm[j] = keep * qpIm[j] + factorRe * qhIm[j - 1] + factorIm * qhRe[j - 1];
    }
  }

  // Stage two: at most steps steps with the fixed shift s. Once two successive zero estimates
  // s + t have moved by less than half their modulus, and after the last step, stage three is
  // tried; if it fails, h and s are restored. Returns true when stage three converged.
  private boolean fixedShift(int steps) {
    double shiftRe = sRe, shiftIm = sIm;
    int passed = 0;
    evaluate(pRe, pIm, m, qpRe, qpIm);
    estimate();
    for (int j = 1; j <= steps; j++) {
      double oldRe = tRe, oldIm = tIm;
      nextH();
      estimate();
      boolean settled = Math.hypot(tRe - oldRe, tIm - oldIm) < 0.5 * Math.hypot(sRe + tRe, sIm + tIm);
      passed = settled ? passed + 1 : 0;
      if (passed == 2 || j == steps) {
        double[] savedRe = hRe.clone(), savedIm = hIm.clone();
        sRe += tRe;
        sIm += tIm;
        if (variableShift()) {
          return true;
        }
        hRe = savedRe;
        hIm = savedIm;
        sRe = shiftRe;
        sIm = shiftIm;
        evaluate(pRe, pIm, m, qpRe, qpIm);
        estimate();
      }
    }
    return false;
  }

  // Stage three: s moves to each new zero estimate, at most ten times. True when |p(s)| is within
  // the rounding error of its evaluation.
  private boolean variableShift() {
    for (int i = 0; i < 10; i++) {
      double error = evaluate(pRe, pIm, m, qpRe, qpIm);
      zeroRe = sRe;
      zeroIm = sIm;
      if (Math.hypot(qpRe[m], qpIm[m]) <= 20 * EPS * error) {
        return true;
      }
      estimate();
      nextH();
      estimate();
      sRe += tRe;
      sIm += tIm;
    }
    return false;
  }
}
