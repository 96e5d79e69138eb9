// Stand-in for the host platform's link relation: link, target and activity.
package com.dassault_systemes.platform.model.services.links;

import com.dassault_systemes.platform.model.itf.nav.INavBusObject;

public class LinkRelationInformation {
  private final INavBusObject _link;
  private final INavBusObject _target;
  private final INavBusObject _activity;

  public LinkRelationInformation(INavBusObject link, INavBusObject target, INavBusObject activity) {
    _link = link;
    _target = target;
    _activity = activity;
  }

  public INavBusObject getLink() {
    return _link;
  }

  public INavBusObject getTarget() {
    return _target;
  }

  public INavBusObject getActivity() {
    return _activity;
  }
}
