/*
 * Offers seven preset plotting windows in a combo box and reports the bounds of the chosen one.
 * The constructor fills the inherited domainOptions labels, installs them as the model and selects
 * the second entry. putDomainRangeVals turns the selected index into numeric bounds and matching
 * text, then hands both to updateRegisteredObjects.
 */
package com.bribefen.domainchoicebox;

import javax.swing.DefaultComboBoxModel;

public class RealDomainChoiceBox extends DomainChoiceBox{

  public RealDomainChoiceBox() {
    // Each label's index must equal its case number in putDomainRangeVals, so adding a window
    // means changing both.
    domainOptions = new String[7];

    domainOptions[0] = "Domain: [-1,1]   Range: [-1,1]";
    domainOptions[1] = "Domain: [-3,3]   Range: [-3,3]";
    domainOptions[2] = "Domain: [-pi,pi]   Range: [-1,1]";
    domainOptions[3] = "Domain: [-pi,pi]   Range: [-pi,pi]";
    domainOptions[4] = "Domain: [-2pi,2pi]   Range: [-pi/2,pi/2]";
    domainOptions[5] = "Domain: [-2pi,2pi]   Range: [-2,2]";
    domainOptions[6] = "Domain: [-10,10]   Range: [-10,10]";

    setModel(new DefaultComboBoxModel<>(domainOptions));

    // Starts on the [-3,3] window.
    setSelectedIndex(1);
  }

  /**
   * Set the domain and range values for the selected option and pass them
   * to the registered objects.
   */

  @Override
  public void putDomainRangeVals() {
    // These zeros and empty strings reach the registered objects only when the index matches no
    // case, such as -1 with nothing selected.
    double xMin = 0.0;
    double xMax = 0.0;
    double yMin = 0.0;
    double yMax = 0.0;
    String xMinString = "";
    String xMaxString = "";
    String yMinString = "";
    String yMaxString = "";

    switch (this.getSelectedIndex()) {
      case 0: xMin = -1.; xMinString = "-1";
        xMax =  1.; xMaxString = "1";
        yMin = -1.; yMinString = "-1";
        yMax =  1.; yMaxString = "1";
        break;

      case 1: xMin = -3.; xMinString = "-3";
        xMax =  3.; xMaxString = "3";
        yMin = -3.; yMinString = "-3";
        yMax =  3.; yMaxString = "3";
        break;

      case 2: xMin = -Math.PI; xMinString = "-pi";
        xMax =  Math.PI; xMaxString = "pi";
        yMin = -1.; yMinString = "-1";
        yMax =  1.; yMaxString = "1";
        break;

      case 3: xMin = -Math.PI; xMinString = "-pi";
        xMax =  Math.PI; xMaxString = "pi";
        yMin = -Math.PI; yMinString = "-pi";
        yMax =  Math.PI; yMaxString = "pi";
        break;

      // For example, this case sends x bounds of about ±6.2832 and y bounds of about ±1.5708, with
      // the text kept as "-2pi" and "pi/2".
      case 4: xMin = -(2 * Math.PI); xMinString = "-2pi";
        xMax =  (2 * Math.PI); xMaxString = "2pi";
        yMin = -(Math.PI /2); yMinString = "-pi/2";
        yMax =  (Math.PI /2); yMaxString = "pi/2";
        break;

      case 5: xMin = -(2 * Math.PI); xMinString = "-2pi";
        xMax =  (2 * Math.PI); xMaxString = "2pi";
        yMin = -2; yMinString = "-2";
        yMax =  2; yMaxString = "2";
        break;

      case 6: xMin = -10.; xMinString = "-10";
        xMax =  10.; xMaxString = "10";
        yMin = -10.; yMinString = "-10";
        yMax =  10.; yMaxString = "10";
        break;
    }

    // Each bound goes out twice, once as a double and once as its symbolic spelling.
    updateRegisteredObjects(xMin, xMax, yMin, yMax, xMinString, xMaxString, yMinString, yMaxString);
  }
}
