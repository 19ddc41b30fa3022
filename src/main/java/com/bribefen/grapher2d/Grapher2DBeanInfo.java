package com.bribefen.grapher2d;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Arrays;

/**
 * Gives Grapher2D's style and location properties their tagged editors; the other properties are
 * found by introspection as usual.
 */
public class Grapher2DBeanInfo extends SimpleBeanInfo {
  // Introspector keeps names starting with two capitals as they are, so "XAxisTitleLocation".
  private static final String[] NAMES = {"axesStyle", "XAxisTitleLocation", "XTicLabelsLocation",
      "YAxisTitleLocation", "YTicLabelsLocation"};
  private static final Class<?>[] EDITORS = {AxesStyle2DPropertyEditor.class,
      XAxisTitleLocationPropertyEditor.class, XTicLabelsLocationPropertyEditor.class,
      YAxisTitleLocationPropertyEditor.class, YTicLabelsLocationPropertyEditor.class};

  @Override
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      PropertyDescriptor[] descriptors = Introspector.getBeanInfo(Grapher2D.class,
          Introspector.IGNORE_IMMEDIATE_BEANINFO).getPropertyDescriptors();
      for (PropertyDescriptor descriptor : descriptors) {
        int i = Arrays.asList(NAMES).indexOf(descriptor.getName());
        if (i >= 0) {
          descriptor.setPropertyEditorClass(EDITORS[i]);
        }
      }
      return descriptors;
    } catch (IntrospectionException e) {
      return null;
    }
  }
}
