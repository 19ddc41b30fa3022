/*
 * Drives the HyperGeometricZeros applet without a window: it is started as the viewer starts it,
 * private fields are read by reflection, and listeners are called directly in place of real keys
 * and mouse. The tests check that start fills the coefficient and zeros tables with zeros of the
 * polynomial, that Update keeps the last good results when input is bad, that the b slider and the
 * zoom slider move b and the domain, and that presets, panning and the axes buttons change the
 * grapher.
 */
package com.bribefen.hypergeometriczeros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.domainchoicebox.ComplexDomainChoiceBox;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.iterpane.IterPane;
import com.bribefen.slider.Slider;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Test;

public class HyperGeometricZerosTest {
  private HyperGeometricZeros applet;

  /**
   * Starts the applet as the viewer does.
   */
  @Before
  public void start() {
    // A US locale makes the tables print decimal points, which Double.parseDouble can read.
    Locale.setDefault(Locale.US);
    applet = new HyperGeometricZeros();
    applet.init();
    applet.start();
  }

  @SuppressWarnings("unchecked")
  private <T> T get(String name) throws Exception {
    // Reads a private field of the applet by name; a wrong name throws NoSuchFieldException, and
    // the unchecked cast fails only where the caller assigns the result.
    Field field = HyperGeometricZeros.class.getDeclaredField(name);
    field.setAccessible(true);
    return (T) field.get(applet);
  }

  private String text(String pane) throws Exception {
    // Each table is an IterPane whose viewport view is a text component, one row per line.
    return ((JTextComponent) ((IterPane) get(pane)).getViewport().getView()).getText();
  }

  private void press(Component component, int keyCode) {
    // The event goes straight to each key listener, so neither focus nor the event thread is
    // needed.
    KeyEvent evt = new KeyEvent(component, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
    for (KeyListener listener : component.getKeyListeners()) {
      listener.keyPressed(evt);
    }
  }

  private void mouse(Component component, int id, int x, int y) {
    MouseEvent evt = new MouseEvent(component, id, 0, 0, x, y, 1, false);
    for (MouseListener listener : component.getMouseListeners()) {
      // Only these four ids reach listeners; any other id calls nothing.
      if (id == MouseEvent.MOUSE_PRESSED) listener.mousePressed(evt);
      if (id == MouseEvent.MOUSE_CLICKED) listener.mouseClicked(evt);
    }
    for (MouseMotionListener listener : component.getMouseMotionListeners()) {
      if (id == MouseEvent.MOUSE_DRAGGED) listener.mouseDragged(evt);
      if (id == MouseEvent.MOUSE_MOVED) listener.mouseMoved(evt);
    }
  }

  /**
   * Sets the field's text, then clicks Update, which runs the button's action at once.
   */
  private void update(String field, String text) throws Exception {
    ((DoubleField) get(field)).setText(text);
    ((AbstractButton) get("updateButton")).doClick();
  }

  @Test
  public void startFillsBothTablesAndPlotsTheZeros() throws Exception {
    String[] coeffs = text("coeffsIterPane").split("\n");
    String[] zeros = text("rootsIterPane").split("\n");
    // The default degree is 8: nine coefficients c_0 to c_8 and eight zeros.
    assertEquals(9, coeffs.length);
    assertEquals(8, zeros.length);
    for (String row : zeros) {
      // The zero is the second tab-separated column; its imaginary part runs from the last '+' or
      // '-' up to the final character, which is dropped.
      String zero = row.split("\t")[1];
      int split = Math.max(zero.lastIndexOf('+'), zero.lastIndexOf('-'));
      double zRe = Double.parseDouble(zero.substring(0, split));
      double zIm = Double.parseDouble(zero.substring(split, zero.length() - 1));
      double re = 0, im = 0, size = 0;
      // Horner's rule in complex numbers from c_8 down, while size sums |c_k| |z|^k, so the
      // residual is judged against the size of the terms and must be below 1e-8 of it.
      for (int k = 8; k >= 0; k--) {
        double c = Double.parseDouble(coeffs[k].split("\t")[1]);
        double next = re * zRe - im * zIm + c;
        im = re * zIm + im * zRe;
        re = next;
        size += Math.abs(c) * Math.pow(Math.hypot(zRe, zIm), k);
      }
      assertEquals(0.0, Math.hypot(re, im) / size, 1e-8);
    }
    DataGrapher2D grapher = get("grapher");
    assertEquals(2.0, grapher.getXMax(), 0.0);
    BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
    grapher.paint(image.getGraphics());
    int red = 0;
    for (int x = 0; x < 300; x++) {
      for (int y = 0; y < 300; y++) {
        // Only opaque pixels of exactly this red are counted, and at least 8 must be found.
        if (image.getRGB(x, y) == 0xffcc0000) red++;
      }
    }
    assertTrue(red >= 8);
  }

  @Test
  public void updateRejectsBadTextAndRecomputesGoodInput() throws Exception {
    String zeros = text("rootsIterPane");
    ((DoubleField) get("degreeField")).setText("5");
    update("bField", "abc");
    assertNotEquals(((DoubleField) get("degreeField")).getBackground(),
            ((DoubleField) get("bField")).getBackground());
    assertEquals(zeros, text("rootsIterPane"));
    ((DoubleField) get("xMaxField")).setText("2pi");
    update("bField", "-3.7");
    zeros = text("rootsIterPane");
    assertEquals(5, zeros.split("\n").length);
    assertEquals(2 * Math.PI, ((DataGrapher2D) get("grapher")).getXMax(), 1e-12);
    // b = -0.5 sets the error label and leaves the degree-5 zeros in the table.
    update("bField", "-0.5");
    assertEquals("Singularity or overflow encountered in coefficients", ((JLabel) get("errorLabel")).getText());
    assertEquals(zeros, text("rootsIterPane"));
    ((DoubleField) get("degreeField")).setText("60");
    update("bField", "-1");
    assertEquals(60, text("rootsIterPane").split("\n").length);
  }

  @Test
  public void bSliderMovesB() throws Exception {
    Slider slider = get("bSlider");
    DoubleField bField = get("bField");
    String zeros = text("rootsIterPane");
    // One right-arrow step raises b to -0.92 and changes the zeros; the drag to x = 85 then sets b
    // to -4.0.
    press(slider, KeyEvent.VK_RIGHT);
    assertEquals(-0.92, bField.getDoubleVal(), 1e-12);
    assertNotEquals(zeros, text("rootsIterPane"));
    mouse(slider, MouseEvent.MOUSE_DRAGGED, 85, 9);
    assertEquals(-4.0, bField.getDoubleVal(), 1e-12);
  }

  @Test
  public void presetsAxesPanningAndZoomSetTheDomain() throws Exception {
    DataGrapher2D grapher = get("grapher");
    DoubleField xMaxField = get("xMaxField");
    ComplexDomainChoiceBox box = get("domainChoiceBox");
    // Preset 3 sets the x maximum field to "5" and the y minimum to -5.
    box.setSelectedIndex(3);
    assertEquals("5", xMaxField.getText());
    assertEquals(-5.0, grapher.getYMin(), 0.0);

    mouse(grapher, MouseEvent.MOUSE_MOVED, 150, 150);
    assertTrue(((JLabel) get("cursorLocateLabel")).getText().length() > 0);
    mouse(grapher, MouseEvent.MOUSE_PRESSED, 150, 150);
    // Dragging 30 pixels left shifts the domain right, keeps its width of 10 and updates
    // xMaxField.
    mouse(grapher, MouseEvent.MOUSE_DRAGGED, 120, 150);
    assertTrue(grapher.getXMax() > 5.0);
    assertEquals(10.0, grapher.getXMax() - grapher.getXMin(), 1e-9);
    assertEquals(grapher.getXMax(), xMaxField.getDoubleVal(), 1e-8);
    // The default-domain control answers a mouse click, so it is driven with MOUSE_CLICKED; it
    // restores an x maximum of 5.
    mouse(get("defaultDomainButton"), MouseEvent.MOUSE_CLICKED, 1, 1);
    assertEquals(5.0, grapher.getXMax(), 0.0);

    Slider zoomSlider = null;
    for (Component component : ((Container) get("zoomPanel")).getComponents()) {
      if (component instanceof Slider) zoomSlider = (Slider) component;
    }
    // The zoom slider runs from -1 to 1, so one step is 0.02; from 0 the scale is 10^(0 - 0.02)
    // with the default factor 10, giving a half-width of 5 * 10^-0.02 about the centre 0, so xMin
    // = -xMax.
    press(zoomSlider, KeyEvent.VK_RIGHT);
    assertEquals(5.0 * Math.pow(10, -0.02), grapher.getXMax(), 1e-9);
    assertEquals(grapher.getXMax(), xMaxField.getDoubleVal(), 1e-8);
    assertEquals(-grapher.getXMax(), grapher.getXMin(), 1e-12);

    ((AbstractButton) get("boxedAxesButton")).doClick();
    assertEquals(DataGrapher2D.BOXED_AXES, grapher.getAxesStyle());
    ((AbstractButton) get("crossedAxesButton")).doClick();
    assertEquals(DataGrapher2D.CROSSED_AXES, grapher.getAxesStyle());
  }
}
