package com.bribefen.domainchoicebox;

import javax.swing.DefaultComboBoxModel;

/**
 * Preset squares of the complex plane, centred on the origin.
 */
public class ComplexDomainChoiceBox extends DomainChoiceBox {

  /**
   * Half the side of each square, in menu order.
   */
  private static final String[] BOUNDS = {"0.5", "1", "2", "5", "10"};

  public ComplexDomainChoiceBox() {
    domainOptions = new String[BOUNDS.length];
    for (int i = 0; i < BOUNDS.length; i++) {
      domainOptions[i] = "Re: [-" + BOUNDS[i] + "," + BOUNDS[i] + "]   Im: [-" + BOUNDS[i] + ","
              + BOUNDS[i] + "]";
    }
    setModel(new DefaultComboBoxModel<>(domainOptions));
    setSelectedIndex(2);
  }

  @Override
  public void putDomainRangeVals() {
    // Nothing selected (index -1) leaves the domain as it is.
    if (getSelectedIndex() >= 0) {
      String bound = BOUNDS[getSelectedIndex()];
      double val = Double.parseDouble(bound);
      updateRegisteredObjects(-val, val, -val, val, "-" + bound, bound, "-" + bound, bound);
    }
  }
}
