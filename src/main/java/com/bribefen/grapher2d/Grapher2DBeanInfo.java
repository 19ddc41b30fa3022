package com.bribefen.grapher2d;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Gives Grapher2D's style and location properties their tagged editors; the other properties are
 * found by introspection as usual.
 */
public class Grapher2DBeanInfo extends SimpleBeanInfo {
  private static final String[] NAMES = {"axesStyle", "xAxisTitleLocation", "xTicLabelsLocation",
      "yAxisTitleLocation", "yTicLabelsLocation"};
  private static final Class<?>[] EDITORS = {AxesStyle2DPropertyEditor.class,
      XAxisTitleLocationPropertyEditor.class, XTicLabelsLocationPropertyEditor.class,
      YAxisTitleLocationPropertyEditor.class, YTicLabelsLocationPropertyEditor.class};

  @Override
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      PropertyDescriptor[] descriptors = Introspector.getBeanInfo(Grapher2D.class,
          Introspector.IGNORE_IMMEDIATE_BEANINFO).getPropertyDescriptors();
      for (int d = 0; d < descriptors.length; d++) {
        for (int i = 0; i < NAMES.length; i++) {
          // Introspector keeps names that start with two capitals, such as "XAxisTitleLocation".
          if (NAMES[i].equalsIgnoreCase(descriptors[d].getName())) {
            descriptors[d] = new PropertyDescriptor(NAMES[i], Grapher2D.class);
            descriptors[d].setPropertyEditorClass(EDITORS[i]);
          }
        }
      }
      return descriptors;
    } catch (IntrospectionException e) {
      return null;
    }
  }
}
