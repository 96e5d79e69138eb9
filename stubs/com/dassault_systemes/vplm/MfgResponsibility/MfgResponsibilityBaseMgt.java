// Stand-in for the host platform's generic responsibility service: links are held in memory,
// shared by all instances for the life of the JVM. It keeps no activities, so every activity is null.
package com.dassault_systemes.vplm.MfgResponsibility;

import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicAttributeItf;
import com.dassault_systemes.platform.model.CommonWebException;
import com.dassault_systemes.platform.model.Oxid;
import com.dassault_systemes.platform.model.itf.nav.INavBusObject;
import com.dassault_systemes.platform.model.itf.nav.IOxIdentifiable;
import com.dassault_systemes.platform.model.itf.nav.NavBusObject;
import com.dassault_systemes.platform.model.services.links.LinkOutputAndErrorInfo;
import com.dassault_systemes.platform.model.services.links.LinkRelationInformation;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import matrix.db.Context;

public class MfgResponsibilityBaseMgt {
  /** Each held link: its Oxid to {link, source, target}. */
  private static final Map<Oxid, INavBusObject[]> _links = new LinkedHashMap<>();

  public LinkOutputAndErrorInfo createMfgResponsibilityCnx(Context context, INavBusObject object, INavBusObject theParent, Hashtable<IPLMDictionaryPublicAttributeItf, Object> theAttributes, String linkType) throws CommonWebException, Exception {
    NavBusObject link = new NavBusObject(new Oxid(linkType, UUID.randomUUID().toString()));
    _links.put(link.getOxid(), new INavBusObject[] { link, object, theParent });
    return new LinkOutputAndErrorInfo(link, null);
  }

  public LinkOutputAndErrorInfo removeMfgResponsibilityCnx(Context context, INavBusObject object) throws CommonWebException, Exception {
    Oxid oxid = oxid(object);
    return new LinkOutputAndErrorInfo(object, _links.remove(oxid) != null ? null : "link " + oxid + " is not held");
  }

  public List<List<INavBusObject>> getResponsibilityCnxsFromSources(Context context, List<INavBusObject> objects) throws CommonWebException, Exception {
    return linksAt(1, objects);
  }

  public List<List<INavBusObject>> getResponsibilityCnxsFromTargets(Context context, List<INavBusObject> objects) throws CommonWebException, Exception {
    return linksAt(2, objects);
  }

  public List<LinkRelationInformation> getTargetsFromResponsibilityCnxs(Context context, List<INavBusObject> links, boolean[] theIsToGetActivity) throws CommonWebException, Exception {
    List<LinkRelationInformation> res = new ArrayList<>();
    for (INavBusObject link : links) {
      res.add(new LinkRelationInformation(link, held(link)[2], null));
    }
    return res;
  }

  public List<INavBusObject> getSourcesFromResponsibilityCnxs(Context context, List<INavBusObject> links) throws CommonWebException, Exception {
    List<INavBusObject> res = new ArrayList<>();
    for (INavBusObject link : links) {
      res.add(held(link)[1]);
    }
    return res;
  }

  /** For each object, the held links whose end at the given index has the object's Oxid. */
  private static List<List<INavBusObject>> linksAt(int end, List<INavBusObject> objects) {
    List<List<INavBusObject>> res = new ArrayList<>();
    for (INavBusObject object : objects) {
      List<INavBusObject> found = new ArrayList<>();
      for (INavBusObject[] held : _links.values()) {
        if (oxid(held[end]).equals(oxid(object))) {
          found.add(held[0]);
        }
      }
      res.add(found);
    }
    return res;
  }

  private static INavBusObject[] held(INavBusObject link) throws CommonWebException {
    INavBusObject[] held = _links.get(oxid(link));
    if (held == null) {
      throw new CommonWebException("link " + oxid(link) + " is not held");
    }
    return held;
  }

  private static Oxid oxid(INavBusObject object) {
    return ((IOxIdentifiable) object).getOxid();
  }
}
