package com.bribefen.slider;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * A horizontal slider over the doubles from doubleMin to doubleMax. Its owner passes it the mouse
 * and key events it listens to, and the slider answers with the value they choose.
 */
public class Slider extends JComponent {
  /**
   * Pixels between each end of the track and the component's edge.
   */
  private static final int INSET = 5;
  /**
   * An arrow key moves the value by this part of the range.
   */
  private static final double KEY_STEP = 0.01;

  private double doubleMin = 0.0;
  private double doubleMax = 1.0;
  private double doubleVal = 0.0;

  public Slider() {
    setFocusable(true);
  }

  public void setDoubleMin(double doubleMin) {
    this.doubleMin = doubleMin;
    repaint();
  }

  public void setDoubleMax(double doubleMax) {
    this.doubleMax = doubleMax;
    repaint();
  }

  public void setDoubleVal(double doubleVal) {
    this.doubleVal = Math.max(doubleMin, Math.min(doubleMax, doubleVal));
    repaint();
  }

  /**
   * Moves the knob under the mouse and gives its value.
   */
  public double getDoubleVal(MouseEvent evt) {
    double fraction = (evt.getX() - INSET) / (double) (getWidth() - 2 * INSET);
    setDoubleVal(doubleMin + fraction * (doubleMax - doubleMin));
    return doubleVal;
  }

  /**
   * The right and up arrows step the value up, the left and down arrows step it down; other keys
   * leave it.
   */
  public double getDoubleVal(KeyEvent evt) {
    double step = KEY_STEP * (doubleMax - doubleMin);
    switch (evt.getKeyCode()) {
      case KeyEvent.VK_RIGHT: case KeyEvent.VK_UP:
        setDoubleVal(doubleVal + step);
        break;
      case KeyEvent.VK_LEFT: case KeyEvent.VK_DOWN:
        setDoubleVal(doubleVal - step);
        break;
    }
    return doubleVal;
  }

  @Override
  protected void paintComponent(Graphics g) {
    int middle = getHeight() / 2;
    int knobX = INSET + (int) Math.round((doubleVal - doubleMin) / (doubleMax - doubleMin)
            * (getWidth() - 2 * INSET));
    g.setColor(Color.gray);
    g.fillRect(INSET, middle - 1, getWidth() - 2 * INSET, 3);
    g.setColor(isFocusOwner() ? Color.blue : Color.darkGray);
    g.fillRect(knobX - 3, 2, 7, getHeight() - 4);
  }
}
