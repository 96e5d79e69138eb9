// Stand-in for the host platform's link result: the link and an error text (null on success).
package com.dassault_systemes.platform.model.services.links;

import com.dassault_systemes.platform.model.itf.nav.INavBusObject;

public class LinkOutputAndErrorInfo {
  private final INavBusObject _link;
  private final String _error;

  public LinkOutputAndErrorInfo(INavBusObject link, String error) {
    _link = link;
    _error = error;
  }

  public INavBusObject getLink() {
    return _link;
  }

  public String getError() {
    return _error;
  }
}
