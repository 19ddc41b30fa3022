package com.bribefen.domainchoicebox;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;

import javax.swing.JComboBox;

/**
 * A choice box of preset domains. Choosing a preset and calling putDomainRangeVals() writes its
 * bounds into the registered domain array and fields and redraws the registered grapher.
 */
public abstract class DomainChoiceBox extends JComboBox<String> {
  protected String[] domainOptions;
  private Grapher2D grapher;
  private double[] domainRange;
  private DoubleField xMinField;
  private DoubleField xMaxField;
  private DoubleField yMinField;
  private DoubleField yMaxField;

  /**
   * Passes the bounds of the selected option to updateRegisteredObjects.
   */
  abstract public void putDomainRangeVals();

  public void registerObjects(Grapher2D grapher, double[] domainRange, DoubleField xMinField,
          DoubleField xMaxField, DoubleField yMinField, DoubleField yMaxField) {
    this.grapher = grapher;
    this.domainRange = domainRange;
    this.xMinField = xMinField;
    this.xMaxField = xMaxField;
    this.yMinField = yMinField;
    this.yMaxField = yMaxField;
  }

  /**
   * The numbers go into the domain array, which the grapher draws from; the strings go into the
   * fields.
   */
  protected void updateRegisteredObjects(double xMin, double xMax, double yMin, double yMax,
          String xMinString, String xMaxString, String yMinString, String yMaxString) {
    domainRange[0] = xMin;
    domainRange[1] = xMax;
    domainRange[2] = yMin;
    domainRange[3] = yMax;
    xMinField.setText(xMinString);
    xMaxField.setText(xMaxString);
    yMinField.setText(yMinString);
    yMaxField.setText(yMaxString);
    grapher.repaint();
  }
}
