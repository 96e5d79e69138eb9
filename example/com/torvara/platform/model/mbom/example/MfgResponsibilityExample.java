/*
 * Calls each responsibility manager method once, in the order the calls depend on each other. The
 * two creates come first because their links are what the later reads and the removal take. The
 * resource is queried both before and after the removal so that the two printouts can be compared.
 */
package com.torvara.platform.model.mbom.example;

import com.dassault_systemes.platform.model.Oxid;
import com.dassault_systemes.platform.model.itf.nav.INavBusObject;
import com.dassault_systemes.platform.model.itf.nav.NavBusObject;
import com.dassault_systemes.platform.model.services.links.LinkRelationInformation;
import com.torvara.platform.model.mbom.implementation.MBOMMfgResponsibilityMgt;

import java.util.Hashtable;
import java.util.List;

import matrix.db.Context;

/**
 * Plays the host's part: links two MBOM references to one resource, reads the links from both
 * ends, then removes one.
 */
public class MfgResponsibilityExample {
  public static void main(String[] args) throws Exception {
    Context context = new Context();
    MBOMMfgResponsibilityMgt mgt = new MBOMMfgResponsibilityMgt();
    INavBusObject ref1 = new NavBusObject(new Oxid("DELFmiFunctionReference", "ref-1"));
    INavBusObject ref2 = new NavBusObject(new Oxid("DELFmiFunctionReference", "ref-2"));
    INavBusObject resource = new NavBusObject(new Oxid("Workstation", "station-1"));

    // Only the link is kept from the result. Its error text is neither read nor printed.
    INavBusObject link1 = mgt.createMfgResponsibilityCnx(context, ref1, resource, new Hashtable<>()).getLink();
    INavBusObject link2 = mgt.createMfgResponsibilityCnx(context, ref2, resource, new Hashtable<>()).getLink();
    System.out.println("created: " + link1 + ", " + link2);
    // One inner list per reference, in the order given, is expected here: [[link1], [link2]].
    System.out.println("from references: " + mgt.getResponsibilityCnxsFromSources(context, List.of(ref1, ref2)));
    System.out.println("from resource: " + mgt.getResponsibilityCnxsFromTargets(context, List.of(resource)));
    // A null flags argument is what the tests pass too. There, each result's activity is null.
    for (LinkRelationInformation info : mgt.getTargetsFromResponsibilityCnxs(context, List.of(link1, link2), null)) {
      System.out.println("target of " + info.getLink() + ": " + info.getTarget());
    }
    System.out.println("sources: " + mgt.getSourcesFromResponsibilityCnxs(context, List.of(link1, link2)));
    System.out.println("removed: " + mgt.removeMfgResponsibilityCnx(context, link1).getLink());
    // After the removal, only link2 should remain on the resource.
    System.out.println("from resource: " + mgt.getResponsibilityCnxsFromTargets(context, List.of(resource)));
  }
}
