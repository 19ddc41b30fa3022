package com.bribefen.zoompanel;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.slider.Slider;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/**
 * A 325 x 80 panel that zooms the registered grapher about the centre of its domain. Moving the
 * zoom slider right by its whole width zooms in by the zoom factor; moving it left zooms out.
 * After each move it fires the property change "zoomSliderHasMoved", and when one of its fields
 * takes the focus it fires "focusField".
 */
public class ZoomPanel325x80 extends JPanel {
  private Grapher2D grapher;
  private JTextComponent focusField = null;
  private double sliderVal = 0.0;
  private Color backgroundColor = new Color(235, 235, 235);
  private Slider zoomSlider = new Slider();
  private DoubleField zoomFactorField = new DoubleField();

  public ZoomPanel325x80() {
    setLayout(null);
    setBorder(BorderFactory.createEtchedBorder());
    Font font = new Font("Lucida Sans", Font.BOLD, 12);
    addLabel("Zoom: out", font, 10, 15, 85);
    addLabel("in", font, 290, 15, 30);
    addLabel("Zoom factor:", font, 95, 45, 105);

    zoomSlider.setDoubleMin(-1.0);
    zoomSlider.setDoubleMax(1.0);
    zoomSlider.setDoubleVal(sliderVal);
    zoomSlider.setOpaque(false);
    zoomSlider.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        zoom(zoomSlider.getDoubleVal(evt));
      }
      public void mouseEntered(MouseEvent evt) {
        zoomSlider.requestFocusInWindow();
      }
    });
    zoomSlider.addMouseMotionListener(new MouseAdapter() {
      public void mouseDragged(MouseEvent evt) {
        zoom(zoomSlider.getDoubleVal(evt));
      }
    });
    zoomSlider.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent evt) {
        zoom(zoomSlider.getDoubleVal(evt));
      }
    });
    add(zoomSlider);
    zoomSlider.setBounds(95, 15, 190, 18);

    zoomFactorField.setText("10");
    zoomFactorField.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent evt) {
        JTextComponent oldField = focusField;
        focusField = zoomFactorField;
        firePropertyChange("focusField", oldField, focusField);
      }
    });
    add(zoomFactorField);
    zoomFactorField.setBounds(205, 45, 50, 18);
  }

  private void addLabel(String text, Font font, int x, int y, int width) {
    JLabel label = new JLabel(text);
    label.setFont(font);
    add(label);
    label.setBounds(x, y, width, 18);
  }

  public void register(Grapher2D grapher) {
    this.grapher = grapher;
  }

  /**
   * The panel's field that last took the focus, or null before any has.
   */
  public JTextComponent getFocusField() {
    return focusField;
  }

  public void clearLabels() {
    zoomFactorField.setBackground(backgroundColor);
  }

  /**
   * Scales the grapher's domain about its centre by the zoom factor raised to the slider's move.
   * A bad zoom factor marks its field and leaves the domain.
   */
  private void zoom(double newSliderVal) {
    if (zoomFactorField.hasError() || grapher == null) {
      return;
    }
    double scale = Math.pow(zoomFactorField.getDoubleVal(), sliderVal - newSliderVal);
    sliderVal = newSliderVal;
    double xCentre = (grapher.getXMin() + grapher.getXMax()) / 2;
    double yCentre = (grapher.getYMin() + grapher.getYMax()) / 2;
    double xHalf = scale * (grapher.getXMax() - grapher.getXMin()) / 2;
    double yHalf = scale * (grapher.getYMax() - grapher.getYMin()) / 2;
    grapher.setDomain(xCentre - xHalf, xCentre + xHalf, yCentre - yHalf, yCentre + yHalf);
    firePropertyChange("zoomSliderHasMoved", false, true);
  }
}
