package com.bribefen.datagrapher2d;

import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.plotstuff2d.PlotStuff2D;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

/**
 * A Grapher2D that also draws the last numTraces traces given to plotData; points whose
 * coordinates are not finite are skipped, and they break a line.
 */
public class DataGrapher2D extends Grapher2D {
  private int numTraces = 1;
  private final List<PlotStuff2D> traces = new ArrayList<>();

  public void setNumTraces(int numTraces) {
    this.numTraces = numTraces;
  }

  public void plotData() {
    repaint();
  }

  /**
   * Keeps trace, dropping the oldest beyond numTraces, and redraws.
   */
  public void plotData(PlotStuff2D trace) {
    traces.add(trace);
    while (traces.size() > numTraces) {
      traces.remove(0);
    }
    repaint();
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (PlotStuff2D trace : traces) {
      double[] x = trace.getDataX(), y = trace.getDataY();
      int size = trace.getPlotSize(), lastX = 0, lastY = 0;
      boolean joined = false;
      g.setColor(trace.getPlotColor());
      for (int i = 0; i < trace.getNumPoints(); i++) {
        if (!Double.isFinite(x[i]) || !Double.isFinite(y[i])) {
          joined = false;
          continue;
        }
        int px = xToPixel(x[i]), py = yToPixel(y[i]);
        if (trace.getPlotStyle() == PlotStuff2D.POINTS) {
          g.fillOval(px - size / 2, py - size / 2, size, size);
        } else if (joined) {
          g.drawLine(lastX, lastY, px, py);
        }
        lastX = px;
        lastY = py;
        joined = true;
      }
    }
  }
}
