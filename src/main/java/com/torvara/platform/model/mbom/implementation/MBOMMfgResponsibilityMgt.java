package com.torvara.platform.model.mbom.implementation;

import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicAttributeItf;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicClassItf;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicFactory;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicItf;
import com.dassault_systemes.platform.model.CommonWebException;
import com.dassault_systemes.platform.model.Oxid;
import com.dassault_systemes.platform.model.itf.nav.INavBus;
import com.dassault_systemes.platform.model.itf.nav.INavBusObject;
import com.dassault_systemes.platform.model.itf.nav.IOxIdentifiable;
import com.dassault_systemes.platform.model.mbom.itf.IMBOMResponsibilityAuthAndNavItf;
import com.dassault_systemes.platform.model.services.links.LinkOutputAndErrorInfo;
import com.dassault_systemes.platform.model.services.links.LinkRelationInformation;
import com.dassault_systemes.vplm.MfgResponsibility.MfgResponsibilityBaseMgt;

import java.util.Hashtable;
import java.util.List;

import matrix.db.Context;

import org.slf4j.ext.XLogger;
import org.slf4j.ext.XLoggerFactory;

/**
 * MBOM implementation of item interface {@link IMBOMResponsibilityAuthAndNavItf}
 */
public class MBOMMfgResponsibilityMgt  extends MfgResponsibilityBaseMgt implements IMBOMResponsibilityAuthAndNavItf {
  private final XLogger _log = XLoggerFactory.getXLogger(this.getClass());
  /**
   * Shared by all instances; every type test in this class goes through this dictionary.
   */
  private static final IPLMDictionaryPublicItf _dico = new IPLMDictionaryPublicFactory().getDictionary();
  
  /**
   * Base type that every MBOM element handed to the creation method must derive from.
   */
  private static final String _typeMBOM = "DELFmiFunctionReference";
  /**
   * Type name used both to create links and to check that inputs are responsibility links.
   */
  private static final String _typeMfgResp = "DELMfgResponsibilityCnx";
  public static final String type_MBOMContinuousPhaseReference = "MBOMContinuousPhaseReference"; // MBOM Continuous Phase Reference
  public static final String type_MBOMContinuousInProcessItem = "MBOMContinuousInProcessItem"; // MBOM Continuous Part

  /**
   * Creation of an mfg responsibility link (with object as Source and theParent as Target)
   * @param context : business context
   * @param object : MBOM reference (Source of link : MBOM element)
   * @param theParent : Manufacturing resource (Target oflink : MBOM resource)
   * @param theAttributes  : attributes of the mfg responsibility Cmx
   * @return a {@link LinkOutputAndErrorInfo} which contains the creatd mfg responsibility link
   * @throws CommonWebException : in case of functional error (bad context or bad input type)
   * @throws Exception  in case of technical exception
   */
  public LinkOutputAndErrorInfo createMfgResponsibilityCnx(Context context, INavBusObject object, INavBusObject theParent,  Hashtable<IPLMDictionaryPublicAttributeItf,  Object> theAttributes) throws CommonWebException, Exception {
    _log.entry(context, object, theParent, theAttributes);
    LinkOutputAndErrorInfo res = null;

    // All four arguments must be non-null; an empty attribute table is still accepted and handed
    // on to the base service.
    if (context != null && object != null && theParent != null && theAttributes != null) {
     
      ///////// step 1 : check of MBOM type (MBOM Reference)
      String thetype = getType(object);
      // The dictionary class is looked up from the type held in the object's Oxid, so the check
      // follows the stored type, not the Java class of the argument.
      IPLMDictionaryPublicClassItf dicClass = _dico.getClass(context,thetype);
      if (dicClass.isKindOf(context,_typeMBOM)) {       
        ///////// step 2 : not allowed for a continuous production phase reference and a continous production part
        if ((!dicClass.isKindOf(context,type_MBOMContinuousPhaseReference))&& (!dicClass.isKindOf(context,type_MBOMContinuousInProcessItem))) {
          ///////// step 3 : call to generic mfg responsibility modeler service
          res = super.createMfgResponsibilityCnx(context, object, theParent, theAttributes,_typeMfgResp);
        } else {
          throw new CommonWebException(CommonWebException.unsupportedType_ErrorCode, new String[] { thetype },
                  "type " + thetype + " is not supported");
        }
      } else {
        throw new CommonWebException(CommonWebException.badInput_ErrorCode, "IMBOMResponsibilityAuthAndNavItf.createMfgResponsibilityCnx only MBOM reference as input argument is allowed");
      }
    } else {
      throw new CommonWebException(CommonWebException.badInput_ErrorCode, "IMBOMResponsibilityAuthAndNavItf.createMfgResponsibilityCnx null input arguments");
    }


    // Reached only on success, since every rejected input path throws before this point.
    _log.exit(res);
    return res;
  }

  /**
   * Delete of an mfg responsibility link (return status of operation)
   * @param context : business context
   * @param object : link
   * @return a {@link LinkOutputAndErrorInfo} with the status of operation
   * @throws CommonWebException : in case of functional error (bad context or bad input type)
   * @throws Exception  in case of technical exception
   */
  @Override
  public LinkOutputAndErrorInfo removeMfgResponsibilityCnx(Context context, INavBusObject object) throws CommonWebException, Exception {
    _log.entry(context, object);
    LinkOutputAndErrorInfo res = null;

    ///////// step 1 : check of mfg responsibility link type
    String thetype = getType(object);
    // The type lookup runs before the null check below, so a null object fails in getOxid with
    // "Unable to get the Oxid" rather than the badInput error, and a null context is passed to the
    // dictionary before it is checked.
    IPLMDictionaryPublicClassItf dicClass = _dico.getClass(context,thetype);
    if (dicClass.isKindOf(context,_typeMfgResp)) {      
      ///////// step 2 : call to generic mfg responsibility modeler service
      if (context != null && object != null) {
        res = super.removeMfgResponsibilityCnx(context, object);
      } else {
        throw new CommonWebException(CommonWebException.badInput_ErrorCode, "IMBOMResponsibilityAuthAndNavItf.removeMfgResponsibilityCnx null input arguments");
      }
    } else {
      throw new CommonWebException(CommonWebException.badInput_ErrorCode, "MBOMMfgResponsibilityMgt.removeMfgResponsibilityCnx only DELMfgResponsibilityCnx as input argument is allowed");
    }

    _log.exit(res);
    return res;
  }

  /**
   * Retrieve  mfg responsibility  links from a source list of objects.
   * @param context : business context
   * @param objects : lit of objects
   * @return a list which contains a list of responsibility link (one per input object)
   * @throws CommonWebException : in case of functional error (bad context or bad input type)
   * @throws Exception  in case of technical exception
   */
  @Override
  public List<List<INavBusObject>> getResponsibilityCnxsFromSources(Context context, List<INavBusObject> objects) throws CommonWebException, Exception {
    // Source lookups are passed straight to the base service with no type or null check, unlike
    // the link-based readers.
    return super.getResponsibilityCnxsFromSources(context, objects);
  }

  
  /**
   * Retrieve  mfg responsibility  links from a target list of objects.
   * @param context : business context
   * @param objects : lit of objects
   * @return a list which contains a list of responsibility link (one per input object)
   * @throws CommonWebException : in case of functional error (bad context or bad input type)
   * @throws Exception  in case of technical exception
   */
  @Override
  public List<List<INavBusObject>> getResponsibilityCnxsFromTargets(Context context, List<INavBusObject> objects) throws CommonWebException, Exception {
    // Passed straight to the base service, like the source lookup, with no type or null check
    // here.
    return super.getResponsibilityCnxsFromTargets(context, objects);
  }

  /**
   * Retrieve from a list of mfg responsibility link, the target resources.
   * @param context : business context
   * @param links : list of mfg responsibility links
   * @param theIsToGetActivity : array  which contains for each link, if an activity is associated 
   *                                    if true -> the associated activity will be retrieved and stored in LinkRelationInformation
   *                                    if null or not -> null activity will be stored in LinkRelationInformation
   * @retrun a LinkRelationInformation which contains link, target and activity (may be null, depending of boolean[] array)
   * @throws CommonWebException : in case of functional error (bad context or bad input type)
   * @throws Exception  in case of technical exception
   */
  @Override
  public List<LinkRelationInformation> getTargetsFromResponsibilityCnxs(Context context, List<INavBusObject> links, boolean[] theIsToGetActivity) throws CommonWebException, Exception {
    // Every link is checked before the base call, so a single null or wrongly typed entry rejects
    // the whole list and no targets are returned; a null list fails here with a
    // NullPointerException, while an empty list goes straight to the base service.
    for (int i=0;i<links.size();i++ ) {
      INavBusObject objLink = links.get(i);
      if (objLink == null) {
        throw new CommonWebException ("MfgResponsibilityBaseMgt.getTargetsFromResponsibilityCnxs : null input argument");
      } 
      // check if objects input is a DELMfgResponsibilityCnx
      String thetype = getType(objLink);
      IPLMDictionaryPublicClassItf dicClass = _dico.getClass(context,thetype);
      if (!dicClass.isKindOf(context,_typeMfgResp)) {
        throw new CommonWebException ("MfgResponsibilityBaseMgt.getTargetsFromResponsibilityCnxs : input argument is not of right type");
      }
    }
    // The activity flags array is passed on unchecked; its length is not compared with the number
    // of links here.
    return super.getTargetsFromResponsibilityCnxs(context, links,theIsToGetActivity);
  }

 /**
   * Retrieve from a list of mfg responsibility link, the associated source objects.
   * @param context : business context
   * @param links : list of mfg responsibility links
   * @retrun a list of source objects
   * @throws CommonWebException : in case of functional error (bad context or bad input type)
   * @throws Exception  in case of technical exception
   */
  @Override
  public List<INavBusObject> getSourcesFromResponsibilityCnxs(Context context, List<INavBusObject> links) throws CommonWebException, Exception {
    // Check type
    for (int i=0;i<links.size();i++ ) {
      INavBusObject objLink = links.get(i);
      if (objLink == null) {
        throw new CommonWebException ("MBOMMfgResponsibilityMgt.getSourcesFromResponsibilityCnxs : null input argument");
      }
      // check if objects input is a DELMfgResponsibilityCnx
      String thetype = getType(objLink);
      IPLMDictionaryPublicClassItf dicClass = _dico.getClass(context,thetype);
      if (!dicClass.isKindOf(context,_typeMfgResp)) {
        throw new CommonWebException ("MBOMMfgResponsibilityMgt.getSourcesFromResponsibilityCnxs : input argument is not of right type");
      }
    }
    
    return super.getSourcesFromResponsibilityCnxs(context, links);
  }
  

  // ------------------------------------------------------------------------------------------------------------------------
  // Private internal management
  // ------------------------------------------------------------------------------------------------------------------------

  /**
   * Get the oid of an input object {@link INavBus}
   * @param inputObj : input object
   * @return the oid  of object (instance of {@link Oxid})
   * @throws CommonWebException : in case of functional error (bad input)
   */
  private static Oxid getOxid(INavBus inputObj) throws CommonWebException {
    // Fails with a CommonWebException when the input is null, is not IOxIdentifiable, or carries
    // no Oxid, so callers never receive a null identifier.
    Oxid outputOid = null;
    if (null != inputObj) {
      if (inputObj instanceof IOxIdentifiable) {
        outputOid = ((IOxIdentifiable) inputObj).getOxid();
      }
    }
    if (null == outputOid) {
      throw new CommonWebException("Unable to get the Oxid of input object");
    }
    return outputOid;
  }
  /**
   * Get the type of an input object {@link INavBus}
   * @param inputObj : input object
   * @return the type  of object 
   * @throws CommonWebException : in case of functional error (bad input)
   */
  private static String getType (INavBus inputObj) throws CommonWebException {
    // Any failure to obtain the Oxid surfaces here as a CommonWebException, which the public
    // methods propagate unchanged.
    return getOxid(inputObj).getType();
  }

}
