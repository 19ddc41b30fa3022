package com.bribefen.plotstuff2d;

import java.awt.Color;

/**
 * One plotted trace: the points (dataX[i], dataY[i]) for i below numPoints, drawn in plotColor.
 * Style 0 joins the points by lines; style 1 draws them as separate points of size plotSize.
 */
public class PlotStuff2D {
  public static final int LINES = 0;
  public static final int POINTS = 1;

  private Color plotColor = Color.black;
  private int plotSize = 1;
  private int plotStyle = LINES;
  private double[] dataX = new double[0];
  private double[] dataY = new double[0];
  private int numPoints = 0;

  public Color getPlotColor() {
    return plotColor;
  }

  public void setPlotColor(Color plotColor) {
    this.plotColor = plotColor;
  }

  public int getPlotSize() {
    return plotSize;
  }

  public void setPlotSize(int plotSize) {
    this.plotSize = plotSize;
  }

  public int getPlotStyle() {
    return plotStyle;
  }

  public void setPlotStyle(int plotStyle) {
    this.plotStyle = plotStyle;
  }

  public double[] getDataX() {
    return dataX;
  }

  public void setDataX(double[] dataX) {
    this.dataX = dataX;
  }

  public double[] getDataY() {
    return dataY;
  }

  public void setDataY(double[] dataY) {
    this.dataY = dataY;
  }

  public int getNumPoints() {
    return numPoints;
  }

  public void setNumPoints(int numPoints) {
    this.numPoints = numPoints;
  }
}
