package com.bribefen.hypergeometriczeros;

import java.awt.Dimension;
import java.awt.EventQueue;

import javax.swing.JFrame;

/**
 * Stands in for the applet viewer, which Java 17 lacks: creates the applet, calls init() and
 * start(), and shows it in a window.
 */
public class HyperGeometricZerosViewer {

  public static void main(String[] args) {
    final HyperGeometricZeros applet = new HyperGeometricZeros();
    // init() waits for the event thread, so it runs here on the main thread.
    applet.init();
    applet.start();
    EventQueue.invokeLater(new Runnable() {
      public void run() {
        JFrame frame = new JFrame("HyperGeometricZeros");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        applet.setPreferredSize(new Dimension(675, 355));
        frame.getContentPane().add(applet);
        frame.pack();
        frame.setResizable(false);
        frame.setVisible(true);
      }
    });
  }
}
