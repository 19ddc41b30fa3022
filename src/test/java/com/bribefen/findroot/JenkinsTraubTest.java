package com.bribefen.findroot;

import static org.junit.Assert.*;
import org.junit.Test;

public class JenkinsTraubTest {
  // Zeros; each known one (re, im) must be among them and is crossed out (NaN).
  private static double[][] solve(double[] re, double[] im, int degree, double... known) {
    JenkinsTraub roots = new JenkinsTraub();
    roots.setCoeffsReal(re);
    roots.setCoeffsIm(im);
    roots.setDegree(degree);
    roots.findRoots();
    double[] zRe = roots.getRootsReal(), zIm = roots.getRootsIm();
    for (int e = 0; e < known.length; e += 2) {
      int k = 0;
      while (k < degree && !(Math.hypot(zRe[k] - known[e], zIm[k] - known[e + 1]) < 1e-9)) {
        k++;
      }
      assertTrue(k < degree);
      zRe[k] = Double.NaN;
    }
    return new double[][] {zRe, zIm};
  }

  @Test
  public void knownZeros() {
    // (z - 1)(z + 2)(z - i) and i (z - 1 - 2i)(z + i)
    solve(new double[] {0, -2, 1, 1}, new double[] {2, -1, -1, 0}, 3, 1, 0, -2, 0, 0, 1);
    solve(new double[] {1, 1, 0}, new double[] {2, -1, 1}, 2, 1, 2, 0, -1);
    // z^3 as degree 4: infinity last; the entry past the degree is ignored
    double[][] zeros = solve(new double[] {0, 0, 0, 1, 0, 7}, new double[6], 4, 0, 0, 0, 0, 0, 0);
    assertEquals(Double.POSITIVE_INFINITY, Math.min(zeros[0][3], zeros[1][3]), 0);
  }

  @Test
  public void degreeTwentyResiduals() {
    // c_k = (-1)^k C(20,k) (b)_k/(2b)_k, b = -3.7
    double[] c = new double[21];
    c[0] = 1;
    for (int k = 1; k <= 20; k++) {
      c[k] = -c[k - 1] * (21 - k) / k * (k - 4.7) / (k - 8.4);
    }
    double[][] zeros = solve(c, new double[21], 20);
    for (int k = 0; k < 20; k++) {
      double x = zeros[0][k], y = zeros[1][k], re = 0, im = 0, size = 0;
      for (int j = 20; j >= 0; j--) {
        double next = re * x - im * y + c[j];
        im = re * y + im * x;
        re = next;
        size = size * Math.hypot(x, y) + Math.abs(c[j]);
      }
      assertTrue(Math.hypot(re, im) < 1e-12 * size);
    }
  }
}
