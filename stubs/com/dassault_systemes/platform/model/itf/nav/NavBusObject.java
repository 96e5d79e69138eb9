// Stand-in for the host platform's concrete business object.
package com.dassault_systemes.platform.model.itf.nav;

import com.dassault_systemes.platform.model.Oxid;

public class NavBusObject implements INavBusObject, IOxIdentifiable {
  private final Oxid _oxid;

  public NavBusObject(Oxid oxid) {
    _oxid = oxid;
  }

  @Override
  public Oxid getOxid() {
    return _oxid;
  }

  @Override
  public String toString() {
    return String.valueOf(_oxid);
  }
}
