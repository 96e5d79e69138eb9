// Stand-in for the host platform's MBOM responsibility service interface.
package com.dassault_systemes.platform.model.mbom.itf;

import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicAttributeItf;
import com.dassault_systemes.platform.model.CommonWebException;
import com.dassault_systemes.platform.model.itf.nav.INavBusObject;
import com.dassault_systemes.platform.model.services.links.LinkOutputAndErrorInfo;
import com.dassault_systemes.platform.model.services.links.LinkRelationInformation;

import java.util.Hashtable;
import java.util.List;

import matrix.db.Context;

public interface IMBOMResponsibilityAuthAndNavItf {
  LinkOutputAndErrorInfo createMfgResponsibilityCnx(Context context, INavBusObject object, INavBusObject theParent, Hashtable<IPLMDictionaryPublicAttributeItf, Object> theAttributes) throws CommonWebException, Exception;

  LinkOutputAndErrorInfo removeMfgResponsibilityCnx(Context context, INavBusObject object) throws CommonWebException, Exception;

  List<List<INavBusObject>> getResponsibilityCnxsFromSources(Context context, List<INavBusObject> objects) throws CommonWebException, Exception;

  List<List<INavBusObject>> getResponsibilityCnxsFromTargets(Context context, List<INavBusObject> objects) throws CommonWebException, Exception;

  List<LinkRelationInformation> getTargetsFromResponsibilityCnxs(Context context, List<INavBusObject> links, boolean[] theIsToGetActivity) throws CommonWebException, Exception;

  List<INavBusObject> getSourcesFromResponsibilityCnxs(Context context, List<INavBusObject> links) throws CommonWebException, Exception;
}
