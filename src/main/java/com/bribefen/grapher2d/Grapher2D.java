package com.bribefen.grapher2d;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.numberlabel.NumberLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;

import javax.swing.JPanel;

/**
 * A panel that draws 2D axes, tic labels and axis titles over the domain {xMin, xMax, yMin, yMax},
 * an array that registerObjects shares with the caller. The caller forwards its mouse events to
 * the mouse methods; dragging pans the domain.
 */
public class Grapher2D extends JPanel implements AxesStyle2DConstants {
  // For the location codes LEFT (4) to BELOW (18): the side of a point that a string goes to,
  // -1 left or above, 1 right or below, 0 centred.
  private static final int[] SIDE_X = {-1, 1, 1, 1, -1, -1, 0, 0, 0, 1, -1, 1, -1, 0, 0};
  private static final int[] SIDE_Y = {0, 0, -1, 1, -1, 1, 0, -1, 1, -1, -1, 1, 1, -1, 1};

  private int axesStyle = CROSSED_AXES, xAxisTitleLocation = RIGHT, xTicLabelsLocation = BELOW;
  private int yAxisTitleLocation = TOP, yTicLabelsLocation = LEFT;
  private String xAxisTitle = "x", yAxisTitle = "y";
  private Color xAxisTitleColor = Color.lightGray, yAxisTitleColor = Color.lightGray;
  private Color xTicLabelsColor = Color.lightGray, axesColor = Color.lightGray;
  private double[] domain = {-1, 1, -1, 1};
  private DoubleField[] fields;
  private NumberLabel numberLabel;
  private int lastX, lastY;

  public Grapher2D() {
    setBackground(Color.black);
    setFont(new Font("SansSerif", Font.PLAIN, 10));
  }

  /**
   * Makes domainRange the live domain; setDomain also shows its values in the four fields.
   */
  public void registerObjects(double[] domainRange, DoubleField xMinField, DoubleField xMaxField,
      DoubleField yMinField, DoubleField yMaxField) {
    domain = domainRange;
    fields = new DoubleField[] {xMinField, xMaxField, yMinField, yMaxField};
  }

  public void setNumberLabel(NumberLabel numberLabel) {
    this.numberLabel = numberLabel;
  }

  /**
   * Draws from the registered domain.
   */
  public void init() {
    repaint();
  }

  public void setDomain(double xMin, double xMax, double yMin, double yMax) {
    double[] values = {xMin, xMax, yMin, yMax};
    for (int i = 0; i < 4; i++) {
      domain[i] = values[i];
      if (fields != null) {
        fields[i].setDoubleText(values[i]);
      }
    }
    repaint();
  }

  protected int xToPixel(double x) {
    return (int) Math.rint((x - domain[0]) / (domain[1] - domain[0]) * (getWidth() - 1));
  }

  protected int yToPixel(double y) {
    return (int) Math.rint((domain[3] - y) / (domain[3] - domain[2]) * (getHeight() - 1));
  }

  protected double pixelToX(int pixel) {
    return domain[0] + pixel * (domain[1] - domain[0]) / (getWidth() - 1);
  }

  protected double pixelToY(int pixel) {
    return domain[3] - pixel * (domain[3] - domain[2]) / (getHeight() - 1);
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (axesStyle == NO_AXES) {
      return;
    }
    Insets in = getInsets();
    int left = in.left, top = in.top;
    int right = getWidth() - 1 - in.right, bottom = getHeight() - 1 - in.bottom;
    boolean crossed = axesStyle == CROSSED_AXES || axesStyle == GRID_AND_CROSSED_AXES;
    // Crossed axes go through the origin, kept inside the border; other styles use the border.
    int row = crossed ? Math.max(top, Math.min(yToPixel(0), bottom)) : bottom;
    int column = crossed ? Math.max(left, Math.min(xToPixel(0), right)) : left;
    // Pass 0 draws the grid lines, pass 1 the tic marks and labels.
    for (int pass = axesStyle == BOXED_AXES || axesStyle == CROSSED_AXES ? 1 : 0; pass < 2; pass++) {
      drawTics(g, false, row, xTicLabelsLocation, pass == 0, crossed);
      drawTics(g, true, column, yTicLabelsLocation, pass == 0, crossed);
    }
    g.setColor(axesColor);
    if (crossed) {
      g.drawLine(left, row, right, row);
      g.drawLine(column, top, column, bottom);
    } else if (axesStyle == BOXED_AXES) {
      g.drawRect(left, top, right - left, bottom - top);
    }
    int xTitle = xAxisTitleLocation - LEFT, yTitle = yAxisTitleLocation - LEFT;
    if (xAxisTitleLocation != NO_LABEL) {
      g.setColor(xAxisTitleColor);
      place(g, xAxisTitle, SIDE_X[xTitle] > 0 ? right : left, row, SIDE_X[xTitle], SIDE_Y[xTitle]);
    }
    if (yAxisTitleLocation != NO_LABEL) {
      g.setColor(yAxisTitleColor);
      place(g, yAxisTitle, column, SIDE_Y[yTitle] < 0 ? top : bottom, SIDE_X[yTitle],
          SIDE_Y[yTitle]);
    }
  }

  /**
   * Draws, for each tic of the x (or y) axis lying at pixel across, its grid line when grid is
   * true, else its tic mark and its label by location; the origin is not labelled on crossed axes.
   */
  private void drawTics(Graphics g, boolean yAxis, int across, int location, boolean grid,
      boolean crossed) {
    double min = domain[yAxis ? 2 : 0], max = domain[yAxis ? 3 : 1], rough = (max - min) / 5;
    // The step, factor * 10^exponent with a factor of 1, 2, 5 or 10, is near a fifth of the span.
    int exponent = (int) Math.floor(Math.log10(rough));
    double ratio = rough / Math.pow(10, exponent);
    int factor = ratio < 1.5 ? 1 : ratio < 3.5 ? 2 : ratio < 7.5 ? 5 : 10;
    double step = factor * Math.pow(10, exponent);
    int length = grid ? getWidth() + getHeight() : 2;
    int size = yAxis ? getWidth() : getHeight();
    // INSIDE faces the panel's centre from the axis.
    int side = location >= INSIDE ? (location == INSIDE) == (across < size / 2) ? 1 : -1
        : (yAxis ? SIDE_X : SIDE_Y)[location - LEFT];
    for (long k = (long) Math.ceil(min / step), last = k + 20; k <= max / step && k < last; k++) {
      int p = yAxis ? yToPixel(k * step) : xToPixel(k * step);
      g.setColor(grid ? axesColor.darker() : axesColor);
      if (yAxis) {
        g.drawLine(across - length, p, across + length, p);
      } else {
        g.drawLine(p, across - length, p, across + length);
      }
      if (!grid && location != NO_LABEL && !(crossed && k == 0)) {
        String label = BigDecimal.valueOf(k * factor).scaleByPowerOfTen(exponent)
            .stripTrailingZeros().toPlainString();
        g.setColor(xTicLabelsColor);
        place(g, label, yAxis ? across : p, yAxis ? p : across, yAxis ? side : 0, yAxis ? 0 : side);
      }
    }
  }

  /**
   * Draws s on its background beside (x, y): sideX of -1, 0 or 1 puts it left of, centred on or
   * right of x, sideY above, centred on or below y; it is kept inside the border.
   */
  private void place(Graphics g, String s, int x, int y, int sideX, int sideY) {
    FontMetrics metrics = g.getFontMetrics();
    Insets in = getInsets();
    int width = metrics.stringWidth(s), ascent = metrics.getAscent();
    int descent = metrics.getDescent();
    x = Math.max(in.left + 1,
        Math.min(x + sideX * 3 + (sideX - 1) * width / 2, getWidth() - in.right - 2 - width));
    y = Math.max(in.top + 1 + ascent,
        Math.min(y + sideY * 3 + (sideY + 1) * ascent / 2, getHeight() - in.bottom - 2 - descent));
    Color color = g.getColor();
    g.setColor(getBackground());
    g.fillRect(x, y - ascent, width, ascent + descent);
    g.setColor(color);
    g.drawString(s, x, y);
  }

  public void mouseClicked(MouseEvent evt) {
  }

  public void mouseEntered(MouseEvent evt) {
  }

  public void mouseExited(MouseEvent evt) {
    numberLabel.setText("");
  }

  public void mousePressed(MouseEvent evt) {
    lastX = evt.getX();
    lastY = evt.getY();
  }

  public void mouseReleased(MouseEvent evt) {
  }

  /**
   * Pans so that the point under the mouse stays under it.
   */
  public void mouseDragged(MouseEvent evt) {
    double dx = pixelToX(lastX) - pixelToX(evt.getX()), dy = pixelToY(lastY) - pixelToY(evt.getY());
    setDomain(domain[0] + dx, domain[1] + dx, domain[2] + dy, domain[3] + dy);
    mousePressed(evt);
    mouseMoved(evt);
  }

  public void mouseMoved(MouseEvent evt) {
    numberLabel.setNumbers(pixelToX(evt.getX()), pixelToY(evt.getY()));
  }

  public int getAxesStyle() {
    return axesStyle;
  }

  public void setAxesStyle(int axesStyle) {
    this.axesStyle = axesStyle;
  }

  public int getXAxisTitleLocation() {
    return xAxisTitleLocation;
  }

  public void setXAxisTitleLocation(int xAxisTitleLocation) {
    this.xAxisTitleLocation = xAxisTitleLocation;
  }

  public int getXTicLabelsLocation() {
    return xTicLabelsLocation;
  }

  public void setXTicLabelsLocation(int xTicLabelsLocation) {
    this.xTicLabelsLocation = xTicLabelsLocation;
  }

  public int getYAxisTitleLocation() {
    return yAxisTitleLocation;
  }

  public void setYAxisTitleLocation(int yAxisTitleLocation) {
    this.yAxisTitleLocation = yAxisTitleLocation;
  }

  public int getYTicLabelsLocation() {
    return yTicLabelsLocation;
  }

  public void setYTicLabelsLocation(int yTicLabelsLocation) {
    this.yTicLabelsLocation = yTicLabelsLocation;
  }

  public String getXAxisTitle() {
    return xAxisTitle;
  }

  public void setXAxisTitle(String xAxisTitle) {
    this.xAxisTitle = xAxisTitle;
  }

  public String getYAxisTitle() {
    return yAxisTitle;
  }

  public void setYAxisTitle(String yAxisTitle) {
    this.yAxisTitle = yAxisTitle;
  }

  public Color getXAxisTitleColor() {
    return xAxisTitleColor;
  }

  public void setXAxisTitleColor(Color xAxisTitleColor) {
    this.xAxisTitleColor = xAxisTitleColor;
  }

  public Color getYAxisTitleColor() {
    return yAxisTitleColor;
  }

  public void setYAxisTitleColor(Color yAxisTitleColor) {
    this.yAxisTitleColor = yAxisTitleColor;
  }

  public Color getXTicLabelsColor() {
    return xTicLabelsColor;
  }

  public void setXTicLabelsColor(Color xTicLabelsColor) {
    this.xTicLabelsColor = xTicLabelsColor;
  }

  public Color getAxesColor() {
    return axesColor;
  }

  public void setAxesColor(Color axesColor) {
    this.axesColor = axesColor;
  }

  public double getXMin() {
    return domain[0];
  }

  public void setXMin(double xMin) {
    domain[0] = xMin;
  }

  public double getXMax() {
    return domain[1];
  }

  public void setXMax(double xMax) {
    domain[1] = xMax;
  }

  public double getYMin() {
    return domain[2];
  }

  public void setYMin(double yMin) {
    domain[2] = yMin;
  }

  public double getYMax() {
    return domain[3];
  }

  public void setYMax(double yMax) {
    domain[3] = yMax;
  }
}
