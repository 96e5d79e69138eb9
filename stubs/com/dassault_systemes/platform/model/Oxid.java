// Stand-in for the host platform's object identifier: a type and an id.
package com.dassault_systemes.platform.model;

public class Oxid {
  private final String _type;
  private final String _id;

  public Oxid(String type, String id) {
    _type = type;
    _id = id;
  }

  public String getType() {
    return _type;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Oxid && _id.equals(((Oxid) other)._id);
  }

  @Override
  public int hashCode() {
    return _id.hashCode();
  }

  @Override
  public String toString() {
    return _type + ":" + _id;
  }
}
