/*
 * Tests the responsibility manager through its public calls. These cover creating links from
 * function references to a workstation, reading them back from the sources, the targets and the
 * links, and removing them. The tests also check the error codes and messages for refused input.
 * Each test builds objects with random ids and has its own resource, so links left from other
 * tests never match its queries.
 */
package com.torvara.platform.model.mbom.implementation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dassault_systemes.platform.model.CommonWebException;
import com.dassault_systemes.platform.model.Oxid;
import com.dassault_systemes.platform.model.itf.nav.INavBusObject;
import com.dassault_systemes.platform.model.itf.nav.NavBusObject;
import com.dassault_systemes.platform.model.services.links.LinkOutputAndErrorInfo;
import com.dassault_systemes.platform.model.services.links.LinkRelationInformation;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import matrix.db.Context;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class MBOMMfgResponsibilityMgtTest {
  private final Context _context = new Context();
  private final MBOMMfgResponsibilityMgt _mgt = new MBOMMfgResponsibilityMgt();
  /**
   * JUnit creates a new instance per test method by default, so each test gets its own resource.
   * linksFromTargetsListsAllLinksOfResource relies on this when it expects exactly two links.
   */
  private final INavBusObject _resource = object("Workstation");

  /**
   * The caller picks the type, and the id is a random UUID. No two objects made here share an
   * Oxid.
   */
  private static INavBusObject object(String type) {
    return new NavBusObject(new Oxid(type, UUID.randomUUID().toString()));
  }

  /**
   * Links the source to this test's resource with an empty attribute table and returns only the
   * link.
   */
  private INavBusObject link(INavBusObject source) throws Exception {
    return _mgt.createMfgResponsibilityCnx(_context, source, _resource, new Hashtable<>()).getLink();
  }

  /**
   * Fails unless the call throws CommonWebException, then compares that exception's error code
   * with the expected one.
   */
  private static void assertRefused(String errorCode, Executable call) {
    assertEquals(errorCode, assertThrows(CommonWebException.class, call).getErrorCode());
  }

  @Test
  void createLinksReferenceToResource() throws Exception {
    LinkOutputAndErrorInfo res = _mgt.createMfgResponsibilityCnx(_context, object("DELFmiFunctionReference"), _resource, new Hashtable<>());
    // The link is cast to NavBusObject because only that class exposes the Oxid and its type.
    assertEquals("DELMfgResponsibilityCnx", ((NavBusObject) res.getLink()).getOxid().getType());
    // A null error text marks success.
    assertNull(res.getError());
  }

  @Test
  void linksFromSourcesOneListPerSourceInOrder() throws Exception {
    INavBusObject source1 = object("DELFmiFunctionReference");
    INavBusObject source2 = object("DELFmiFunctionReference");
    INavBusObject link1 = link(source1);
    INavBusObject link2 = link(source2);
    // Each source gets its own inner list, in the order of the input, holding just that source's
    // link.
    assertEquals(List.of(List.of(link1), List.of(link2)), _mgt.getResponsibilityCnxsFromSources(_context, List.of(source1, source2)));
  }

  @Test
  void linksFromTargetsListsAllLinksOfResource() throws Exception {
    INavBusObject link1 = link(object("DELFmiFunctionReference"));
    INavBusObject link2 = link(object("DELFmiFunctionReference"));
    // One target gives one inner list, with its links in creation order.
    assertEquals(List.of(List.of(link1, link2)), _mgt.getResponsibilityCnxsFromTargets(_context, List.of(_resource)));
  }

  @Test
  void targetsOfLinksGiveEachLinkItsTarget() throws Exception {
    INavBusObject otherResource = object("Workstation");
    INavBusObject link1 = link(object("DELFmiFunctionReference"));
    // link2 goes to a second workstation so the two results must differ in target.
    INavBusObject link2 = _mgt.createMfgResponsibilityCnx(_context, object("DELFmiFunctionReference"), otherResource, new Hashtable<>()).getLink();
    // The results are expected to follow the order of the input links.
    List<LinkRelationInformation> infos = _mgt.getTargetsFromResponsibilityCnxs(_context, List.of(link1, link2), null);
    assertEquals(link1, infos.get(0).getLink());
    assertEquals(_resource, infos.get(0).getTarget());
    assertEquals(otherResource, infos.get(1).getTarget());
    assertNull(infos.get(1).getActivity());
  }

  @Test
  void sourcesOfLinksGiveEachLinkItsSource() throws Exception {
    INavBusObject source1 = object("DELFmiFunctionReference");
    INavBusObject source2 = object("DELFmiFunctionReference");
    assertEquals(List.of(source1, source2), _mgt.getSourcesFromResponsibilityCnxs(_context, List.of(link(source1), link(source2))));
  }

  @Test
  void removedLinkIsNoLongerFoundFromItsSource() throws Exception {
    INavBusObject source = object("DELFmiFunctionReference");
    INavBusObject link = link(source);
    assertNull(_mgt.removeMfgResponsibilityCnx(_context, link).getError());
    // The removed link's source still gets an entry, an empty list, rather than no entry.
    assertEquals(List.of(List.of()), _mgt.getResponsibilityCnxsFromSources(_context, List.of(source)));
  }

  @Test
  void createRefusesNullsAndSourcesThatAreNotPlainMBOMReferences() {
    INavBusObject source = object("DELFmiFunctionReference");
    assertRefused(CommonWebException.badInput_ErrorCode, () -> _mgt.createMfgResponsibilityCnx(null, source, _resource, new Hashtable<>()));
    assertRefused(CommonWebException.badInput_ErrorCode, () -> _mgt.createMfgResponsibilityCnx(_context, null, _resource, new Hashtable<>()));
    assertRefused(CommonWebException.badInput_ErrorCode, () -> _mgt.createMfgResponsibilityCnx(_context, source, null, new Hashtable<>()));
    assertRefused(CommonWebException.badInput_ErrorCode, () -> _mgt.createMfgResponsibilityCnx(_context, source, _resource, null));
    // A Workstation is refused as a source with badInput. The two continuous types below instead
    // get unsupportedType.
    assertRefused(CommonWebException.badInput_ErrorCode, () -> _mgt.createMfgResponsibilityCnx(_context, object("Workstation"), _resource, new Hashtable<>()));
    // link() throws a checked Exception, which Executable allows inside the lambda.
    assertRefused(CommonWebException.unsupportedType_ErrorCode, () -> link(object(MBOMMfgResponsibilityMgt.type_MBOMContinuousPhaseReference)));
    assertRefused(CommonWebException.unsupportedType_ErrorCode, () -> link(object(MBOMMfgResponsibilityMgt.type_MBOMContinuousInProcessItem)));
  }

  @Test
  void removeRefusesObjectsThatAreNotLinks() throws Exception {
    INavBusObject source = object("DELFmiFunctionReference");
    INavBusObject link = link(source);
    // Refusing a non-link must leave the existing link in place, which the next line checks.
    assertRefused(CommonWebException.badInput_ErrorCode, () -> _mgt.removeMfgResponsibilityCnx(_context, source));
    assertEquals(List.of(List.of(link)), _mgt.getResponsibilityCnxsFromSources(_context, List.of(source)));
    // Only the message is checked for an object with no Oxid, not the error code.
    CommonWebException noOxid = assertThrows(CommonWebException.class, () -> _mgt.removeMfgResponsibilityCnx(_context, new NavBusObject(null)));
    assertEquals("Unable to get the Oxid of input object", noOxid.getMessage());
  }

  @Test
  void targetsAndSourcesOfLinksRefuseNullOrWronglyTypedEntries() throws Exception {
    INavBusObject link = link(object("DELFmiFunctionReference"));
    // Arrays.asList holds the null entry because List.of rejects nulls. For each list, both calls
    // must throw with a message ending in the paired text.
    Map.of("null input argument", Arrays.asList(link, null), "not of right type", List.of(link, _resource)).forEach((message, links) -> {
      assertTrue(assertThrows(CommonWebException.class, () -> _mgt.getTargetsFromResponsibilityCnxs(_context, links, null)).getMessage().endsWith(message));
      assertTrue(assertThrows(CommonWebException.class, () -> _mgt.getSourcesFromResponsibilityCnxs(_context, links)).getMessage().endsWith(message));
    });
  }
}
