package com.bribefen.myclasses;

/**
 * The machine epsilon of double: the gap between 1 and the next larger double.
 */
public class MachineEpsilon {
  private static double epsilon = 0.0;

  public MachineEpsilon() {
    // Halve until 1 + eps/2 can no longer be told from 1.
    double eps = 1.0;
    while (1.0 + eps / 2.0 > 1.0) {
      eps /= 2.0;
    }
    epsilon = eps;
  }

  public static double getEpsilon() {
    if (epsilon == 0.0) {
      new MachineEpsilon();
    }
    return epsilon;
  }
}
