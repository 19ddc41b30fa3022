package com.bribefen.taggedintpropertyeditor;

import java.beans.PropertyEditorSupport;

/**
 * A property editor for an int property that takes one of a few named values, each a TaggedInt.
 */
public class TaggedIntPropertyEditor extends PropertyEditorSupport {

  /**
   * Menu text, int value and the Java expression that gives the value.
   */
  public static class TaggedInt {
    private String text;
    private int value;
    private String javaInitializationString;

    public TaggedInt(String text, int value, String javaInitializationString) {
      this.text = text;
      this.value = value;
      this.javaInitializationString = javaInitializationString;
    }
  }

  private TaggedInt[] taggedInts;

  public TaggedIntPropertyEditor(TaggedInt[] taggedInts) {
    this.taggedInts = taggedInts;
  }

  /**
   * The tag holding the current value, or null when no tag holds it.
   */
  private TaggedInt currentTag() {
    for (TaggedInt tag : taggedInts) {
      if (getValue() instanceof Integer && tag.value == (Integer) getValue()) {
        return tag;
      }
    }
    return null;
  }

  @Override
  public String[] getTags() {
    String[] tags = new String[taggedInts.length];
    for (int i = 0; i < taggedInts.length; i++) {
      tags[i] = taggedInts[i].text;
    }
    return tags;
  }

  @Override
  public String getAsText() {
    TaggedInt tag = currentTag();
    return tag == null ? null : tag.text;
  }

  @Override
  public void setAsText(String text) throws IllegalArgumentException {
    for (TaggedInt tag : taggedInts) {
      if (tag.text.equals(text)) {
        setValue(tag.value);
        return;
      }
    }
    throw new IllegalArgumentException(text);
  }

  @Override
  public String getJavaInitializationString() {
    TaggedInt tag = currentTag();
    return tag == null ? null : tag.javaInitializationString;
  }
}
